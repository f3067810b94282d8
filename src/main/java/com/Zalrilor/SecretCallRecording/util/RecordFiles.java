package com.Zalrilor.SecretCallRecording.util;

import android.content.Context;
import android.os.Environment;

import com.Zalrilor.SecretCallRecording.AppPreferences;
import com.Zalrilor.SecretCallRecording.task.SaveCallTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//where recordings are kept and how a new one is named
public final class RecordFiles {
	/**
	 * The code is used as an index plus one, so codes 1 to 6 give these extensions in this order,
	 * and reordering changes the extension of every stored code.
	 */
	private static final String[] EXTENSIONS = { "3gp", "mpg", "amr", "mp3", "ogg", "wav" };

	private RecordFiles() {
	}

	//the folder that holds the recordings
	public static File getFolder() {
		// The folder is made on every call so that callers can write into it at once, and an
		// existing folder is left as it is.
		File folder = new File(Environment.getExternalStorageDirectory(), "SecretCallRecording");
		folder.mkdirs();
		return folder;
	}

	//the extension of a code from AppPreferences.getFileExtension, mp3 for an unknown code
	public static String getExtension(int code) {
		// Code 1 gives 3gp and 6 gives wav; 0, negatives and 7 or more give mp3.
		return code >= 1 && code <= EXTENSIONS.length ? EXTENSIONS[code - 1] : "mp3";
	}

	//the file name of a new recording of this number, in the stored format
	public static String newFileName(Context context, String number) {
		// Locale.US keeps the digits ASCII in any device language, and with one-second precision
		// two recordings of one number in the same second get the same name.
		String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
		return CallUtils.formatNumber(number) + "_" + time + "." + getExtension(AppPreferences.getFileExtension(context));
	}

	//save an entry for this number, named as a recording would be
	public static void createRecordEntry(Context context, String number, boolean outgoing) {
		// The stored path and name come from this one value, so they always agree.
		String fileName = newFileName(context, number);
		new SaveCallTask(context, number, new File(getFolder(), fileName).getPath(), fileName, outgoing).execute();
	}
}
