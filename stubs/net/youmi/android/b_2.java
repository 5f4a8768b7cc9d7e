/* Stand-in for the Youmi SDK's listener, not the real SDK. */
package net.youmi.android;

public interface b_2 {

	void onAdViewSwitchedAd(AdView adView);

	void onConnectFailed(AdView adView);
}
