package com.Zalrilor.SecretCallRecording.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// SKELETON
public class PasscodeView extends View {
	public PasscodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public String getText() {
		return "";
	}

	public void setText(String text) {
	}

	public void clear() {
	}
}
