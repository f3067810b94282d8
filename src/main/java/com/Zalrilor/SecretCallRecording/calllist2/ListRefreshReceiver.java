package com.Zalrilor.SecretCallRecording.calllist2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the owner's list whenever MainActivity.updateViewEvent is broadcast locally.
 */
final class ListRefreshReceiver extends BroadcastReceiver{
	final CallListFragment2 owner;

	ListRefreshReceiver(CallListFragment2 callListFragment2) {
		owner = callListFragment2;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.adapter.refreshData();
	}
}
