/* Stand-in for the AirAD SDK's ad view, not the real SDK: see standin.TextAdView. */
package com.mt.airad;

import android.content.Context;

import standin.TextAdView;

public class AirAD extends TextAdView {

	private static String key;

	private a_2 listener;

	public AirAD(Context context) {
		super(context);
	}

	public static void a(String appKey) {
		key = appKey;
	}

	// a(), d(), c() and b(): SDK settings that the stand-in has no use for
	public static void a() {
	}

	public static void d() {
	}

	public void c() {
	}

	public void b() {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	// 请求广告；回调在应答时读取，a(null)之后的应答无人接收
	public void e() {
		answer(key, "AirAD ad " + key, () -> {
			if (listener != null) {
				listener.onAdShown();
			}
		}, () -> {
			if (listener != null) {
				listener.onAdFailed();
			}
		});
	}
}
