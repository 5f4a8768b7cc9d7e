/* Stand-in for the AppMedia partner's listener, not the real SDK. */
package com.a.a.a.b;

public interface b_2 {

	void onAdShown();

	void onAdFailed();
}
