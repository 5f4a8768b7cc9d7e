/* Stand-in for the SmartMAD SDK's listener, not the real SDK. */
package com.madhouse.android.ads;

public interface a_2 {

	// 1: the ad is shown
	void onAdEvent(AdView adView, int status);

	void onAdFullScreenStatus(boolean status);
}
