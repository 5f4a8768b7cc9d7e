/* Stand-in for the AirAD SDK's listener, not the real SDK. */
package com.mt.airad;

public interface a_2 {

	void onAdShown();

	void onAdFailed();
}
