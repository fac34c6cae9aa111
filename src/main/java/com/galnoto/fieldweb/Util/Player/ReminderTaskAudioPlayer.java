/*
 * Plays a raw sound on loop and schedules a stop after durationMs milliseconds.
 */
package com.galnoto.fieldweb.Util.Player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.galnoto.fieldweb.Util.FWLogger;

/**
 * Plays a raw sound for the task reminder and stops it after the given number of milliseconds.
 */
public class ReminderTaskAudioPlayer {
    private static final String TAG = ReminderTaskAudioPlayer.class.getSimpleName();
    private MediaPlayer mMediaPlayer;

    public void playAudio(Context context, int rawResId, int durationMs) {
        try {
            mMediaPlayer = MediaPlayer.create(context, rawResId);
            if (mMediaPlayer == null) {
                FWLogger.logInfo(TAG, "Reminder sound could not be loaded");
                return;
            }
            // Looping keeps a short clip repeating until the delayed stop, for example for 30000
            // ms.
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
            // The stop is posted to the main looper, so it runs on the main thread whichever
            // thread called playAudio.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopAudio();
                }
            }, durationMs);
        } catch (Exception e) {
            FWLogger.logInfo(TAG, "Exception in playAudio: " + e.getMessage());
        }
    }

    private void stopAudio() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // After the player is released its reference is cleared, so a later stopAudio call
            // does nothing.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
