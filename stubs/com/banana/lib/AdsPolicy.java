// Stand-in for the ads-policy library (not served by any registry): it always allows full ads,
// which the ad stand-in then never loads.
package com.banana.lib;

import android.app.Activity;

public final class AdsPolicy {
	private AdsPolicy() {
	}

	public static boolean shouldShowFullAds(Activity activity, String key, String startDate, int count) {
		return true;
	}
}
