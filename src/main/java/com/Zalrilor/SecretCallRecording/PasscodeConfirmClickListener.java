package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * Runs the passcode state machine. The flows are create_new → confirm, change → create_new →
 * confirm, and destroy.
 */
final class PasscodeConfirmClickListener implements View.OnClickListener {
    final EditPassCodeActivity activity;

    PasscodeConfirmClickListener(EditPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A new passcode must be exactly 4 digits. Any other length shows the "too long" message
        // and keeps the state.
        if (activity.action.equals("passcode_action_create_new")) {
            if (activity.passcodeView.getText().length() == 4) {
                // Stores the first entry, then switches to confirm mode, where a second entry must
                // match it.
                activity.savedPasscode = activity.passcodeView.getText();
                activity.actionText.setText(activity.getString(R.string.common_str_done));
                activity.messageText.setText(R.string.confirm_passcode);
                activity.passcodeView.clear();
                EditPassCodeActivity.updatePasscodeView(activity);
                activity.action = "passcode_action_confirm";
                EditPassCodeActivity.updateButtons(activity);
                return;
            }
            activity.showMessage(activity.getString(R.string.too_long_pass));
        } else if (activity.action.equals("passcode_action_confirm")) {
            activity.actionText.setText(R.string.common_str_done);
            activity.confirmPasscode = activity.passcodeView.getText();
            if (EditPassCodeActivity.isPasscodeMatch(activity, activity.savedPasscode, activity.confirmPasscode)) {
                AppPreferences.setPasscode(activity, activity.confirmPasscode);
                AppPreferences.setPassEnabled(activity, true);
                activity.finish();
            }
            activity.passcodeView.clear();
            EditPassCodeActivity.updatePasscodeView(activity);
            EditPassCodeActivity.updateButtons(activity);
        } else if (activity.action.equals("passcode_action_change")) {
            activity.inputPasscode = activity.passcodeView.getText();
            if (EditPassCodeActivity.isCurrentPasscodeValid(activity, activity.inputPasscode, activity.storedPasscode)) {
                // Setting the state to create_new reuses that flow, including its confirm step.
                activity.action = "passcode_action_create_new";
                activity.passcodeView.clear();
                EditPassCodeActivity.updatePasscodeView(activity);
                EditPassCodeActivity.updateButtons(activity);
                activity.actionText.setText(R.string.common_str_next);
                activity.messageText.setText(R.string.enter_a_passcode);
                return;
            }
            activity.passcodeView.clear();
            EditPassCodeActivity.updatePasscodeView(activity);
            EditPassCodeActivity.updateButtons(activity);
        } else if (activity.action.equals("passcode_action_destroy")) {
            activity.inputPasscode = activity.passcodeView.getText();
            if (EditPassCodeActivity.isCurrentPasscodeValid(activity, activity.inputPasscode, activity.storedPasscode)) {
                EditPassCodeActivity.clearPasscode(activity);
                activity.finish();
                return;
            }
            activity.passcodeView.clear();
            EditPassCodeActivity.updatePasscodeView(activity);
            EditPassCodeActivity.updateButtons(activity);
        }
    }
}
