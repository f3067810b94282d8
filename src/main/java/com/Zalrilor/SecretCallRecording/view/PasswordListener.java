package com.Zalrilor.SecretCallRecording.view;

//told by the passcode view of each touch and each change of its digits
public interface PasswordListener {
	/**
	 * Called on each finger down over the view, before any key click.
	 */
	void onTouchStart();

	/**
	 * Receives the whole text after each digit added or removed.
	 */
	void onPasscodeChanged(String passcode);

	void onDigitEntered();

	void onDigitRemoved();
}
