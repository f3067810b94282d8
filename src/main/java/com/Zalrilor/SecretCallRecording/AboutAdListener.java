package com.Zalrilor.SecretCallRecording;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * The About banner stays hidden until an ad has loaded.
 */
final class AboutAdListener extends AdListener {
    final AboutActivity activity;

    AboutAdListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
