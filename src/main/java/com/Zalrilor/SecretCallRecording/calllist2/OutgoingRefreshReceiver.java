package com.Zalrilor.SecretCallRecording.calllist2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the adapter when MainActivity.updateViewEvent is broadcast locally.
 */
final class OutgoingRefreshReceiver extends BroadcastReceiver {
	/**
	 * The fragment registers this receiver in onCreateView and unregisters it in onDestroy.
	 */
	final OutgoingCallListFragment fragment;

	OutgoingRefreshReceiver(OutgoingCallListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// This assumes onCreateView has already created the adapter, which is true while the
		// receiver is registered.
		this.fragment.adapter.refreshData();
	}
}
