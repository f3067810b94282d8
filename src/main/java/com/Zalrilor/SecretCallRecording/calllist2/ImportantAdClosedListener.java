/*
 * Opens SettingActivity once the fragment's interstitial ad is closed, so the setting item still
 * reaches the settings screen after an ad was shown in its place.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.content.Intent;

import com.Zalrilor.SecretCallRecording.SettingActivity;
import com.google.android.gms.ads.AdListener;

final class ImportantAdClosedListener extends AdListener {
	final ImportantCallListFragment owner;

	ImportantAdClosedListener(ImportantCallListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onAdLoaded() {

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}

	@Override
	public void onAdClosed() {
		try {
			// Skips the start if the fragment never got its activity; any other failure only
			// prints a stack trace, and super.onAdClosed still runs.
			if (owner.activity != null) {
				Intent intent = new Intent(
						owner.activity, SettingActivity.class);
				owner.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onAdClosed();
	}
}
