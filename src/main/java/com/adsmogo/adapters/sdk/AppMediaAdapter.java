/*
 * Connects the AppMedia Banner to an AdsMogo layout. handle starts the timer, stores the ration
 * key as AppMedia's app id and runs checkAppId. Unless the ad type is 128, it adds a centered
 * Banner with this adapter as its AdListener. The Banner's success and failure callbacks, like
 * requestTimeOut, first clear the banner's listener and then report through sendResult. sendResult
 * stops the timer and forwards to adsMogoCoreListener only while the layout exists and the
 * activity is not finishing.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ralvotor.ad.c.AppMedia;
import cn.ralvotor.ad.g.Login;
import cn.ralvotor.ad.h.AppMediaLog;
import cn.ralvotor.ad.third.Banner;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;

/**
 * 
 * 
 * 根据需要在集成AppMedia广告平台时必须实现AdsMOGO定义好的接口
 * 
 *
 */
public class AppMediaAdapter extends AdsMogoAdapter implements cn.ralvotor.ad.third.AdListener {
	
	public static final int versionCode = 100; 
	private Banner bannerAdView;
	private Activity activity;

	public AppMediaAdapter(AdsMogoLayout adsMogoLayout, Ration ration) {
		super(adsMogoLayout, ration);
	}    
	
	
	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK", "AppMedia failed is time out");
		if (bannerAdView != null) {
			bannerAdView.setListener(null);
		}
		sendResult(false, null);
	}

	/**
	 * 发送的广告接口，根据结果判断是加载成功还是失败
	 */
	private void sendResult(boolean status, ViewGroup view) {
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
				adsMogoCoreListener.requestAdSuccess(view, 36);
			}
		}
	}

	/**
	 * 返回当前广告的配置信息
	 */
	@Override
	public Ration click() {
		return getRation();
	}

	@Override
	public void finish() {
		adsMogoCoreListener = null;
		L.d("AdsMOGO SDK", "AppMedia finished");
	}

	/**
	 * 初始化各方广告平台，需要对各方广告平台的Key进行绑定
	 */
	@Override
	public void handle() {
		startTimer();
		AdsMogoLayout adsMogoLayout = adMogoLayoutReference.get();
		if (adsMogoLayout == null) {
			// These early returns stop the timer but, unlike the catch below, report no result.
			shoutdownTimer();
			return;
		}
		activity = adsMogoLayout.activityReference.get();
		if (activity == null) {
            shoutdownTimer();
			return;
		}
		// The app id set below is a static field. It is set before the Banner is created because
		// the Banner constructor starts CheckFlagThread right away.
		try {
			// 设置AppMedia的AppId
			Login.appId = getRation().key;
			// 输出服务器地址日志
			AppMediaLog.d("appmedia server:www.ralvotor.cn");

			// 输出SDK版本日志
			AppMediaLog.d("appmedia sdk version:A-1.2.0");

			new AppMedia().checkAppId();
			if (adsMogoLayout.configCenter.getAdType() != 128) {
				bannerAdView = new Banner(activity);
				bannerAdView.setListener(this);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				adsMogoLayout.addView(bannerAdView, params);
			}
		} catch (Exception e) {
		    // bannerAdView is still null here when the exception came before the Banner was built,
		    // and that null is passed on to requestAdFail.
		    sendResult(false, bannerAdView);
		}
	}

	@Override
	public void onReceiveAdFailed(View view) {
		L.d("AdsMOGO SDK", "AppMedia failed");
		// handle sets activity and bannerAdView before the Banner exists, so both are non-null
		// when the banner calls back. The listener is cleared first, so the banner no longer holds
		// this adapter even when nothing is reported.
		bannerAdView.setListener(null);
		if (activity.isFinishing()) {
			return;
		}
		AdsMogoLayout adsMogoLayout = adMogoLayoutReference.get();
		if (adsMogoLayout == null) {
			return;
		}
		sendResult(false, bannerAdView);
	}

	@Override
	public void onReceiveAdSuccess(View view) {
		L.d("AdsMOGO SDK", "AppMedia success");
		bannerAdView.setListener(null);
		if (activity.isFinishing()) {
			return;
		}
		sendResult(true, bannerAdView);
	}
}
