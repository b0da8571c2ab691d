/*
 * Stand-in for the Appnext interstitial ad (an ad service that no registry here serves and
 * these machines cannot reach). An ad is asked for, and none ever loads, so adLoaded is never called.
 */
package com.appnext.ads.interstitial;

import android.content.Context;
import android.util.Log;

import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
	private final String placementId;

	public Interstitial(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void loadAd() {
		Log.i("Interstitial", "No ad served here for " + placementId);
	}

	public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
	}

	public void showAd() {
	}
}
