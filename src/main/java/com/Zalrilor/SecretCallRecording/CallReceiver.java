package com.Zalrilor.SecretCallRecording;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.telephony.TelephonyManager;

import com.Zalrilor.SecretCallRecording.task.SaveCallTask;
import com.Zalrilor.SecretCallRecording.util.CallUtils;
import com.Zalrilor.SecretCallRecording.util.RecordFiles;
import com.Zalrilor.SecretCallRecording.util.RecordNotifier;

import java.io.File;

//records a call from the phone state broadcasts and saves it when the call ends
public class CallReceiver extends BroadcastReceiver {

	//output format and audio encoder of the extension codes 1 3gp, 2 mpg, 3 amr, 4 mp3, 5 ogg, 6 wav
	private static final int[][] FORMATS = {
			{ MediaRecorder.OutputFormat.THREE_GPP, MediaRecorder.AudioEncoder.AMR_NB },
			{ MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.AudioEncoder.AAC },
			{ MediaRecorder.OutputFormat.AMR_NB, MediaRecorder.AudioEncoder.AMR_NB },
			{ MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.AudioEncoder.AAC },
			{ MediaRecorder.OutputFormat.OGG, MediaRecorder.AudioEncoder.OPUS },
			{ MediaRecorder.OutputFormat.DEFAULT, MediaRecorder.AudioEncoder.DEFAULT } };

	//a receiver lives for one broadcast, so the call is kept here until it ends
	private static String number = "";
	private static boolean outgoing;
	private static MediaRecorder recorder;
	private static String path;
	private static String fileName;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
			number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
			outgoing = true;
			return;
		}
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
			//newer systems send ringing twice, once without the number
			String incoming = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
			if (incoming != null) {
				number = incoming;
			}
			outgoing = false;
		} else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
			//offhook comes again when a waiting call is taken: keep the one recorder
			if (recorder == null && AppPreferences.isAllowRecord(context)
					&& (outgoing ? AppPreferences.isRecordOutCall(context) : AppPreferences.isRecordInCall(context))
					&& !CallUtils.isNumberExcluded(CallUtils.formatNumber(number), CallRecorderApplication.getDatabase().fetchExcludedNumbers())) {
				startRecording(context);
			}
		} else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
			if (recorder != null) {
				recorder.stop();
				recorder.release();
				RecordNotifier.cancelNotification(context, false);
				new SaveCallTask(context, number, path, fileName, outgoing).execute();
			}
			number = "";
			outgoing = false;
			recorder = null;
			path = null;
			fileName = null;
		}
	}

	//record into a new file in the stored source and format, or tell the user it can't be done
	private static void startRecording(Context context) {
		fileName = RecordFiles.newFileName(context, number);
		path = new File(RecordFiles.getFolder(), fileName).getPath();
		int[] format = FORMATS[AppPreferences.getFileExtension(context) - 1];
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(AppPreferences.getAudioSource(context) == 1 ? MediaRecorder.AudioSource.VOICE_CALL
					: MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(format[0]);
			recorder.setAudioEncoder(format[1]);
			recorder.setOutputFile(path);
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			recorder.release();
			recorder = null;
			context.startActivity(new Intent(context, AlertActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			return;
		}
		if (AppPreferences.isShowNotification(context)) {
			RecordNotifier.showNotification(context);
		}
	}
}
