package com.Zalrilor.SecretCallRecording;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Zalrilor.SecretCallRecording.view.PasscodeView;

//sets, changes or removes the passcode; the intent's "action" extra chooses which
public class EditPassCodeActivity extends Activity {
	String action;
	PasscodeView passcodeView;
	TextView actionText;
	TextView messageText;
	TextView digitsText;
	View clearView;
	String savedPasscode;
	String confirmPasscode;
	String inputPasscode;
	String storedPasscode;
	long lastTouchTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_passcode);
		action = getIntent().getStringExtra("action");
		storedPasscode = AppPreferences.getPasscode(this);
		passcodeView = (PasscodeView) findViewById(R.id.passcode_keys);
		passcodeView.setPasswordListener(new PasscodeInputListener(this));
		digitsText = (TextView) findViewById(R.id.passcode_digits);
		messageText = (TextView) findViewById(R.id.passcode_message);
		actionText = (TextView) findViewById(R.id.passcode_action);
		actionText.setOnClickListener(new PasscodeConfirmClickListener(this));
		clearView = findViewById(R.id.passcode_clear);
		clearView.setOnClickListener(new PasscodeClearClickListener(this));
		// a change or a removal asks for the current passcode first
		boolean createNew = action.equals("passcode_action_create_new");
		messageText.setText(createNew ? R.string.enter_a_passcode : R.string.enter_current_passcode);
		actionText.setText(action.equals("passcode_action_destroy") ? R.string.common_str_done : R.string.common_str_next);
		updatePasscodeView(this);
	}

	// shows the typed digits, masked
	static void updatePasscodeView(EditPassCodeActivity activity) {
		activity.setPasscodeText(activity.passcodeView.getText());
	}

	// next/done and clear can act once a digit is typed
	static void updateButtons(EditPassCodeActivity activity) {
		boolean typed = activity.passcodeView.getText().length() > 0;
		activity.actionText.setEnabled(typed);
		activity.clearView.setEnabled(typed);
	}

	static boolean isPasscodeMatch(EditPassCodeActivity activity, String a, String b) {
		if (a.equals(b)) {
			return true;
		}
		activity.showMessage(activity.getString(R.string.passcode_mismatch));
		return false;
	}

	static boolean isCurrentPasscodeValid(EditPassCodeActivity activity, String input, String stored) {
		if (input.equals(stored)) {
			return true;
		}
		activity.showMessage(activity.getString(R.string.wrong_passcode));
		return false;
	}

	static void clearPasscode(EditPassCodeActivity activity) {
		AppPreferences.setPasscode(activity, "");
		AppPreferences.setPassEnabled(activity, false);
	}

	void showMessage(String message) {
		messageText.setText(message);
	}

	void setPasscodeText(String text) {
		digitsText.setText(text);
		updateButtons(this);
	}
}
