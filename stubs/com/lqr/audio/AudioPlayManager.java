// Stand-in for AudioPlayManager (com.lqr.audio), which no registry serves: only the members this app calls.
package com.lqr.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one sound at a time through android.media.MediaPlayer (local files and http URLs alike).
 * Starting another sound or calling stopPlay ends the current one, which reports onStop.
 */
public class AudioPlayManager {

    private static AudioPlayManager instance;

    private MediaPlayer player;
    private Uri playing;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayManager();
        }
        return instance;
    }

    public void startPlay(Context context, final Uri uri, final IAudioPlayListener playListener) {
        stopPlay();
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        playing = uri;
        listener = playListener;
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                playListener.onStart(uri);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                release();
                playListener.onComplete(uri);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlay();
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            stopPlay();
        }
    }

    /** Ends the current sound, if any, and reports onStop for it. */
    public void stopPlay() {
        if (player == null) {
            return;
        }
        Uri uri = playing;
        IAudioPlayListener playListener = listener;
        player.reset();
        release();
        if (playListener != null) {
            playListener.onStop(uri);
        }
    }

    private void release() {
        player.release();
        player = null;
        playing = null;
        listener = null;
    }
}
