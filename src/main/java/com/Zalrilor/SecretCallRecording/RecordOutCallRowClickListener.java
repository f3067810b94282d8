package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * Row tap for the outgoing-call switch. The switch's own listener saves the new state.
 */
final class RecordOutCallRowClickListener implements View.OnClickListener {
    final SettingActivity activity;

    RecordOutCallRowClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.recordOutCallToggle.setChecked(!activity.recordOutCallToggle.isChecked());
    }
}
