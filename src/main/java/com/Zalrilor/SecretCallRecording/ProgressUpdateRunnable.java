package com.Zalrilor.SecretCallRecording;

/**
 * Posted task that refreshes the playback progress on the activity.
 */
final class ProgressUpdateRunnable implements Runnable {
    final FilePlayActivity activity;

    ProgressUpdateRunnable(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateProgress();
    }
}
