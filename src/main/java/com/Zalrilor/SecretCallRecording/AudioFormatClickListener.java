package com.Zalrilor.SecretCallRecording;

import android.view.View;

/**
 * Opens the audio format dialog of the settings activity.
 */
final class AudioFormatClickListener implements View.OnClickListener {
	final SettingActivity activity;

	AudioFormatClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		SettingActivity.showFormatDialog(activity);
	}
}
