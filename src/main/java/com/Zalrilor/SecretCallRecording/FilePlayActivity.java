package com.Zalrilor.SecretCallRecording;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.Zalrilor.SecretCallRecording.model.CallRecord;
import com.google.android.gms.ads.AdView;

// SKELETON
public class FilePlayActivity extends Activity {
	public static final String EXTRA_RECORD = "record";
	CallRecord record;
	Context context;
	MediaPlayer mediaPlayer;
	ImageButton playButton;
	SeekBar seekBar;
	ImageButton favoriteButton;
	AdView adView;

	static void playFile(FilePlayActivity activity, String path) {
	}

	static void seekToPosition(FilePlayActivity activity, int progress) {
	}

	void updateProgress() {
	}
}
