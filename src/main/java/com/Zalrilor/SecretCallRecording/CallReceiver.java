package com.Zalrilor.SecretCallRecording;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// SKELETON
public class CallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
