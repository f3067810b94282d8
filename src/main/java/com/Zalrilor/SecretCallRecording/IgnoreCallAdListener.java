package com.Zalrilor.SecretCallRecording;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * The only action happens after the user closes the interstitial: it then opens the ignore-call
 * screen.
 */
final class IgnoreCallAdListener extends AdListener {
    final SettingActivity activity;

    IgnoreCallAdListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public final void onAdClosed() {
        // The start can throw if the activity is already finishing. The error is logged and not
        // passed on.
        try {
            Intent intent = new Intent(activity, IgnoreCallActivity.class);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The superclass call runs last, so its default handling follows the navigation.
        super.onAdClosed();
    }
}
