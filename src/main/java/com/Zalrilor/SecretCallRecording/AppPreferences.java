package com.Zalrilor.SecretCallRecording;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

//the app's settings, kept in its default shared preferences
public final class AppPreferences {
	private static final String ALLOW_RECORD = "allow_record";
	private static final String RECORD_IN_CALL = "record_in_call";
	private static final String RECORD_OUT_CALL = "record_out_call";
	private static final String SHOW_NOTIFICATION = "show_notification";
	private static final String AUDIO_SOURCE = "audio_source";
	private static final String FILE_EXTENSION = "file_extension";
	private static final String PASSCODE = "passcode";
	private static final String PASS_ENABLED = "pass_enabled";

	private AppPreferences() {
	}

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
	}

	public static boolean isAllowRecord(Context context) {
		return prefs(context).getBoolean(ALLOW_RECORD, true);
	}

	public static void setAllowRecord(Context context, boolean allow) {
		prefs(context).edit().putBoolean(ALLOW_RECORD, allow).commit();
	}

	public static boolean isRecordInCall(Context context) {
		return prefs(context).getBoolean(RECORD_IN_CALL, true);
	}

	public static void setRecordInCall(Context context, boolean record) {
		prefs(context).edit().putBoolean(RECORD_IN_CALL, record).commit();
	}

	public static boolean isRecordOutCall(Context context) {
		return prefs(context).getBoolean(RECORD_OUT_CALL, true);
	}

	public static void setRecordOutCall(Context context, boolean record) {
		prefs(context).edit().putBoolean(RECORD_OUT_CALL, record).commit();
	}

	public static boolean isShowNotification(Context context) {
		return prefs(context).getBoolean(SHOW_NOTIFICATION, false);
	}

	public static void setShowNotification(Context context, boolean show) {
		prefs(context).edit().putBoolean(SHOW_NOTIFICATION, show).commit();
	}

	// 0 microphone, 1 voice call
	public static int getAudioSource(Context context) {
		return prefs(context).getInt(AUDIO_SOURCE, 0);
	}

	public static void setAudioSource(Context context, int source) {
		prefs(context).edit().putInt(AUDIO_SOURCE, source).commit();
	}

	// 1 3gp, 2 mpg, 3 amr, 4 mp3, 5 ogg, 6 wav
	public static int getFileExtension(Context context) {
		return prefs(context).getInt(FILE_EXTENSION, 4);
	}

	public static void setFileExtension(Context context, int extension) {
		prefs(context).edit().putInt(FILE_EXTENSION, extension).commit();
	}

	public static String getPasscode(Context context) {
		return prefs(context).getString(PASSCODE, "");
	}

	public static void setPasscode(Context context, String passcode) {
		prefs(context).edit().putString(PASSCODE, passcode).commit();
	}

	public static boolean isPassEnabled(Context context) {
		return prefs(context).getBoolean(PASS_ENABLED, false);
	}

	public static void setPassEnabled(Context context, boolean enabled) {
		prefs(context).edit().putBoolean(PASS_ENABLED, enabled).commit();
	}
}
