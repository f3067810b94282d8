package com.Zalrilor.SecretCallRecording;

import android.content.Intent;
import android.view.View;

/**
 * Opens the passcode editor in change mode, so the user must enter the current passcode before
 * setting a new one.
 */
final class ChangePasscodeClickListener implements View.OnClickListener {
    final SettingActivity activity;

    ChangePasscodeClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, EditPassCodeActivity.class);
        // The editor reads this "action" extra to choose its starting state. The value must match
        // the string the confirm listener checks.
        intent.putExtra("action", "passcode_action_change");
        activity.startActivity(intent);
    }
}
