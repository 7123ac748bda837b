// Stand-in for RecordManager (com.zlw.main.recorderlib), which no registry serves: only the members this app calls.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.MediaRecorder;
import android.util.Log;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;

/**
 * Records the microphone through android.media.MediaRecorder into a new file of the cache's
 * "record" folder. start() reports RECORDING; stop() hands the file to the result listener and
 * reports FINISH; a failure reports onError and leaves no file. init must be called once first
 * (the app's Application does it).
 */
public class RecordManager {

    private static final String TAG = "RecordManager";
    private static RecordManager instance;

    private Application app;
    private boolean showLog;
    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.MP3;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private MediaRecorder recorder;
    private File file;

    public static RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    public void init(Application application, boolean showLog) {
        this.app = application;
        this.showLog = showLog;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void start() {
        if (recorder != null) {
            return;
        }
        if (app == null) {
            fail("RecordManager.init was not called");
            return;
        }
        File dir = new File(app.getCacheDir(), "record");
        dir.mkdirs();
        file = new File(dir, "record_" + System.currentTimeMillis() + format.getExtension());
        // The stub records through MediaRecorder, while the library records raw audio with
        // android.media.AudioRecord and encodes the MP3 itself.
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            fail("start: " + e);
            return;
        }
        report(RecordHelper.RecordState.RECORDING);
    }

    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Thrown when nothing was recorded yet.
            fail("stop: " + e);
            return;
        }
        recorder.release();
        recorder = null;
        if (resultListener != null) {
            resultListener.onResult(file);
        }
        report(RecordHelper.RecordState.FINISH);
    }

    private void report(RecordHelper.RecordState state) {
        if (showLog) {
            Log.d(TAG, state + " " + file);
        }
        if (stateListener != null) {
            stateListener.onStateChange(state);
        }
    }

    private void fail(String error) {
        if (recorder != null) {
            recorder.release();
            recorder = null;
            file.delete();
        }
        if (showLog) {
            Log.d(TAG, error);
        }
        if (stateListener != null) {
            stateListener.onError(error);
        }
    }
}
