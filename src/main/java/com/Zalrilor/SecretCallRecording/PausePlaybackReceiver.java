package com.Zalrilor.SecretCallRecording;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Pauses playback when the broadcast arrives and sets the button back to the play icon.
 */
final class PausePlaybackReceiver extends BroadcastReceiver {
    final FilePlayActivity activity;

    PausePlaybackReceiver(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Errors are caught, such as a player in an invalid state, so the receiver never crashes
        // the activity.
        try {
            activity.mediaPlayer.pause();
            activity.playButton.setImageResource(R.drawable.btn_play_selector);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
