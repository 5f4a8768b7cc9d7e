/* Stand-in for the Youmi SDK's settings, not the real SDK. */
package net.youmi.android;

import android.app.Activity;

public class a_2 {

	static String appId;

	public static void a(Activity activity, String id, String secret, boolean testMode) {
		if (id.isEmpty() || secret.isEmpty()) {
			throw new IllegalArgumentException("empty app id or secret");
		}
		appId = id;
	}
}
