package com.Zalrilor.SecretCallRecording;

import android.view.View;
import android.widget.Toast;

/**
 * Switches between play and pause and updates the button icon to match.
 */
final class PlayPauseClickListener implements View.OnClickListener {
    final FilePlayActivity activity;

    PlayPauseClickListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.pause();
                activity.playButton.setImageResource(R.drawable.btn_play_selector);
            } else {
                activity.mediaPlayer.start();
                activity.playButton.setImageResource(R.drawable.btn_pause_selector);
            }
        } catch (Exception e) {
            Toast.makeText(activity.context, activity.getString(R.string.fail_to_load_file), Toast.LENGTH_SHORT).show();
        }
    }
}
