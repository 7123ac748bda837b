// Stand-in for RecordConfig (com.zlw.main.recorderlib), which no registry serves: only the members this app calls.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {

    /**
     * Output formats. android.media.MediaRecorder has no MP3 encoder, so MP3 is recorded as AAC
     * audio in an ADTS stream (a ".aac" file), which Android's players read just as well.
     */
    public enum RecordFormat {
        MP3(".aac");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }
}
