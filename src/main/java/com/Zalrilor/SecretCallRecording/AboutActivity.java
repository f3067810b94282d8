package com.Zalrilor.SecretCallRecording;

import android.app.Activity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

// SKELETON
public class AboutActivity extends Activity {
	AdView adView;
	InterstitialAd interstitialAd;
}
