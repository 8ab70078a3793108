// Stand-in for the ad SDK's request builder (no ad service is rebuilt here): b(String) adds a test
// device, a() builds the request.
package com.google.android.gms.ads;

public class d_2 {
	private final c_2 request = new c_2();

	public d_2 b(String testDevice) {
		request.testDevices.add(testDevice);
		return this;
	}

	public c_2 a() {
		return request;
	}
}
