/*
 * Connects the MobWIN AdView to an AdsMogo layout, using its own java.util.Timer rather than the
 * base class timer. The constructor schedules MobWINTimeOutTask; handle builds the view with the
 * ration key, registers this adapter, applies the configured background color and centers the
 * view. onReceiveAd and onReceiveFailed cancel the timer, pass null where handle registered this
 * adapter, and report through sendResult unless the activity is finishing. finish cancels the
 * timer and clears the core listener.
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Extra;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;
import com.tencent.mobwin.AdView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 
 * 
 * 根据需要在集成MobWIN广告平台时必须实现AdsMOGO定义好的接口
 * 可以根据下面的方法进行AdsMOGO与MobWIN平台的衔接
 * 
 * 
 */
public class MobWINAdapter extends AdsMogoAdapter implements com.tencent.mobwin.a_2 {
	
	public static final int versionCode = 100;
	
	/**
	 * Only the constructor schedules on this timer, as a one-shot task. Once cancelled it accepts
	 * no new tasks, and further cancel calls have no effect.
	 */
	private final Timer timer = new Timer();

	AdView adView;

	Activity activity;
	
	Handler handler = new MobWINTimeOutHandler(this);
	 
	public MobWINAdapter(AdsMogoLayout adsMogoLayout, Ration ration) {
		super(adsMogoLayout, ration);
		// 12秒后执行超时任务
		timer.schedule(task, 12 * 1000);
	}
	/**
	 * Field initializers run before the constructor body, so task already exists when the
	 * constructor schedules it, even though it is declared below. 12 * 1000 gives 12000 ms,
	 * counted from construction, not from handle.
	 */
	private TimerTask task = new MobWINTimeOutTask(this);
	
	/**
	 * 发送的广告接口，根据结果判断是加载成功还是失败
	 */
	final void sendResult(boolean status, ViewGroup view) {
		// Stops no timer itself; both SDK callbacks cancel the timer before calling it.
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
				adsMogoCoreListener.requestAdSuccess(view, 6);
			}
		}
	}
	
	@Override
	public void finish() {
		timer.cancel();
		adsMogoCoreListener = null;
		L.d("AdsMOGO SDK", "MobWIN Finished");
	}

	/**
	 * 初始化各方广告平台，需要对各方广告平台的Key进行绑定
	 */
	@Override
	public void handle() {
		AdsMogoLayout adsMogoLayout = adMogoLayoutReference.get();
		if (adsMogoLayout == null) {
			timer.cancel();
			return;
		}
		activity = adsMogoLayout.activityReference.get();
		if (activity == null) {
			timer.cancel();
			return;
		}
		// 创建一个AdView广告对象
		adView = new AdView(activity, getRation().key, "qq_center",
				"MOBWIN_APP_ID");
	    adView.a(this);

		// 设置广告背景色
		Extra extra = adsMogoLayout.configCenter.adsMogoConfigDataList.getCurConfigData().getExtra() ;
		// Color.rgb packs the Extra components into an opaque color, each expected in 0–255: 255,
		// 0, 0 gives 0xFFFF0000.
		int bgColor = Color.rgb(extra.bgRed, extra.bgGreen, extra.bgBlue);
		adView.setBackgroundColor(bgColor);

		// 向广告布局中添加Banner广告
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
	public void onReceiveAd() {
		timer.cancel();
		L.d("AdsMOGO SDK", "MobWIN success");
		adView.a(null);
		if (activity.isFinishing()) {
			return;
		}
		sendResult(true, adView);
    }

	@Override
	public void onReceiveFailed(int errorCode) {
	    timer.cancel();
        String errorStr = null;
        // The error code only selects the logged text. Codes 1, 10, 11, 12 and 13 have their own
        // messages, and any other code logs the unknown-cause text; the reported result is a plain
        // failure either way.
        switch (errorCode) {           
          case 1 : 
            errorStr = "网络原因,广告请求失败！";
            break;
          case 10: 
            errorStr = "广告服务不可用,广告请求失败！";
            break;
          case 11:
            errorStr = "GIF动画解码失败,广告请求失败！";
            break;
          case 12 : 
            errorStr = "图片拉取错误,广告请求失败！";
            break;
          case 13 : 
            errorStr = "服务器数据异常,广告请求失败！";
            break;
          default: errorStr = "未知原因,广告请求失败！";
                   break;
         }
        L.d("AdsMOGO SDK", "MobWIN failure, message is " + errorStr);
        adView.a(null);
	    if (activity.isFinishing()) {
	      return;
	    }
	    sendResult(false, adView);
	}
}
