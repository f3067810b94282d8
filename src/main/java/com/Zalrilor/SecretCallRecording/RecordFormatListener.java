package com.Zalrilor.SecretCallRecording;

import android.app.Dialog;
import android.widget.RadioGroup;

/**
 * Maps the chosen format radio button to a stored extension code from 1 to 6. An unknown id falls
 * back to 4, the same code as MP3.
 */
final class RecordFormatListener implements RadioGroup.OnCheckedChangeListener {
    final SettingActivity activity;
    private final Dialog dialog;

    RecordFormatListener(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rad_3gp) {
            AppPreferences.setFileExtension(activity, 1);
        } else if (checkedId == R.id.rad_mpg) {
            AppPreferences.setFileExtension(activity, 2);
        } else if (checkedId == R.id.rad_amr) {
            AppPreferences.setFileExtension(activity, 3);
        } else if (checkedId == R.id.rad_mp3) {
            AppPreferences.setFileExtension(activity, 4);
        } else if (checkedId == R.id.rad_ogg) {
            AppPreferences.setFileExtension(activity, 5);
        }  else if (checkedId == R.id.rad_wav) {
            AppPreferences.setFileExtension(activity, 6);
        }
        else {
            // This fallback means the stored code is never left unset, even when the id is
            // unexpected.
            AppPreferences.setFileExtension(activity, 4);
        }
        // The value is read back from preferences, so the label shows the stored value, not the
        // clicked id.
        int extension = AppPreferences.getFileExtension(activity);
        activity.showAudioExtension(extension);
        // The dialog closes after one choice, so each selection both saves and dismisses.
        dialog.dismiss();
    }
}
