package com.Zalrilor.SecretCallRecording.calllist2;

import android.content.Intent;

import com.Zalrilor.SecretCallRecording.SettingActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Opens settings once the interstitial shown from the settings item is dismissed.
 */
final class AdClosedListener2 extends AdListener {
	final CallListFragment22 owner;

	AdClosedListener2(CallListFragment22 callListFragment2) {
		owner = callListFragment2;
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
			// Skips launching when no host activity was captured; a launch failure is caught and
			// printed.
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
