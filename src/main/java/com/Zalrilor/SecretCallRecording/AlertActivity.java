package com.Zalrilor.SecretCallRecording;

import android.app.Activity;

// SKELETON
public class AlertActivity extends Activity {
}
