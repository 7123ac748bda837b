// Stand-in for CountDownTimerSupport (com.dyhdyh.support.countdowntimer), which no registry serves: only the members this app calls.
package com.dyhdyh.support.countdowntimer;

import android.os.CountDownTimer;
import android.os.SystemClock;

/**
 * A countdown that can be paused and resumed, built on android.os.CountDownTimer (a new one runs
 * for the time left after each resume). stop() ends a running or paused count and reports
 * onFinish, as reaching zero does; reset() rewinds it without a report.
 */
public class CountDownTimerSupport {

    private final long millisInFuture;
    private final long interval;
    private OnCountDownTimerListener listener;
    private CountDownTimer timer;
    /** Time left when paused. */
    private long remaining;
    private long endAt;
    private boolean paused;

    public CountDownTimerSupport(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    /** Counts from the full time. */
    public void start() {
        cancel();
        paused = false;
        run(millisInFuture);
    }

    public void pause() {
        if (timer != null) {
            cancel();
            remaining = Math.max(0, endAt - SystemClock.elapsedRealtime());
            paused = true;
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            run(remaining);
        }
    }

    public void stop() {
        if (timer != null || paused) {
            cancel();
            paused = false;
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    public void reset() {
        cancel();
        paused = false;
    }

    private void run(long millis) {
        endAt = SystemClock.elapsedRealtime() + millis;
        timer = new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                    if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
