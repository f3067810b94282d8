package com.Zalrilor.SecretCallRecording;

import android.content.Intent;
import android.view.View;

/**
 * Opens the About screen from the settings screen.
 */
final class OpenAboutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    OpenAboutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }
}
