package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * Skips ahead 3000 ms, but only if the new position stays before the end.
 */
final class SeekForwardClickListener implements View.OnClickListener {
    final FilePlayActivity activity;

    SeekForwardClickListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            // For example, at 58000 ms in a 60000 ms file the skip is ignored, because 61000 is
            // not less than 60000.
            if (activity.mediaPlayer != null && activity.mediaPlayer.getCurrentPosition() + 3000 < activity.mediaPlayer.getDuration()) {
                activity.mediaPlayer.seekTo(activity.mediaPlayer.getCurrentPosition() + 3000);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
