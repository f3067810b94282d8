package com.Zalrilor.SecretCallRecording;

import android.widget.SeekBar;

/**
 * Seeks when dragging starts and again when it ends. Progress changes during the drag are ignored.
 */
final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final FilePlayActivity activity;

    SeekBarChangeListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        FilePlayActivity.seekToPosition(activity, progress);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        FilePlayActivity.seekToPosition(activity, progress);
    }
}
