// Stand-in for RecordHelper (com.zlw.main.recorderlib), which no registry serves: only the members this app calls.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    /** What RecordManager reports to its RecordStateListener. */
    public enum RecordState {
        RECORDING, FINISH
    }
}
