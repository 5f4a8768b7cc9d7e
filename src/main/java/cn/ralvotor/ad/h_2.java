package cn.ralvotor.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import cn.ralvotor.ad.g.b_2;
import cn.ralvotor.ad.g.d;
import cn.ralvotor.ad.third.AdListener;

/**
 * AppMedia自己的广告视图：在后台请求广告，在主线程展示
 */
public class h_2 extends TextView {

	public h_2(Context context) {
		super(context);
	}

	public void a(final AdListener listener) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final String ad = d.a(getContext()).a("http://www.ralvotor.cn/add/adrequest/ad.do",
						"appid=" + b_2.a + "&session=" + b_2.a(getContext()).session);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (ad == null) {
							listener.onReceiveAdFailed(h_2.this);
						} else {
							setText(ad);
							listener.onReceiveAdSuccess(h_2.this);
						}
					}
				});
			}
		}.start();
	}
}
