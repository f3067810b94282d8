package com.Zalrilor.SecretCallRecording;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * The player banner becomes visible only after an ad loads.
 */
final class FileAdListener extends AdListener {
    final FilePlayActivity activity;

    FileAdListener(FilePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
}
