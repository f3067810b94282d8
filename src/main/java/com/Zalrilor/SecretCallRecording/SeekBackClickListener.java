package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * Skips back 3000 ms, but only if the result stays above 0. At 2000 ms, nothing happens.
 */
final class SeekBackClickListener implements View.OnClickListener {
    final FilePlayActivity activity;

    SeekBackClickListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            if (activity.mediaPlayer != null && activity.mediaPlayer.getCurrentPosition() - 3000 > 0) {
                activity.mediaPlayer.seekTo(activity.mediaPlayer.getCurrentPosition() - 3000);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
