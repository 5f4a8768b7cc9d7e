/*
 * Runs banner steps on the main looper, whatever thread sends the message.
 */
package cn.ralvotor.ad.third;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Banner的Handler：0表示展示广告，1表示失败
 */
class BannerHandler extends Handler {

	private final Banner banner;

	BannerHandler(Banner banner) {
		super(Looper.getMainLooper());
		this.banner = banner;
	}

	@Override
	public void handleMessage(Message msg) {
		// A message with any other what value is ignored.
		if (msg.what == 0) {
			Banner.showAppMediaAd(banner);
		} else if (msg.what == 1) {
			DefaultListener.listenerOf(banner).onReceiveAdFailed(banner);
		}
	}
}
