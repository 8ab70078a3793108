// Stand-in for the ad SDK's interstitial (no ad service is rebuilt here). It shows nothing: a
// request loads at once, and show() ends the "shown" ad straight away through the listener's
// onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Whether a request has loaded and not been shown yet. */
	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest request) {
		loaded = request != null;
		if (loaded && listener != null) {
			listener.onAdLoaded();
		}
	}

	public void show() {
		if (loaded) {
			loaded = false;
			if (listener != null) {
				listener.onAdClosed();
			}
		}
	}
}
