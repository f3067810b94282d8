package com.Zalrilor.SecretCallRecording;

import android.util.Log;
import android.view.View;

/**
 * Tapping the file path starts playback of that record's file. The path is also logged.
 */
final class FilePathClickListener implements View.OnClickListener {
    final FilePlayActivity activity;

    FilePathClickListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Log.d("check", activity.record.getFilePath());
        FilePlayActivity.playFile(activity, activity.record.getFilePath());
    }
}
