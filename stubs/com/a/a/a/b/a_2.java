/* Stand-in for the AppMedia partner's ad view, not the real SDK: see standin.TextAdView. */
package com.a.a.a.b;

import android.app.Activity;

import standin.TextAdView;

public class a_2 extends TextAdView<b_2> {

	private final String adSpaceId;

	public a_2(Activity activity, String adSpaceId) {
		super(activity);
		this.adSpaceId = adSpaceId;
	}

	public void a(b_2 listener) {
		this.listener = listener;
		answer(adSpaceId, "Partner ad " + adSpaceId, b_2::onAdShown, b_2::onAdFailed);
	}
}
