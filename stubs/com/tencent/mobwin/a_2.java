/* Stand-in for the MobWIN SDK's listener, not the real SDK. */
package com.tencent.mobwin;

public interface a_2 {

	void onReceiveAd();

	void onReceiveFailed(int errorCode);
}
