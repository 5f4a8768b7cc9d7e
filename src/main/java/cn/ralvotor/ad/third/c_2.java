package cn.ralvotor.ad.third;

/**
 * 合作广告视图的回调
 */
class c_2 implements com.a.a.a.b.b_2 {

	private final Banner banner;

	c_2(Banner banner) {
		this.banner = banner;
	}

	@Override
	public void onAdShown() {
		banner.adShown = true;
		e.a(banner).onReceiveAdSuccess(banner);
	}

	@Override
	public void onAdFailed() {
		e.a(banner).onReceiveAdFailed(banner);
	}
}
