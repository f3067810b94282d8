package com.Zalrilor.SecretCallRecording;

import android.media.MediaPlayer;

/**
 * When playback ends, shows the play icon and fills the seek bar to the full duration.
 */
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final FilePlayActivity activity;

    PlaybackCompletionListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        activity.playButton.setImageResource(R.drawable.btn_play_selector);
        activity.seekBar.setProgress(activity.mediaPlayer.getDuration());
    }
}
