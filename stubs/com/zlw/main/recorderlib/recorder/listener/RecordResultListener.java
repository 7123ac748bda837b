// Stand-in for RecordResultListener (com.zlw.main.recorderlib), which no registry serves: only the members this app calls.
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {

    /** The finished recording. */
    void onResult(File result);
}
