package com.Zalrilor.SecretCallRecording;

import android.widget.CompoundButton;

/**
 * Saves the record-incoming-calls choice and does nothing else.
 */
final class RecordInCallToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    RecordInCallToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.setRecordInCall(activity, isChecked);
    }
}
