/*
 * A RelativeLayout that decides at run time whether to show an ad. Each constructor starts a
 * CheckFlagThread, and so does each regain of window focus while the view is visible. checkFlag
 * queries the flag endpoint, logs in through Login when needed, and posts 0 (ad may be shown) or 1
 * (failure) through BannerHandler. showAppMediaAd and showPartnerAd replace the layout's children
 * with an ad view and send failures to DefaultListener.listenerOf. Login state is static, so all
 * banners in the process share one login until focus is lost while needsRelease is set.
 */
package cn.ralvotor.ad.third;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralvotor.ad.AppMediaAdView;
import cn.ralvotor.ad.Logout;
import cn.ralvotor.ad.e.LoginResult;
import cn.ralvotor.ad.g.HttpClient;
import cn.ralvotor.ad.g.Login;
import cn.ralvotor.ad.h.AppMediaLog;

/**
 * 广告横幅视图，负责检查广告开关、登录以及展示广告
 */
public class Banner extends RelativeLayout {
	
	// 默认的广告结果回调
	AdListener defaultListener = new DefaultListener(this);
	
	// 广告结果回调
	AdListener listener;
	
	boolean adShown = false;
	
	// 登录状态(无需频繁地登录)
	private static boolean loggedIn = false;
	
	// 失去窗口焦点时是否需要注销登录
	boolean needsRelease = false;
	
	/**
	 * Set by checkFlag from the second field of the flag response before the result is posted;
	 * showPartnerAd passes it to the partner view.
	 */
	String adSpaceId = "";
	
	/* package */Context context;
	
	private Handler handler = new BannerHandler(this);
	
	public Banner(Context context) {
		super(context);
		this.context = context;
		new CheckFlagThread(this).start();
	}
	
	public Banner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		new CheckFlagThread(this).start();
	}
	
	/*
	 * 通过handler发送消息：0表示可以展示广告，1表示失败
	 */
	/* package */final void postMessage(int result, Object obj) {
		Message msg = new Message();
		msg.what = result;
		msg.obj = obj;
		handler.sendMessage(msg);
	}
	
	/* 用合作广告替换当前内容 */
	static void showPartnerAd(Banner banner) {
		try {
			// The context must be an Activity; otherwise the cast throws before removeAllViews, the
			// current content stays and the failure is reported.
			com.a.a.a.b.a_2 partnerView = new com.a.a.a.b.a_2((Activity) banner.context, banner.adSpaceId);
			banner.removeAllViews();
			banner.addView(partnerView);
			partnerView.a(new PartnerAdListener(banner));
		} catch (Exception e1) {
			DefaultListener.listenerOf(banner).onReceiveAdFailed(banner);
		}
	}
	
	/* 请求flag.do判断是否需要展示广告，需要时先登录，再通过handler通知结果 */
	/* package */final boolean checkFlag() {
		try {
			String url = "http://www.ralvotor.cn/add/adrequest/flag.do";
			String response = HttpClient.getInstance(context).post(url, "");
			// A null response returns false without posting any message, unlike the other failure
			// paths, which all post 1.
			if (response == null) {
				return false;
			}
			// The response is split on commas, then each part on a colon, keeping the text after
			// the colon: for "x:1,y:42", pubEnable is "1" and adSpaceId is "42". A response
			// without these separators throws, is caught, and is posted as failure 1.
			String[] args = response.split(",");
			String pubEnable = (args[0].split(":"))[1];
			if (pubEnable.equals("1")) {
				adSpaceId = (args[1].split(":"))[1];
				if (!loggedIn) {
					LoginResult result = Login.getInstance(context).login(context);
					if (result != null && result.getCode() == 0) {
						Login.getInstance(context).setSession(result.getSession());
						AppMediaLog.d("login success");
						loggedIn = true;
					} else {
						AppMediaLog.e("login failure");
						loggedIn = false;
					}
				}
				// Checked again after the login block, so a fresh login and one remembered from
				// earlier take the same path. The method returns true whenever the flag is
				// enabled, even when the message posted is failure 1.
				if (!loggedIn) {
					postMessage(1, null);
				} else {
					postMessage(0, null);
				}
				return true;
			}
		} catch (Exception e1) {
		}
		postMessage(1, null);
		return false;
	}
	
	/* 用AppMedia自己的广告视图替换当前内容 */
	static void showAppMediaAd(Banner banner) {
		try {
			AppMediaAdView adView = new AppMediaAdView(banner.context);
			banner.removeAllViews();
			banner.addView(adView);
			adView.requestAd(new AppMediaAdListener(banner));
		} catch (Exception e1) {
			DefaultListener.listenerOf(banner).onReceiveAdFailed(banner);
		}
	}
	
	public final void setListener(AdListener listener) {
		this.listener = listener;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent evt) {
		return super.onInterceptTouchEvent(evt);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		
		// Every focus gain while visible sends a new flag request; the login step is skipped as
		// long as loggedIn is still true.
		if (hasWindowFocus) {
			if (getVisibility() == View.VISIBLE) {
				new CheckFlagThread(this).start();
			}
		} else {
			// Logs out only when needsRelease is set; clearing loggedIn makes the next check log
			// in again.
			if (loggedIn && needsRelease) {
				Logout.logout(context);
				loggedIn = false;
			}
		}
	}
}
