package com.Zalrilor.SecretCallRecording;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

//the settings screen: each row shows the stored setting and changes it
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
	InterstitialAd interstitialAd;
	TextView audioFormatText;
	TextView audioSourceText;
	TextView passcodeStateText;
	View changePasscodeView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		appContext = getApplicationContext();
		allowRecordToggle = (CompoundButton) findViewById(R.id.sw_allow_record);
		recordOutCallToggle = (CompoundButton) findViewById(R.id.sw_record_out_call);
		recordInCallToggle = (CompoundButton) findViewById(R.id.sw_record_in_call);
		recordOutCallLayout = findViewById(R.id.ll_record_out_call);
		recordInCallLayout = findViewById(R.id.ll_record_in_call);
		CompoundButton notificationToggle = (CompoundButton) findViewById(R.id.sw_notification);
		audioFormatText = (TextView) findViewById(R.id.tv_audio_format);
		audioSourceText = (TextView) findViewById(R.id.tv_audio_source);
		passcodeStateText = (TextView) findViewById(R.id.tv_passcode_state);
		changePasscodeView = findViewById(R.id.tv_change_passcode);

		// The stored states are set before the listeners, so opening the screen saves nothing.
		allowRecordToggle.setChecked(AppPreferences.isAllowRecord(this));
		recordOutCallToggle.setChecked(AppPreferences.isRecordOutCall(this));
		recordInCallToggle.setChecked(AppPreferences.isRecordInCall(this));
		notificationToggle.setChecked(AppPreferences.isShowNotification(this));
		int rowsVisibility = allowRecordToggle.isChecked() ? View.VISIBLE : View.GONE;
		recordOutCallLayout.setVisibility(rowsVisibility);
		recordInCallLayout.setVisibility(rowsVisibility);
		showAudioExtension(AppPreferences.getFileExtension(this));
		showAudioSource(AppPreferences.getAudioSource(this));

		findViewById(R.id.ll_allow_record).setOnClickListener(new AllowRecordRowClickListener(this));
		allowRecordToggle.setOnCheckedChangeListener(new ToggleVisibilityListener(this));
		recordOutCallLayout.setOnClickListener(new RecordOutCallRowClickListener(this));
		recordOutCallToggle.setOnCheckedChangeListener(new RecordOutCallToggleListener(this));
		recordInCallLayout.setOnClickListener(new RecordInCallRowClickListener(this));
		recordInCallToggle.setOnCheckedChangeListener(new RecordInCallToggleListener(this));
		notificationToggle.setOnCheckedChangeListener(new NotificationToggleListener(this));
		findViewById(R.id.ll_audio_format).setOnClickListener(new AudioFormatClickListener(this));
		findViewById(R.id.ll_audio_source).setOnClickListener(new AudioSourceClickListener(this));
		findViewById(R.id.ll_passcode).setOnClickListener(new PasscodeRowClickListener(this));
		changePasscodeView.setOnClickListener(new ChangePasscodeClickListener(this));
		findViewById(R.id.tv_excluded_numbers).setOnClickListener(new ExcludedNumbersClickListener(this));
		findViewById(R.id.tv_about).setOnClickListener(new OpenAboutClickListener(this));
		findViewById(R.id.tv_share_app).setOnClickListener(new ShareAppClickListener(this));

		nativeAdView = (AdView) findViewById(R.id.ad_view);
		nativeAdView.setAdListener(new SettingAdListener(this));
		nativeAdView.loadAd(new AdRequest.Builder().build());
		// When this ad is shown, IgnoreCallAdListener opens the excluded numbers once it closes.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_id_full));
		interstitialAd.setAdListener(new IgnoreCallAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The passcode editor may have turned the passcode on or off.
		boolean passEnabled = AppPreferences.isPassEnabled(this);
		passcodeStateText.setText(passEnabled ? R.string.passcode_on : R.string.passcode_off);
		changePasscodeView.setVisibility(passEnabled ? View.VISIBLE : View.GONE);
	}

	void showAudioExtension(int code) {
		audioFormatText.setText(getResources().getStringArray(R.array.audio_formats)[code - 1]);
	}

	void showAudioSource(int code) {
		audioSourceText.setText(getResources().getStringArray(R.array.audio_sources)[code]);
	}

	//the passcode on/off row: the editor sets a new passcode when none is on, else removes it
	static void togglePasscode(SettingActivity activity) {
		Intent intent = new Intent(activity, EditPassCodeActivity.class);
		intent.putExtra("action", AppPreferences.isPassEnabled(activity) ? "passcode_action_destroy" : "passcode_action_create_new");
		activity.startActivity(intent);
	}

	//the excluded numbers row: the interstitial first when one is loaded
	static void openExcludedNumbers(SettingActivity activity) {
		if (activity.interstitialAd.isLoaded()) {
			activity.interstitialAd.show();
		} else {
			activity.startActivity(new Intent(activity, IgnoreCallActivity.class));
		}
	}

	static void showFormatDialog(SettingActivity activity) {
		Dialog dialog = showChoiceDialog(activity, R.string.setting_audio_format, R.layout.dialog_audio_format, AppPreferences.getFileExtension(activity) - 1);
		((RadioGroup) dialog.findViewById(R.id.rg_choice)).setOnCheckedChangeListener(new RecordFormatListener(activity, dialog));
	}

	static void showSourceDialog(SettingActivity activity) {
		Dialog dialog = showChoiceDialog(activity, R.string.setting_audio_source, R.layout.dialog_audio_source, AppPreferences.getAudioSource(activity));
		((RadioGroup) dialog.findViewById(R.id.rg_choice)).setOnCheckedChangeListener(new RecordSourceListener(activity, dialog));
	}

	//shows a dialog of radio buttons, the one at index checked (the stored choice) checked
	private static Dialog showChoiceDialog(SettingActivity activity, int title, int layout, int checked) {
		Dialog dialog = new Dialog(activity, R.style.KDialogLight);
		dialog.setTitle(title);
		dialog.setContentView(layout);
		RadioGroup group = (RadioGroup) dialog.findViewById(R.id.rg_choice);
		group.check(group.getChildAt(checked).getId());
		dialog.show();
		return dialog;
	}
}
