package com.Zalrilor.SecretCallRecording;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

//the about screen: the app's name and a link to its website
public class AboutActivity extends Activity {
	AdView adView;
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		findViewById(R.id.tv_website).setOnClickListener(new OpenWebsiteClickListener(this));

		adView = (AdView) findViewById(R.id.ad_view);
		adView.setAdListener(new AboutAdListener(this));
		adView.loadAd(new AdRequest.Builder().build());
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_id_full));
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
