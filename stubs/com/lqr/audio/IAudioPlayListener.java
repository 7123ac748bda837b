// Stand-in for IAudioPlayListener (com.lqr.audio), which no registry serves: only the members this app calls.
package com.lqr.audio;

import android.net.Uri;

public interface IAudioPlayListener {

    /** Playback of uri has begun. */
    void onStart(Uri uri);

    /** Playback of uri ended early: stopped, replaced by another, or it could not be played. */
    void onStop(Uri uri);

    /** Playback of uri reached its end. */
    void onComplete(Uri uri);
}
