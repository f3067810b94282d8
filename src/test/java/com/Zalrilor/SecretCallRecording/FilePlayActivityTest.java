package com.Zalrilor.SecretCallRecording;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Zalrilor.SecretCallRecording.database.CallDatabase;
import com.Zalrilor.SecretCallRecording.model.CallGroup;
import com.Zalrilor.SecretCallRecording.model.CallRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FilePlayActivityTest {
	private CallRecord record;
	private File file;

	// a saved 60 s recording opened the way the list opens it
	private FilePlayActivity open(boolean playable) throws IOException {
		// An empty file is enough, because the player shadow answers from the info registered for
		// its path.
		file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "call.amr");
		file.createNewFile();
		DataSource source = DataSource.toDataSource(file.getPath());
		if (playable) {
			// The recording is 60000 ms long, with no preparation delay.
			ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60000, 0));
		} else {
			// Opening this path throws, and the activity has to show the fail dialog for it.
			ShadowMediaPlayer.addException(source, new IOException("bad file"));
		}
		record = new CallRecord();
		record.setDate("01 02 2024");
		record.setTime("10:30");
		record.setPhoneNumber("5551234");
		record.setContactName("");
		record.setFilePath(file.getPath());
		// The record is saved first so that favourite updates an existing row with a set call id.
		CallRecorderApplication.getDatabase().insertCall(record);
		Bundle bundle = new Bundle();
		bundle.putSerializable(FilePlayActivity.EXTRA_RECORD, record);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilePlayActivity.class).putExtras(bundle);
		FilePlayActivity activity = Robolectric.buildActivity(FilePlayActivity.class, intent).setup().get();
		// Idling lets prepare and start run before the checks.
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static void click(View view) {
		view.performClick();
		idle();
	}

	private static int icon(ImageButton button) {
		// Icons are compared by the resource they were created from.
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	private static void drag(SeekBar bar, float x) {
		long now = SystemClock.uptimeMillis();
		// A tap at x seeks to that point of the bar, and y 1 keeps the touch inside it.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
	}

	@Test
	public void playsPausesAndSeeksWithinTheFile() throws IOException {
		FilePlayActivity a = open(true);
		assertTrue(a.mediaPlayer.isPlaying());
		assertEquals(R.drawable.btn_pause_selector, icon(a.playButton));
		// The bar maximum is the duration in milliseconds.
		assertEquals(60000, a.seekBar.getMax());
		assertEquals("5551234", ((TextView) a.findViewById(R.id.tv_name)).getText().toString()); // no name: the number

		click(a.playButton);
		assertFalse(a.mediaPlayer.isPlaying());
		assertEquals(R.drawable.btn_play_selector, icon(a.playButton));
		int paused = a.mediaPlayer.getCurrentPosition();
		advance(1500);
		// The position stays fixed while time passes during the pause.
		assertEquals(paused, a.mediaPlayer.getCurrentPosition());
		click(a.playButton);
		assertTrue(a.mediaPlayer.isPlaying());
		// the bar follows the player again after a resume
		advance(2000);
		// Progress passes the paused point only if bar updates restart after resume.
		assertTrue(a.seekBar.getProgress() > paused);

		click(a.findViewById(R.id.btn_seek_back)); // 2 s - 3 s is refused
		// A 100 ms tolerance absorbs playback timing; 2000 means the back step was refused.
		assertEquals(2000, a.mediaPlayer.getCurrentPosition(), 100);
		click(a.findViewById(R.id.btn_seek_forward));
		// Forward adds 3000 ms: 2000 becomes 5000.
		assertEquals(5000, a.mediaPlayer.getCurrentPosition(), 100);
		click(a.findViewById(R.id.btn_seek_back));
		assertEquals(2000, a.mediaPlayer.getCurrentPosition(), 100);

		// This is the last pixel inside the padding, near the 60000 ms end.
		drag(a.seekBar, a.seekBar.getWidth() - a.seekBar.getPaddingRight() - 1);
		idle();
		int nearEnd = a.mediaPlayer.getCurrentPosition();
		// Above 57000, another 3000 ms step would pass the end.
		assertTrue(nearEnd > 57000);
		click(a.findViewById(R.id.btn_seek_forward)); // past the end is refused
		assertEquals(nearEnd, a.mediaPlayer.getCurrentPosition(), 100);

		// unplugged headphones pause it
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
		// Idling delivers the broadcast.
		idle();
		assertFalse(a.mediaPlayer.isPlaying());
		assertEquals(R.drawable.btn_play_selector, icon(a.playButton));
	}

	@Test
	public void favouriteIsSaved() throws IOException {
		FilePlayActivity a = open(true);
		assertEquals(R.drawable.ic_favor_white_disable, icon(a.favoriteButton));
		click(a.favoriteButton);
		// The icon follows the saved state.
		assertEquals(R.drawable.ic_favor_white_enable, icon(a.favoriteButton));
		CallDatabase db = CallRecorderApplication.getDatabase();
		ArrayList dates = db.getCallDates();
		db.loadCalls((String[]) dates.toArray(new String[0]));
		CallGroup important = (CallGroup) db.getImportantCalls().get(0);
		// The matching id shows the toggle wrote the inserted row.
		assertEquals(record.getCallId(), ((CallRecord) important.getItems().get(0)).getCallId());
	}

	@Test
	public void unplayableFileShowsFailDialog() throws IOException {
		FilePlayActivity a = open(false);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.fail_to_load_file), shadowOf(dialog).getMessage());
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertFalse(dialog.isShowing());
		// Dismissing leaves the play icon, since nothing is playing.
		assertEquals(R.drawable.btn_play_selector, icon(a.playButton));
	}
}
