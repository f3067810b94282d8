package com.Zalrilor.SecretCallRecording;

import android.app.Activity;

// SKELETON
public class IgnoreCallActivity extends Activity {
}
