/*
 * Relays both outcomes to AdsMogoAdapter subclass AirAdAdapter through sendResult. Each call
 * passes the adapter's own adView, and only the flag differs.
 */
package com.adsmogo.adapters.sdk;

import com.adsmogo.util.L;

/**
 * AirAD广告成功与失败的回调
 */
class AirAdListener implements com.mt.airad.a_2 {

	private final AirAdAdapter adapter;

	AirAdListener(AirAdAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onAdShown() {
		L.d("AdsMOGO SDK", "AirAD success");
		adapter.sendResult(true, adapter.adView);
	}

	@Override
	public void onAdFailed() {
		L.d("AdsMOGO SDK", "AirAD failure");
		adapter.sendResult(false, adapter.adView);
	}
}
