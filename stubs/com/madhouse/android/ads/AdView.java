/* Stand-in for the SmartMAD SDK's ad view, not the real SDK: see standin.TextAdView. */
package com.madhouse.android.ads;

import android.app.Activity;

import standin.TextAdView;

/**
 * Needs an app id set through b_2.a before construction; the listener gets status 1 when the ad
 * shows, 0 when it fails.
 */
public class AdView extends TextAdView<a_2> {

	private final String adSpaceId;

	public AdView(Activity activity, String adSpaceId, boolean testMode) {
		super(activity);
		if (b_2.appId == null || b_2.appId.isEmpty()) {
			throw new IllegalStateException("no app id");
		}
		this.adSpaceId = adSpaceId;
	}

	public void a(a_2 listener) {
		this.listener = listener;
		if (listener != null) {
			answer(adSpaceId, "SmartMAD ad " + adSpaceId + ", gender " + b_2.gender + ", age " + b_2.age,
					shown -> shown.onAdEvent(this, 1), failed -> failed.onAdEvent(this, 0));
		}
	}
}
