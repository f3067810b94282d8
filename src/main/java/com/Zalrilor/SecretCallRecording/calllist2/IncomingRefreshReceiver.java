/*
 * Reloads the call list adapter of its IncomingCallListFragment each time a broadcast arrives that
 * matches the filter it was registered with.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IncomingRefreshReceiver extends BroadcastReceiver{
	final IncomingCallListFragment owner;

	IncomingRefreshReceiver(IncomingCallListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent contents are ignored; every delivery triggers a full refreshData.
		owner.adapter.refreshData();
	}
}
