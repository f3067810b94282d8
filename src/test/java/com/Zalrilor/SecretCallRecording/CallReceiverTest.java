package com.Zalrilor.SecretCallRecording;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.Zalrilor.SecretCallRecording.database.CallDatabase;
import com.Zalrilor.SecretCallRecording.model.CallGroup;
import com.Zalrilor.SecretCallRecording.model.CallRecord;
import com.Zalrilor.SecretCallRecording.util.RecordFiles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The receiver is reached only through broadcasts, as the phone would send them.
 */
@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {
	Application app;
	CallDatabase db;

	//a device that refuses to record
	@Implements(MediaRecorder.class)
	public static class RefusingMediaRecorder extends ShadowMediaRecorder {
		/**
		 * Failing in prepare means recording never starts and nothing is saved.
		 */
		@Implementation
		protected void prepare() {
			throw new IllegalStateException("refused");
		}
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		db = CallRecorderApplication.getDatabase();
		//SaveCallTask's background work runs at once
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	//sent as the system sends it, to the receiver of the manifest
	static void send(Intent intent) {
		// Idling the main looper delivers the broadcast before the caller checks anything.
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void phoneState(String state, String number) {
		// Only ringing carries a number; offhook and idle pass null as the system sends them.
		send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
	}

	static void incomingCall(String number) {
		// Offhook starts the recording, and idle ends and saves it.
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
	}

	void outgoingCall(String number) {
		// The number comes from the outgoing broadcast, and offhook and idle then follow as for an
		// incoming call.
		send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
	}

	/**
	 * The returned list is empty when nothing was saved.
	 */
	ArrayList savedDates() {
		ArrayList dates = db.getCallDates();
		db.loadCalls((String[]) dates.toArray(new String[0]));
		return dates;
	}

	void assertOneCall(ArrayList groups, String number) {
		assertEquals(1, groups.size());
		CallGroup group = (CallGroup) groups.get(0);
		assertEquals(1, group.getItems().size());
		CallRecord call = (CallRecord) group.getItems().get(0);
		assertEquals(number, call.getPhoneNumber());
		assertEquals(new SimpleDateFormat("dd MM yyyy", Locale.US).format(new Date()), call.getDate());
		// The file lies directly in the recordings folder.
		assertEquals(RecordFiles.getFolder(), new File(call.getFilePath()).getParentFile());
	}

	@Test
	public void recordsIncomingAndOutgoingCalls() {
		// Notifications are turned on so they can be counted while the call is live.
		AppPreferences.setShowNotification(app, true);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		phoneState(TelephonyManager.EXTRA_STATE_RINGING, "555 1234");
		phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
		// One notification shows while offhook, and none remain after idle.
		assertEquals(1, shadowOf(notifications).size());
		phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
		assertEquals(0, shadowOf(notifications).size());
		outgoingCall("555-9876");

		savedDates();
		// Spaces and dashes are removed from the number before it is saved.
		assertOneCall(db.getIncomingCalls(), "5551234");
		assertOneCall(db.getOutgoingCalls(), "5559876");
		// Both calls fall on today, so one group holds both.
		assertEquals(2, ((CallGroup) db.getAllCalls().get(0)).getItems().size());
	}

	@Test
	public void refusedCallsAreNotSaved() {
		// The exclusion uses the stripped number and still matches a call that arrives with a
		// dash.
		db.addExcludedNumber("5551234");
		incomingCall("555-1234");
		// Three refusals are tested: an excluded number, outgoing recording off, and all recording
		// off; each flag is set back so that every case stands alone.
		AppPreferences.setRecordOutCall(app, false);
		outgoingCall("5559876");
		AppPreferences.setRecordOutCall(app, true);
		AppPreferences.setAllowRecord(app, false);
		incomingCall("5559876");
		assertTrue(savedDates().isEmpty());
	}

	@Test
	@Config(shadows = RefusingMediaRecorder.class)
	public void recordingThatCannotStartShowsTheAlert() {
		incomingCall("5551234");
		Intent alert = shadowOf(app).getNextStartedActivity();
		// The alert starts from a receiver, outside any activity, so it needs
		// FLAG_ACTIVITY_NEW_TASK.
		assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());
		assertTrue((alert.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertTrue(savedDates().isEmpty());
	}
}
