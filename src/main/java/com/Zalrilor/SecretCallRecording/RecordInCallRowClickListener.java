package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * Row tap for the incoming-call switch. The switch's own listener saves the new state.
 */
final class RecordInCallRowClickListener implements View.OnClickListener {
    final SettingActivity activity;

    RecordInCallRowClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.recordInCallToggle.setChecked(!activity.recordInCallToggle.isChecked());
    }
}
