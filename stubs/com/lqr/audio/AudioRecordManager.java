// Stand-in for AudioRecordManager (com.lqr.audio), which no registry serves: only the members this app calls.
package com.lqr.audio;

import android.content.Context;

/**
 * The app records through com.zlw.main.recorderlib and only sets the longest voice message here,
 * so nothing records through this class and the setting has nothing to limit.
 */
public class AudioRecordManager {

    private static AudioRecordManager instance;

    public static AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    /** In seconds. */
    public void setMaxVoiceDuration(int seconds) {
    }
}
