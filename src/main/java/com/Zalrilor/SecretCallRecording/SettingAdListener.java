package com.Zalrilor.SecretCallRecording;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * The native ad view becomes visible only once an ad loads, so there is no empty slot on failure.
 */
final class SettingAdListener extends AdListener {
    final SettingActivity activity;

    SettingAdListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        activity.nativeAdView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
