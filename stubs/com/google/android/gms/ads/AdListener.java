// Stand-in for the ad SDK's ad listener (no ad service is rebuilt here): the callbacks that
// MainAdListener overrides. onAdLoaded: an ad loaded; onAdFailedToLoad: loading failed;
// onAdClosed: the shown ad closed.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
