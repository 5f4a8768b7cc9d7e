package cn.ralvotor.ad.third;

import android.view.View;

/**
 * AppMedia广告视图的回调：失败时改用合作广告
 */
class d implements a_2 {

	private final Banner banner;

	d(Banner banner) {
		this.banner = banner;
	}

	@Override
	public void onReceiveAdSuccess(View view) {
		banner.adShown = true;
		banner.needsRelease = true;
		e.a(banner).onReceiveAdSuccess(banner);
	}

	@Override
	public void onReceiveAdFailed(View view) {
		Banner.showPartnerAd(banner);
	}
}
