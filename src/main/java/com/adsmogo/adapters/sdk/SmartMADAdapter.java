/*
 * Connects the SmartMAD AdView to an AdsMogo layout. The constructor reads AppID and AdSpaceID
 * from the ration key JSON. handle starts the timer, removes an earlier SmartMAD view, forwards
 * targeting data, then builds, registers and centers a new view. onAdEvent and requestTimeOut
 * report through sendResult. sendResult stops the timer, passes null where handle registered this
 * adapter, and clears adsMogoCoreListener after reporting, so only the first result is forwarded.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.AdsMogoTargeting;
import com.adsmogo.util.Gender;
import com.adsmogo.util.L;
import com.madhouse.android.ads.AdView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 
 * 根据需要在集成SmartMAD广告平台时必须实现AdsMOGO定义好的接口
 * 可以根据下面的方法进行AdsMOGO与SmartMAD平台的衔接
 * 
 */
public class SmartMADAdapter extends AdsMogoAdapter implements com.madhouse.android.ads.a_2 {
	
	public static final int versionCode = 100;
	
    private AdView adView;
	private Activity activity;
	private String AppID = null;
	private String AdSpaceID = null;
	
	public SmartMADAdapter(AdsMogoLayout adsMogoLayout, Ration ration) throws JSONException {
		super(adsMogoLayout, ration);
		// The key must be a JSON object such as {"AppID":"a","AdSpaceID":"b"}; a non-JSON key or a
		// missing field throws JSONException out of the constructor.
		JSONObject jsonObject = new JSONObject(getRation().key);
		AppID = jsonObject.getString("AppID");
		AdSpaceID = jsonObject.getString("AdSpaceID");
		
	}
	
	/**
	 * 发送的广告接口，根据结果判断是加载成功还是失败
	 */
	private void sendResult(boolean status, ViewGroup view) {
	    shoutdownTimer();
	    if (adView != null) {
	       adView.a(null);
	    }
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
				adsMogoCoreListener.requestAdSuccess(view, 26);
			}
			// Clearing the listener makes later calls report nothing. For example, after a timeout
			// reports failure, a late onAdEvent reaches sendResult, finds the listener null and
			// stops.
			adsMogoCoreListener = null;
		}
	}

	@Override
	public void finish() {
		adView = null;
		adsMogoCoreListener = null;
		L.d("AdsMOGO SDK", "SmartMAD Finished");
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
        
		// When the first child is a SmartMAD AdView, every child is removed so the new view is not
		// stacked on the old one; otherwise the layout is left as is.
		View child = adsMogoLayout.getChildAt(0);
		if (child != null && child instanceof AdView) {
			adsMogoLayout.removeAllViews();
		}

		activity = adsMogoLayout.activityReference.get();
		if (activity == null) {
            shoutdownTimer();
			return;
		}
		Gender genderAd = AdsMogoTargeting.getGender();
		// Gender is forwarded only when it is set, and age, as a decimal string, only when a birth
		// date exists.
		if (genderAd != null) {
			com.madhouse.android.ads.b_2.c(genderAd.toString());
		}
		if (AdsMogoTargeting.getBirthDate() != null) {
			int age = AdsMogoTargeting.getAge();
			com.madhouse.android.ads.b_2.b(String.valueOf(age));
		}
		try {
			com.madhouse.android.ads.b_2.a(AppID);
            adView = new AdView(activity, AdSpaceID, getRation().testmodel);
		} catch (Exception exception) {
			// adView here is null, or the view from an earlier handle call; the return keeps
			// registration and addView from running on it.
			sendResult(false, adView);
		    return;
		}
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
	    sendResult(false, null);
	}



	@Override
	public void onAdEvent(AdView adView, int status) {
		L.d("AdsMOGO SDK", "SmartMAD on Ad Status");
		adView.a(null);
		AdsMogoLayout mAdsMogoLayout = adMogoLayoutReference.get();
		if (mAdsMogoLayout == null) {
	         shoutdownTimer();
	         return;
	    } 
		// The adView parameter shadows the field. When the activity is finishing, the view is
		// hidden and nothing is reported. When the layout is gone, only the timer is stopped.
		if (activity.isFinishing()) {
			adView.setVisibility(View.GONE);
			return;
		}
		// 状态1表示广告请求成功
		if (status == 1) {
			L.d("AdsMOGO SDK", "Smart success");
			if (mAdsMogoLayout.configCenter.getAdType() == 128) {
				sendResult(true, adView);
			} else {
			   sendResult(true, adView);
			}
		} else {
			L.d("AdsMOGO SDK", "Smart failure");
			sendResult(false, adView);
		}
	}

	@Override
	public void onAdFullScreenStatus(boolean status) {
		L.d("AdsMOGO SDK", "SmartMAD on Ad FullScreenStatus");
	}
}
