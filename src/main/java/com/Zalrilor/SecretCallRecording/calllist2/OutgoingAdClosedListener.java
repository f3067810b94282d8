/*
 * Works with the interstitial ad in OutgoingCallListFragment. When the ad closes, settings opens
 * if the fragment has an activity; load success or failure does nothing.
 */
package com.Zalrilor.SecretCallRecording.calllist2;

import android.content.Intent;

import com.Zalrilor.SecretCallRecording.SettingActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Opens settings once the interstitial is dismissed, for OutgoingCallListFragment.
 */
final class OutgoingAdClosedListener extends AdListener {

	final OutgoingCallListFragment fragment;

	OutgoingAdClosedListener(OutgoingCallListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAdClosed() {
		// Exceptions from starting the activity are printed, so super.onAdClosed still runs.
		try {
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
