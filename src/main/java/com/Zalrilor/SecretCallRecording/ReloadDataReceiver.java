package com.Zalrilor.SecretCallRecording;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Zalrilor.SecretCallRecording.task.ReloadCallsTask;

/**
 * Loads the calls again from the database when MainActivity.reloadDataEvent is broadcast locally.
 */
final class ReloadDataReceiver extends BroadcastReceiver {
    final MainActivity activity;

    ReloadDataReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        new ReloadCallsTask(activity).execute();
    }
}
