/* Stand-in for the Youmi SDK's ad view, not the real SDK: see standin.TextAdView. */
package net.youmi.android;

import android.app.Activity;

import standin.TextAdView;

public class AdView extends TextAdView<b_2> {

	public AdView(Activity activity, int bgColor, int textColor) {
		super(activity);
		setBackgroundColor(bgColor);
		text.setTextColor(textColor);
	}

	public void a(b_2 listener) {
		this.listener = listener;
		if (listener != null) {
			answer(a_2.appId, "Youmi ad " + a_2.appId, shown -> shown.onAdViewSwitchedAd(this),
					failed -> failed.onConnectFailed(this));
		}
	}
}
