package com.Zalrilor.SecretCallRecording;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Zalrilor.SecretCallRecording.model.CallRecord;
import com.Zalrilor.SecretCallRecording.util.CallUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

//the player screen: plays one recorded call and lets the user seek, mark or delete it
public class FilePlayActivity extends Activity {
	public static final String EXTRA_RECORD = "record";
	CallRecord record;
	Context context;
	MediaPlayer mediaPlayer;
	ImageButton playButton;
	SeekBar seekBar;
	ImageButton favoriteButton;
	AdView adView;
	private final Handler handler = new Handler();
	private final BroadcastReceiver noisyReceiver = new PausePlaybackReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file_play);
		context = this;
		record = (CallRecord) getIntent().getExtras().getSerializable(EXTRA_RECORD);
		mediaPlayer = new MediaPlayer();

		String name = record.getContactName();
		((TextView) findViewById(R.id.tv_name)).setText(name == null || name.equals("") ? record.getPhoneNumber() : name);
		((TextView) findViewById(R.id.tv_date_time)).setText(CallUtils.getSectionLabel(record.getDate()) + " " + record.getTime());
		// the list keeps the duration text in the record; without it, read it from the file
		((TextView) findViewById(R.id.tv_duration)).setText(record.getDuration() != null ? record.getDuration() : CallUtils.getDuration(record.getFilePath()));
		TextView path = (TextView) findViewById(R.id.tv_file_path);
		path.setText(record.getFilePath());
		path.setOnClickListener(new FilePathClickListener(this));

		findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
		favoriteButton = (ImageButton) findViewById(R.id.btn_favorite);
		favoriteButton.setImageResource(record.getImportant() == 1 ? R.drawable.ic_favor_white_enable : R.drawable.ic_favor_white_disable);
		favoriteButton.setOnClickListener(new FavoriteClickListener(this));
		findViewById(R.id.btn_delete).setOnClickListener(new DeleteRecordClickListener(this));
		playButton = (ImageButton) findViewById(R.id.btn_play);
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		findViewById(R.id.btn_seek_back).setOnClickListener(new SeekBackClickListener(this));
		findViewById(R.id.btn_seek_forward).setOnClickListener(new SeekForwardClickListener(this));
		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));

		adView = (AdView) findViewById(R.id.ad_view);
		adView.setAdListener(new FileAdListener(this));
		adView.loadAd(new AdRequest.Builder().build());

		registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
		playFile(this, record.getFilePath());
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(noisyReceiver);
		handler.removeCallbacksAndMessages(null);
		mediaPlayer.release();
		super.onDestroy();
	}

	// plays the file from the start; a file that can't be played is told in a dialog
	static void playFile(FilePlayActivity activity, String path) {
		activity.handler.removeCallbacksAndMessages(null);
		try {
			activity.mediaPlayer.reset();
			activity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(activity));
			activity.mediaPlayer.setDataSource(path);
			activity.mediaPlayer.prepare();
			activity.mediaPlayer.start();
		} catch (Exception e) {
			new AlertDialog.Builder(activity).setMessage(R.string.fail_to_load_file)
					.setPositiveButton(android.R.string.ok, new DismissDialogListener(activity)).show();
			return;
		}
		activity.playButton.setImageResource(R.drawable.btn_pause_selector);
		activity.seekBar.setMax(activity.mediaPlayer.getDuration());
		activity.updateProgress();
	}

	static void seekToPosition(FilePlayActivity activity, int progress) {
		activity.mediaPlayer.seekTo(progress);
	}

	// the bar follows the player every second; it keeps polling while paused, since the play
	// button resumes playback without calling back here
	void updateProgress() {
		seekBar.setProgress(mediaPlayer.getCurrentPosition());
		handler.postDelayed(new ProgressUpdateRunnable(this), 1000);
	}
}
