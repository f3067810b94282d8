package com.Zalrilor.SecretCallRecording;

import android.util.Log;
import android.widget.CompoundButton;

/**
 * Saves the record-outgoing-calls choice as soon as the switch changes.
 */
final class RecordOutCallToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    RecordOutCallToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences.setRecordOutCall(activity, isChecked);
        // Logs the value read back from preferences, not the argument, so the log shows what was
        // actually stored.
        Log.d("Check", String.valueOf(AppPreferences.isRecordOutCall(activity)));
    }
}
