/*
 * Handles the outcome reported by the banner's own ad view.
 */
package cn.ralvotor.ad.third;

import android.view.View;

/**
 * AppMedia广告视图的回调：失败时改用合作广告
 */
class AppMediaAdListener implements AdListener {

	private final Banner banner;

	AppMediaAdListener(Banner banner) {
		this.banner = banner;
	}

	@Override
	public void onReceiveAdSuccess(View view) {
		// Marks the banner, then passes the banner rather than the reporting view to the effective
		// listener.
		banner.adShown = true;
		banner.needsRelease = true;
		DefaultListener.listenerOf(banner).onReceiveAdSuccess(banner);
	}

	@Override
	public void onReceiveAdFailed(View view) {
		Banner.showPartnerAd(banner);
	}
}
