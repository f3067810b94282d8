package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * Opens the audio source dialog of the settings activity.
 */
final class AudioSourceClickListener implements View.OnClickListener {
	final SettingActivity activity;

	AudioSourceClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SettingActivity.showSourceDialog(activity);
	}
}
