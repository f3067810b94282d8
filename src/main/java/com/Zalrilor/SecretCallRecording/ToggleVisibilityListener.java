package com.Zalrilor.SecretCallRecording;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The master record switch also shows or hides the incoming and outgoing sub-options.
 */
final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    ToggleVisibilityListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.setAllowRecord(activity, isChecked);
        // Visibility follows the stored value read back, so both rows stay in step with
        // preferences.
        if (AppPreferences.isAllowRecord(activity)) {
            activity.recordInCallLayout.setVisibility(View.VISIBLE);
            activity.recordOutCallLayout.setVisibility(View.VISIBLE);
        } else {
            activity.recordInCallLayout.setVisibility(View.GONE);
            activity.recordOutCallLayout.setVisibility(View.GONE);
        }
    }
}
