package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * Closes the alert screen. Any exception from finish is logged and swallowed.
 */
final class AlertCloseClickListener implements View.OnClickListener {
    final AlertActivity activity;

    AlertCloseClickListener(AlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
