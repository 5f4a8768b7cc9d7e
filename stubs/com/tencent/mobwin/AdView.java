/* Stand-in for the MobWIN SDK's ad view, not the real SDK: see standin.TextAdView. */
package com.tencent.mobwin;

import android.app.Activity;

import standin.TextAdView;

public class AdView extends TextAdView<a_2> {

	private final String key;

	public AdView(Activity activity, String key, String site, String appId) {
		super(activity);
		this.key = key;
	}

	public void a(a_2 listener) {
		this.listener = listener;
		if (listener != null) {
			answer(key, "MobWIN ad " + key, a_2::onReceiveAd, failed -> failed.onReceiveFailed(13));
		}
	}
}
