/*
 * Sends the user on to the settings screen once the full-screen ad that CallListFragment shows for
 * its setting item is closed. Load success and failure do nothing.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.content.Intent;

import com.Zalrilor.SecretCallRecording.SettingActivity;
import com.google.android.gms.ads.AdListener;

final class AdClosedListener extends AdListener {

	final CallListFragment fragment;

	AdClosedListener(CallListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAdClosed() {
		try {
			// Skips navigation if onCreate never set the activity.
			if (fragment.activity != null) {
				Intent intent = new Intent(fragment.activity, SettingActivity.class);
				fragment.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onAdClosed();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
	}

	@Override
	public void onAdLoaded() {
	}
}
