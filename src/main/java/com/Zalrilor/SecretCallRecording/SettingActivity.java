package com.Zalrilor.SecretCallRecording;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.gms.ads.AdView;

// SKELETON
public class SettingActivity extends Activity {
	public static String fullAdsKey = "full_ads";
	public static String fullAdsStartDate = "01 01 2015";
	public static int fullAdsCount = 3;
	CompoundButton allowRecordToggle;
	CompoundButton recordOutCallToggle;
	CompoundButton recordInCallToggle;
	View recordInCallLayout;
	View recordOutCallLayout;
	Context appContext;
	AdView nativeAdView;

	void showAudioExtension(int code) {
	}

	void showAudioSource(int code) {
	}

	static void handleActionClick(SettingActivity activity) {
	}

	static void handleResetClick(SettingActivity activity) {
	}
}
