// Stand-in for the ad SDK's interstitial (no ad service is rebuilt here). It shows nothing: a
// request loads at once, and b() ends the "shown" ad straight away through the listener's c().
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private a_2 listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Whether a request has loaded and not been shown yet. */
	public boolean a() {
		return loaded;
	}

	public void a(c_2 request) {
		loaded = request != null;
		if (loaded && listener != null) {
			listener.a();
		}
	}

	public void b() {
		if (loaded) {
			loaded = false;
			if (listener != null) {
				listener.c();
			}
		}
	}
}
