package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * Lets a tap on the whole row flip the master switch. Flipping it fires that switch's change
 * listener.
 */
final class AllowRecordRowClickListener implements View.OnClickListener {
    final SettingActivity activity;

    AllowRecordRowClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.allowRecordToggle.setChecked(!activity.allowRecordToggle.isChecked());
    }
}
