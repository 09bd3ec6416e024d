/*
 * Stand-in for the ad service's listener: the interstitial stand-in calls onAdLoaded once its
 * blank ad is taken.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
