// Stand-in for the interstitial ad service: no network; showing only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void show() {
		// Only logs here, unlike the Mobile Ads InterstitialAd, which displays a loaded ad.
		Log.i("Ads", "interstitial ad shown");
	}
}
