package com.Zalrilor.SecretCallRecording;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	/**
	 * Idling the main looper runs work the click posted, such as showing a dialog, before the test
	 * asserts.
	 */
	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void rowsShowAndStoreSettings() {
		// A bare activity only supplies a context, so the preferences are written before
		// SettingActivity reads them on creation.
		Activity ctx = Robolectric.setupActivity(Activity.class);
		AppPreferences.setAllowRecord(ctx, false);
		AppPreferences.setFileExtension(ctx, 1);
		SettingActivity a = Robolectric.setupActivity(SettingActivity.class);
		assertFalse(a.allowRecordToggle.isChecked());
		assertEquals(View.GONE, a.recordInCallLayout.getVisibility());
		assertEquals("3gp", text(a, R.id.tv_audio_format));
		assertEquals("Microphone", text(a, R.id.tv_audio_source));
		// No ad is served here, so the native ad view is expected to stay hidden.
		assertEquals(View.GONE, a.nativeAdView.getVisibility());

		click(a, R.id.ll_allow_record);
		assertTrue(AppPreferences.isAllowRecord(a));
		assertEquals(View.VISIBLE, a.recordInCallLayout.getVisibility());
		assertEquals(View.VISIBLE, a.recordOutCallLayout.getVisibility());
		// Each click flips one setting. Out and in calls end up off and the notification ends up
		// on, so each must start the other way.
		click(a, R.id.ll_record_out_call);
		click(a, R.id.ll_record_in_call);
		click(a, R.id.sw_notification);
		assertFalse(AppPreferences.isRecordOutCall(a));
		assertFalse(AppPreferences.isRecordInCall(a));
		assertTrue(AppPreferences.isShowNotification(a));

		click(a, R.id.ll_audio_format);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// No idle follows this click, so picking the format must save it and close the dialog at
		// once.
		dialog.findViewById(R.id.rad_wav).performClick();
		assertEquals(6, AppPreferences.getFileExtension(a));
		assertEquals("wav", text(a, R.id.tv_audio_format));
		assertFalse(dialog.isShowing());
		click(a, R.id.ll_audio_source);
		ShadowDialog.getLatestDialog().findViewById(R.id.rad_voice_call).performClick();
		// Source 1 is shown as "Voice call", where the starting value is shown as "Microphone".
		assertEquals(1, AppPreferences.getAudioSource(a));
		assertEquals("Voice call", text(a, R.id.tv_audio_source));
	}

	@Test
	public void rowsOpenTheirScreens() {
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
		SettingActivity a = controller.get();
		// The change link stays hidden while no passcode is set.
		assertEquals(View.GONE, a.findViewById(R.id.tv_change_passcode).getVisibility());
		click(a, R.id.ll_passcode);
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(EditPassCodeActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("passcode_action_create_new", started.getStringExtra("action"));

		// the editor sets 1234, then the screen comes back
		EditPassCodeActivity editor = Robolectric.buildActivity(EditPassCodeActivity.class, started).setup().get();
		// The code is typed twice, once to enter it and once to confirm it. Only the second round
		// finishes the editor.
		for (int round = 0; round < 2; round++) {
			for (int digit = 1; digit <= 4; digit++) {
				// Child index equals the digit for 1 to 4, so this relies on the keypad's child
				// order.
				editor.passcodeView.getChildAt(digit).performClick();
			}
			editor.actionText.performClick();
		}
		assertTrue(editor.isFinishing());
		// Pausing and resuming makes the screen read the passcode state again.
		controller.pause().resume();
		assertEquals("On", text(a, R.id.tv_passcode_state));
		click(a, R.id.ll_passcode);
		assertEquals("passcode_action_destroy", shadowOf(a).getNextStartedActivity().getStringExtra("action"));
		click(a, R.id.tv_change_passcode);
		assertEquals("passcode_action_change", shadowOf(a).getNextStartedActivity().getStringExtra("action"));

		click(a, R.id.tv_excluded_numbers);
		assertEquals(IgnoreCallActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		click(a, R.id.tv_about);
		assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		click(a, R.id.tv_share_app);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
	}

	@Test
	public void websiteOpensOnlyWithABrowser() {
		AboutActivity a = Robolectric.setupActivity(AboutActivity.class);
		click(a, R.id.tv_website);
		// No activity can handle the view intent yet, so nothing may be started.
		assertNull(shadowOf(a).getNextStartedActivity());

		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.browser";
		browser.activityInfo.name = "com.browser.Main";
		// This URI has to match the one the screen opens, or the browser will not resolve.
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-homepage.example/")), browser);
		click(a, R.id.tv_website);
		assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
	}

	@Test
	public void excludedNumbersAreListedAndRemoved() {
		// The number is stored before the screen is created, so its first load lists it.
		CallRecorderApplication.getDatabase().addExcludedNumber("111");
		IgnoreCallActivity a = Robolectric.setupActivity(IgnoreCallActivity.class);
		// The list is filled by work posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) a.findViewById(R.id.list_excluded);
		View row = list.getChildAt(0);
		assertEquals("111", ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
		assertEquals(View.GONE, a.findViewById(R.id.tv_empty).getVisibility());

		row.findViewById(R.id.btn_remove).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CallRecorderApplication.getDatabase().fetchExcludedNumbers().isEmpty());
		assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
	}

	@Test
	public void alertCloses() {
		AlertActivity a = Robolectric.setupActivity(AlertActivity.class);
		click(a, R.id.btn_close);
		assertTrue(a.isFinishing());
	}
}
