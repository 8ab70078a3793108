// Stand-in for the ad SDK's ad listener (no ad service is rebuilt here): the callbacks that
// MainAdListener overrides. a(): an ad loaded; a(int): loading failed; c(): the shown ad closed.
package com.google.android.gms.ads;

public class a_2 {
	public void a() {
	}

	public void a(int errorCode) {
	}

	public void c() {
	}
}
