package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * Passes clicks on to a static handler on the settings activity, so the handling logic stays in
 * that class.
 */
final class PasscodeRowClickListener implements View.OnClickListener {
    final SettingActivity activity;

    PasscodeRowClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity.togglePasscode(activity);
    }
}
