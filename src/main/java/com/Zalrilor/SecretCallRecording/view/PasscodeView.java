package com.Zalrilor.SecretCallRecording.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.Zalrilor.SecretCallRecording.R;

//a row of digit keys 0-9 and a delete key; holds the typed digits
public class PasscodeView extends LinearLayout implements View.OnClickListener {
	/**
	 * This starts empty, and clear() or deleting every digit brings it back to empty.
	 */
	private String text = "";
	private PasswordListener listener;

	public PasscodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// keys 0-9 are the digits, key 10 deletes the last one
		for (int i = 0; i <= 10; i++) {
			Button key = new Button(context);
			key.setText(i < 10 ? String.valueOf(i) : context.getString(R.string.passcode_delete));
			key.setPadding(0, 0, 0, 0);
			key.setTag(i);
			key.setOnClickListener(this);
			// Digit keys have weight 1 and delete has weight 2, so delete is twice as wide; a
			// width of 0 lets the weights share the row.
			addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, i < 10 ? 1 : 2));
		}
	}

	/**
	 * A listener must be set before the first touch or click, since every event calls it.
	 */
	public void setPasswordListener(PasswordListener listener) {
		this.listener = listener;
	}

	public String getText() {
		return text;
	}

	// sets the digits without telling the listener
	public void setText(String text) {
		this.text = text;
	}

	public void clear() {
		text = "";
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// This reports once per gesture, on the first finger down, and returning false lets the
		// keys still receive the touch.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			listener.onTouchStart();
		}
		return false;
	}

	@Override
	public void onClick(View key) {
		// The tag is the index set in the constructor, so 10 means delete.
		int digit = (Integer) key.getTag();
		if (digit < 10) {
			// There is no length limit here.
			text += digit;
			listener.onPasscodeChanged(text);
			listener.onDigitEntered();
		} else if (text.length() > 0) {
			// Delete on empty text does nothing and tells the listener nothing; otherwise the new
			// text is sent before the removed event.
			text = text.substring(0, text.length() - 1);
			listener.onPasscodeChanged(text);
			listener.onDigitRemoved();
		}
	}
}
