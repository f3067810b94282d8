package com.Zalrilor.SecretCallRecording;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the interstitial as soon as it loads. A failed load shows nothing.
 */
final class InterstitialAdListener extends AdListener {
    final AboutActivity activity;

    InterstitialAdListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        activity.interstitialAd.show();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }
}
