/*
 * Connects the AirAD SDK to an AdsMogo layout. handle starts the base timer and reads the layout
 * and activity from their references. Unless the ad type is 128, it builds an AirAD view, centers
 * it and attaches the listener from getListener. Results go through sendResult; requestTimeOut and
 * the exception path report failure. finish clears the core listener, so later results are
 * dropped.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;
import com.mt.airad.AirAD;

/**
 * 
 * 
 * 根据需要在集成Airad广告平台时必须实现AdsMOGO定义好的接口
 * 可以根据下面的方法进行AdsMOGO与airad平台的衔接
 * 
 * 
 */
public class AirAdAdapter extends AdsMogoAdapter {

	AirAD adView;

	Activity activity;

	public static final int versionCode = 100;

	public AirAdAdapter(AdsMogoLayout adsMogoLayout, Ration ration) {
		super(adsMogoLayout, ration);
	}

	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK", "airAd is time out");
		// Passes null where handle passed the listener, before the timeout is reported; the null
		// check covers a timeout that comes before any view was built.
		if (adView != null) {
			adView.a((com.mt.airad.a_2) null);
		}
		sendResult(false, null);
	}

	/**
	 * 发送的广告接口，根据结果判断是加载成功还是失败
	 */
	final void sendResult(boolean status, ViewGroup view) {
		// The timer is stopped first, on every path. Nothing is reported once the layout reference
		// is cleared or the activity is finishing.
		shoutdownTimer();
		AdsMogoLayout adsMogoLayout = adMogoLayoutReference.get();
		if (adsMogoLayout == null) {
			return;
		}
		Activity activity = adsMogoLayout.activityReference.get();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (adsMogoCoreListener != null) {
			if (!status) {
				adsMogoCoreListener.requestAdFail(view);
			} else {
				adsMogoCoreListener.requestAdSuccess(view, 32);
			}
		}
	}

	@Override
	public void finish() {
		AirAD.d();
		adsMogoCoreListener = null;
		L.d("AdsMOGO SDK", "AirAD finish");
	}

	/**
	 * 初始化各方广告平台，需要对各方广告平台的Key进行绑定
	 */
	@Override
	public void handle() {
		startTimer();
		AdsMogoLayout adsMogoLayout = adMogoLayoutReference.get();
		if (adsMogoLayout == null) {
			return;
		}
		activity = adsMogoLayout.activityReference.get();
		if (activity == null) {
			return;
		}
		try {
			// For ad type 128 no view is built and no result is sent from this method.
			if (adsMogoLayout.configCenter.getAdType() != 128) {
				AirAD.a(getRation().key);
				adView = new AirAD(activity);
				AirAD.a();
				adView.c();
				adView.b();
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				adsMogoLayout.addView(adView, params);
				adView.a(getListener());
				adView.e();
			}
		} catch (Exception e) {
			sendResult(false, null);
		}

	}

	/**
	 * 创建AirAD广告成功与失败的回调
	 */
	public com.mt.airad.a_2 getListener() {
		return new AirAdListener(this);
	}

	/**
	 * 返回当前广告的配置信息
	 */
	@Override
	public Ration click() {
		return getRation();
	}
}
