// Stand-in for OnCountDownTimerListener (com.dyhdyh.support.countdowntimer), which no registry serves: only the members this app calls.
package com.dyhdyh.support.countdowntimer;

public interface OnCountDownTimerListener {

    /** Every interval while counting, with the time left. */
    void onTick(long millisUntilFinished);

    /** When the time is up, or when stop() ends the count. */
    void onFinish();
}
