/*
 * Connects the Youmi AdView to an AdsMogo layout. The constructor reads AppID and AppSecret from
 * the ration key JSON. handle starts the timer and passes the activity, credentials and test flag
 * to net.youmi.android.a_2.a. It then builds a view in the configured colors, registers this
 * adapter and centers it. onAdViewSwitchedAd reports success and onConnectFailed reports failure
 * through sendResult, which stops the timer and forwards to the core listener.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Extra;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;

import net.youmi.android.AdView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 
 * 根据需要在集成YoumiAdapter广告平台时必须实现AdsMOGO定义好的接口
 * 可以根据下面的方法进行AdsMOGO与YoumiAdapter平台的衔接
 * 
 * 
 */
public class YoumiAdapter extends AdsMogoAdapter implements net.youmi.android.b_2{
	
	public static final int versionCode = 100;

	private AdView adView;
	private Activity activity;
	private String AppID = null;
	private String AppSecret = null;

	public YoumiAdapter(AdsMogoLayout adsMogoLayout, Ration ration) throws JSONException {
		super(adsMogoLayout, ration);
		// The key must be a JSON object with string fields AppID and AppSecret; if either is
		// missing, the constructor throws JSONException.
		JSONObject jsonObject = new JSONObject(getRation().key);
		AppID = jsonObject.getString("AppID");
		AppSecret = jsonObject.getString("AppSecret");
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
		// The core listener stays set after reporting, so each callback that gets this far reports
		// again until finish clears it.
		if (adsMogoCoreListener != null) {
			if (!status) {
				adsMogoCoreListener.requestAdFail(view);
			} else {
				adsMogoCoreListener.requestAdSuccess(view, 24);
			}
		}
	}

	@Override
	public void finish() {
		adsMogoCoreListener = null;
		L.d("AdsMOGO SDK", "Youmi Finished");
	}

	/**
	 * 初始化各方广告平台，需要对各方广告平台的Key进行绑定
	*/
	@Override
	public void handle() {
		 startTimer();
		AdsMogoLayout adsMogoLayout = adMogoLayoutReference.get();
		if (adsMogoLayout == null) {
	         shoutdownTimer();
	         return;
	    } 
		activity = adsMogoLayout.activityReference.get();
		if (activity == null) {
            shoutdownTimer();
			return;
		}
		// Extra comes from the current config entry. Its bg components give the background color
		// and its fg components the text color, each packed as an opaque color by Color.rgb; for
		// example, 0, 0, 0 gives 0xFF000000.
		Extra extra = adsMogoLayout.configCenter.adsMogoConfigDataList.getCurConfigData().getExtra() ;
		try {
		    net.youmi.android.a_2.a(activity, AppID, AppSecret, getRation().testmodel);
		} catch (IllegalArgumentException e) {
			// Only IllegalArgumentException is caught here. adView is still null on a first call,
			// so the failure is reported with a null view.
			sendResult(false, adView);
			return;
		}
		int bgColor = Color.rgb(extra.bgRed, extra.bgGreen, extra.bgBlue);

		int txtColor = Color.rgb(extra.fgRed, extra.fgGreen, extra.fgBlue);
		adView = new AdView(activity, bgColor, txtColor);
		adView.a(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		adsMogoLayout.addView(adView, params);

	}

	/**
	 * 返回当前广告的配置信息
	 */
	@Override
	public Ration click() {
		return getRation();
	}



	@Override
	public void requestTimeOut() {
		L.e("AdsMOGO SDK", "youmi time out");
		adView.a(null);
		sendResult(false, null);
	}

	@Override
	public void onAdViewSwitchedAd(AdView adView) {
		L.d("AdsMOGO SDK", "youMi success");
		adView.a(null);
		if (activity.isFinishing()) {
			return;
		}
		sendResult(true, adView);
	}

	@Override
	public void onConnectFailed(AdView adView) {
		L.d("AdsMOGO SDK", "youMi failure");
		adView.a(null);
		if (activity.isFinishing()) {
			return;
		}
		sendResult(false, adView);
	}
}
