package com.Zalrilor.SecretCallRecording.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.Zalrilor.SecretCallRecording.R;

//the notification shown while a call is recorded
public final class RecordNotifier {
	/**
	 * With a fixed id a new notification replaces the one shown, and cancel(false) removes only
	 * this one.
	 */
	private static final int NOTIFICATION_ID = 1;

	private RecordNotifier() {
	}

	public static void showNotification(Context context) {
		// It is ongoing, so the user cannot swipe it away; it stays until cancelNotification.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.recording_call))
				.setOngoing(true)
				.build();
		getManager(context).notify(NOTIFICATION_ID, notification);
	}

	//cancel the recording notification, or every notification of the app when all is true
	public static void cancelNotification(Context context, boolean all) {
		if (all) {
			getManager(context).cancelAll();
		} else {
			getManager(context).cancel(NOTIFICATION_ID);
		}
	}

	private static NotificationManager getManager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
