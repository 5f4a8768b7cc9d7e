/*
 * Fetches ad text with a blocking post on a new thread, sending Login.appId and the shared
 * session. It then switches to the main looper to set the text and notify the listener.
 */
package cn.ralvotor.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import cn.ralvotor.ad.g.HttpClient;
import cn.ralvotor.ad.g.Login;
import cn.ralvotor.ad.third.AdListener;

/**
 * AppMedia自己的广告视图：在后台请求广告，在主线程展示
 */
public class AppMediaAdView extends TextView {

	public AppMediaAdView(Context context) {
		super(context);
	}

	public void requestAd(final AdListener listener) {
		// Created before the thread starts: setText and the listener callbacks must run on the
		// main thread, while the post itself must not.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final String ad = HttpClient.getInstance(getContext()).post("http://www.ralvotor.cn/add/adrequest/ad.do",
						"appid=" + Login.appId + "&session=" + Login.getInstance(getContext()).session);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// A null ad covers every failed post, since HttpClient.post returns null
						// both on exceptions and on answers other than 200.
						if (ad == null) {
							listener.onReceiveAdFailed(AppMediaAdView.this);
						} else {
							setText(ad);
							listener.onReceiveAdSuccess(AppMediaAdView.this);
						}
					}
				});
			}
		}.start();
	}
}
