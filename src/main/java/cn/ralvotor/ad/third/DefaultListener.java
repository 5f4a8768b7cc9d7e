/*
 * Fallback listener that only logs under the AppMedia tag, together with the static lookup that
 * picks a banner's own listener or this fallback.
 */
package cn.ralvotor.ad.third;

import android.view.View;

import cn.ralvotor.ad.h.AppMediaLog;

/**
 * 默认的广告结果回调：只输出日志
 */
class DefaultListener implements AdListener {

	private final Banner banner;

	DefaultListener(Banner banner) {
		this.banner = banner;
	}

	// Banner设置的回调，没有时用默认回调
	static AdListener listenerOf(Banner banner) {
		return banner.listener != null ? banner.listener : banner.defaultListener;
	}

	@Override
	public void onReceiveAdSuccess(View view) {
		// Example: ad space 7 logs "ad success, ad space 7", the line BannerTest waits for.
		AppMediaLog.d("ad success, ad space " + banner.adSpaceId);
	}

	@Override
	public void onReceiveAdFailed(View view) {
		AppMediaLog.e("ad failure");
	}
}
