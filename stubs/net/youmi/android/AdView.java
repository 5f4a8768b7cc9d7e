/* Stand-in for the Youmi SDK's ad view, not the real SDK: see standin.TextAdView. */
package net.youmi.android;

import android.app.Activity;

import standin.TextAdView;

public class AdView extends TextAdView {

	// 回调在应答时读取：a(null)之后的应答无人接收
	private b_2 listener;

	public AdView(Activity activity, int bgColor, int textColor) {
		super(activity);
		setBackgroundColor(bgColor);
		text.setTextColor(textColor);
	}

	public void a(b_2 next) {
		listener = next;
		if (next != null) {
			answer(a_2.appId, "Youmi ad " + a_2.appId, () -> {
				if (listener != null) {
					listener.onAdViewSwitchedAd(this);
				}
			}, () -> {
				if (listener != null) {
					listener.onConnectFailed(this);
				}
			});
		}
	}
}
