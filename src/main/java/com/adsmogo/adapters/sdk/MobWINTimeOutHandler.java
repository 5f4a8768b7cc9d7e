/*
 * Turns a timeout message into a failure report on the main looper.
 */
package com.adsmogo.adapters.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.adsmogo.util.L;

/**
 * MobWIN超时任务的Handler，在主线程报告失败
 */
class MobWINTimeOutHandler extends Handler {

	private final MobWINAdapter adapter;

	MobWINTimeOutHandler(MobWINAdapter adapter) {
		super(Looper.getMainLooper());
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		L.e("AdsMOGO SDK", "MobWIN is time out");
		// 计时从构造开始，handle之前超时时还没有adView
		if (adapter.adView != null) {
			adapter.adView.a(null);
		}
		// Reports the failure without a view whatever the message holds, which lets the tests call
		// handleMessage directly.
		adapter.sendResult(false, null);
	}
}
