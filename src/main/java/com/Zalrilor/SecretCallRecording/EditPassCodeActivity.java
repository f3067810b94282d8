package com.Zalrilor.SecretCallRecording;

import android.app.Activity;
import android.widget.TextView;

import com.Zalrilor.SecretCallRecording.view.PasscodeView;

// SKELETON
public class EditPassCodeActivity extends Activity {
	String action;
	PasscodeView passcodeView;
	TextView actionText;
	TextView messageText;
	String savedPasscode;
	String confirmPasscode;
	String inputPasscode;
	String storedPasscode;
	long lastTouchTime;

	static void updatePasscodeView(EditPassCodeActivity activity) {
	}

	static void updateButtons(EditPassCodeActivity activity) {
	}

	static boolean isPasscodeMatch(EditPassCodeActivity activity, String a, String b) {
		return false;
	}

	static boolean isCurrentPasscodeValid(EditPassCodeActivity activity, String input, String stored) {
		return false;
	}

	static void clearPasscode(EditPassCodeActivity activity) {
	}

	void showMessage(String message) {
	}

	void setPasscodeText(String text) {
	}
}
