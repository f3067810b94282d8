package com.Zalrilor.SecretCallRecording;

import android.app.Dialog;
import android.widget.RadioGroup;

/**
 * Source codes: 0 means the microphone, and any other button stores 1.
 */
final class RecordSourceListener implements RadioGroup.OnCheckedChangeListener {
    final SettingActivity activity;
    private final Dialog dialog;

    RecordSourceListener(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rad_mic) {
            AppPreferences.setAudioSource(activity, 0);
        } else {
            AppPreferences.setAudioSource(activity, 1);
        }
        // The label is refreshed from the stored value so it matches what was saved.
        int source = AppPreferences.getAudioSource(activity);
        activity.showAudioSource(source);
        // The dialog closes right after a choice is made.
        dialog.dismiss();
    }
}
