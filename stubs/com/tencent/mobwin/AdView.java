/* Stand-in for the MobWIN SDK's ad view, not the real SDK: see standin.TextAdView. */
package com.tencent.mobwin;

import android.app.Activity;

import standin.TextAdView;

public class AdView extends TextAdView {

	private final String key;

	// 回调在应答时读取：a(null)之后的应答无人接收
	private a_2 listener;

	public AdView(Activity activity, String key, String site, String appId) {
		super(activity);
		this.key = key;
	}

	public void a(a_2 next) {
		listener = next;
		if (next != null) {
			answer(key, "MobWIN ad " + key, () -> {
				if (listener != null) {
					listener.onReceiveAd();
				}
			}, () -> {
				if (listener != null) {
					listener.onReceiveFailed(13);
				}
			});
		}
	}
}
