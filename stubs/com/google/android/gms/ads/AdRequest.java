// Stand-in for the ad SDK's ad request (no ad service is rebuilt here): the test devices it names.
// Builder.addTestDevice adds a test device, Builder.build builds the request.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
	final Set<String> testDevices = new HashSet<String>();

	public static class Builder {
		private final AdRequest request = new AdRequest();

		public Builder addTestDevice(String testDevice) {
			request.testDevices.add(testDevice);
			return this;
		}

		public AdRequest build() {
			return request;
		}
	}
}
