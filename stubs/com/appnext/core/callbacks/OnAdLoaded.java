/*
 * Stand-in for the Appnext ad callback (an ad service these machines cannot reach): see Interstitial.
 */
package com.appnext.core.callbacks;

public interface OnAdLoaded {
	void adLoaded();
}
