package com.Zalrilor.SecretCallRecording.calllist;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

//class handling the point when ads is loaded and finish being showed to the user
final class InterstitialAdListener extends AdListener {
	
	private final CallListAdapter adapter;

	InterstitialAdListener(CallListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onAdFailedToLoad(int i) {
	}

	@Override
	public final void onAdLoaded() {
	}

	@Override
	public final void onAdClosed() {
		try {
			//when the ads has been complete closed by user, start load new ads
			AdRequest adRequest = new AdRequest.Builder().build();
			adapter.interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onAdClosed();
	}

}
