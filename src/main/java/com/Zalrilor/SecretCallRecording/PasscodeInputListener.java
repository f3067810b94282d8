package com.Zalrilor.SecretCallRecording;

import com.Zalrilor.SecretCallRecording.view.PasswordListener;

/**
 * Keeps the passcode input to at most 4 characters and passes changes to the activity.
 */
final class PasscodeInputListener implements PasswordListener {
    final EditPassCodeActivity activity;

    PasscodeInputListener(EditPassCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouchStart() {
        // Saves a nanosecond timestamp of when a touch starts on the activity.
        activity.lastTouchTime = System.nanoTime();
    }

    @Override
    public final void onPasscodeChanged(String s) {
        // Extra digits are cut off: "12345" becomes "1234", the field is reset to that, and the
        // user is warned.
        if (s.length() > 4) {
            s = s.substring(0, 4);
            activity.passcodeView.setText(s);
            activity.showMessage(activity.getString(R.string.too_long_pass));
        }
        activity.setPasscodeText(s);
    }

    @Override
    public final void onDigitEntered() {
        EditPassCodeActivity.updatePasscodeView(activity);
    }

    @Override
    public final void onDigitRemoved() {
        EditPassCodeActivity.updatePasscodeView(activity);
    }
}
