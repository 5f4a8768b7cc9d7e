/*
 * Reports the partner view's outcome to the banner's effective listener.
 */
package cn.ralvotor.ad.third;

/**
 * 合作广告视图的回调
 */
class PartnerAdListener implements com.a.a.a.b.b_2 {

	private final Banner banner;

	PartnerAdListener(Banner banner) {
		this.banner = banner;
	}

	@Override
	public void onAdShown() {
		// Unlike AppMediaAdListener, success here leaves needsRelease untouched.
		banner.adShown = true;
		DefaultListener.listenerOf(banner).onReceiveAdSuccess(banner);
	}

	@Override
	public void onAdFailed() {
		DefaultListener.listenerOf(banner).onReceiveAdFailed(banner);
	}
}
