/* Stand-in for the AirAD SDK's ad view, not the real SDK: see standin.TextAdView. */
package com.mt.airad;

import android.content.Context;

import standin.TextAdView;

public class AirAD extends TextAdView<a_2> {

	private static String key;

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

	// 请求广告
	public void e() {
		answer(key, "AirAD ad " + key, a_2::onAdShown, a_2::onAdFailed);
	}
}
