// Stand-in for the ad SDK's ad request (no ad service is rebuilt here): the test devices it names.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
	final Set<String> testDevices = new HashSet<String>();
}
