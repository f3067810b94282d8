package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * Passes clicks on to the settings activity's static reset handler.
 */
final class ExcludedNumbersClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ExcludedNumbersClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity.openExcludedNumbers(activity);
    }
}
