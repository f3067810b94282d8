package com.Zalrilor.SecretCallRecording.calllist2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the owner's list whenever MainActivity.updateViewEvent is broadcast locally.
 */
final class ListRefreshReceiver2 extends BroadcastReceiver{
	final CallListFragment22 owner;

	ListRefreshReceiver2(CallListFragment22 callListFragment2) {
		owner = callListFragment2;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.adapter.refreshData();
	}
}
