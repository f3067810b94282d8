package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * The back control acts the same as the system back button.
 */
final class BackClickListener implements View.OnClickListener {
    final FilePlayActivity activity;

    BackClickListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
