package com.Zalrilor.SecretCallRecording;

import android.app.Activity;
import android.os.Bundle;

//tells the user that a call could not be recorded
public class AlertActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alert);
		findViewById(R.id.btn_close).setOnClickListener(new AlertCloseClickListener(this));
	}
}
