package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * Resets the passcode input, then refreshes both the digit display and the button states.
 */
final class PasscodeClearClickListener implements View.OnClickListener {
    final EditPassCodeActivity activity;

    PasscodeClearClickListener(EditPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.passcodeView.clear();
        EditPassCodeActivity.updatePasscodeView(activity);
        EditPassCodeActivity.updateButtons(activity);
    }
}
