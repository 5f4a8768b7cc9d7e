/*
 * Base for per-platform adapters. The layout calls handle once after building an adapter, finish
 * before replacing it, and click when the layout is clicked. The base keeps a 12 second timer on
 * the main looper. When it expires it calls requestTimeOut, which logs and reports a failure
 * without a view.
 */
package com.adsmogo.adapters;

import android.os.Handler;
import android.os.Looper;

import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;

import java.lang.ref.WeakReference;

/**
 * 所有广告平台适配器的基类
 */
public abstract class AdsMogoAdapter {

	public WeakReference<AdsMogoLayout> adMogoLayoutReference;

	public AdsMogoCoreListener adsMogoCoreListener;

	private final Ration ration;

	// 超时计时器，在主线程执行
	private final Handler timerHandler = new Handler(Looper.getMainLooper());

	private final Runnable timeOutTask = new Runnable() {
		@Override
		public void run() {
			requestTimeOut();
		}
	};

	public AdsMogoAdapter(AdsMogoLayout adsMogoLayout, Ration ration) {
		adMogoLayoutReference = new WeakReference<AdsMogoLayout>(adsMogoLayout);
		adsMogoCoreListener = adsMogoLayout;
		this.ration = ration;
	}

	public Ration getRation() {
		return ration;
	}

	public abstract void handle();

	public abstract void finish();

	public abstract Ration click();

	public void requestTimeOut() {
		L.e("AdsMOGO SDK", "request is time out");
		// The failure carries no view, so the layout has nothing to remove.
		if (adsMogoCoreListener != null) {
			adsMogoCoreListener.requestAdFail(null);
		}
	}

	// 12秒后执行超时任务
	protected void startTimer() {
		// Each call queues another run, but shoutdownTimer removes every pending post of this one
		// Runnable at once.
		timerHandler.postDelayed(timeOutTask, 12 * 1000);
	}

	protected void shoutdownTimer() {
		timerHandler.removeCallbacks(timeOutTask);
	}
}
