package com.Zalrilor.SecretCallRecording;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditPassCodeActivityTest {
	private EditPassCodeActivity open(String action) {
		Intent intent = new Intent().putExtra("action", action);
		// The action extra picks the mode: create, change or destroy.
		return Robolectric.buildActivity(EditPassCodeActivity.class, intent).setup().get();
	}

	// digits, or '<' for the delete key, then the next/done control when asked
	private void type(EditPassCodeActivity a, String keys, boolean confirm) {
		for (char c : keys.toCharArray()) {
			// Child 10 is the delete key, and the digits are children 0 to 9 by value.
			a.passcodeView.getChildAt(c == '<' ? 10 : c - '0').performClick();
		}
		if (confirm) {
			a.actionText.performClick();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String message(EditPassCodeActivity a) {
		return a.messageText.getText().toString();
	}

	@Test
	public void setsPasscode() {
		EditPassCodeActivity a = open("passcode_action_create_new");
		// Next stays disabled until digits are typed.
		assertFalse(a.actionText.isEnabled());
		// Typing 125, then delete, then 34 leaves 1234.
		type(a, "125<34", true);
		assertEquals(a.getString(R.string.confirm_passcode), message(a));
		type(a, "1234", true);
		assertEquals("1234", AppPreferences.getPasscode(a));
		assertTrue(AppPreferences.isPassEnabled(a));
		assertTrue(a.isFinishing());
	}

	@Test
	public void refusesWrongLengthAndMismatch() {
		EditPassCodeActivity a = open("passcode_action_create_new");
		// Three digits are refused with the length message, and the step stays at next.
		type(a, "123", true);
		assertEquals(a.getString(R.string.too_long_pass), message(a));
		assertEquals(a.getString(R.string.common_str_next), a.actionText.getText().toString());
		// The fourth digit completes 1234, which moves the step to confirm.
		type(a, "4", true);
		assertEquals(a.getString(R.string.confirm_passcode), message(a));
		// Digits past four are dropped and the length message shows again.
		type(a, "56789", false);
		assertEquals("5678", a.passcodeView.getText());
		assertEquals(a.getString(R.string.too_long_pass), message(a));
		// Confirming 5678 against 1234 fails and nothing is stored.
		type(a, "", true);
		assertEquals(a.getString(R.string.passcode_mismatch), message(a));
		assertEquals("", AppPreferences.getPasscode(a));
		assertFalse(AppPreferences.isPassEnabled(a));
		assertFalse(a.isFinishing());
	}

	@Test
	public void changesOnlyAfterCurrent() {
		AppPreferences.setPasscode(RuntimeEnvironment.getApplication(), "1234");
		EditPassCodeActivity a = open("passcode_action_change");
		// A wrong current code keeps the activity on the first step.
		type(a, "9999", true);
		assertEquals(a.getString(R.string.wrong_passcode), message(a));
		type(a, "1234", true);
		assertEquals(a.getString(R.string.enter_a_passcode), message(a));
		// First the new code, then its confirmation.
		type(a, "5678", true);
		type(a, "5678", true);
		assertEquals("5678", AppPreferences.getPasscode(a));
		assertTrue(a.isFinishing());
	}

	@Test
	public void removesOnlyAfterCurrent() {
		AppPreferences.setPasscode(RuntimeEnvironment.getApplication(), "1234");
		AppPreferences.setPassEnabled(RuntimeEnvironment.getApplication(), true);
		EditPassCodeActivity a = open("passcode_action_destroy");
		type(a, "0000", true);
		assertEquals(a.getString(R.string.wrong_passcode), message(a));
		// A wrong code leaves the lock on.
		assertTrue(AppPreferences.isPassEnabled(a));
		type(a, "1234", true);
		assertEquals("", AppPreferences.getPasscode(a));
		assertFalse(AppPreferences.isPassEnabled(a));
		assertTrue(a.isFinishing());
	}
}
