/*
 * Container view that runs one adapter at a time. handleRation finishes the old adapter, builds a
 * new one from ration.type and calls its handle. Adapters report back through requestAdSuccess and
 * requestAdFail, and a click on the layout goes to whichever adapter is running.
 */
package com.adsmogo.adview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adapters.AdsMogoCoreListener;
import com.adsmogo.adapters.sdk.AirAdAdapter;
import com.adsmogo.adapters.sdk.AppMediaAdapter;
import com.adsmogo.adapters.sdk.MobWINAdapter;
import com.adsmogo.adapters.sdk.SmartMADAdapter;
import com.adsmogo.adapters.sdk.YoumiAdapter;
import com.adsmogo.config.AdsMogoConfigCenter;
import com.adsmogo.model.obj.Extra;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.L;

import org.json.JSONException;

import java.lang.ref.WeakReference;

/**
 * 广告布局：按Ration创建对应平台的适配器并展示其广告
 */
public class AdsMogoLayout extends RelativeLayout implements AdsMogoCoreListener {

	public WeakReference<Activity> activityReference;

	public AdsMogoConfigCenter configCenter;

	// 当前运行的适配器
	private AdsMogoAdapter adapter;

	public AdsMogoLayout(Activity activity, int adType, Extra extra) {
		super(activity);
		activityReference = new WeakReference<Activity>(activity);
		configCenter = new AdsMogoConfigCenter(adType, extra);
		// Reads the adapter field at click time, so clicks reach the adapter that handleRation
		// installed last. Before any adapter exists, a click does nothing.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adapter != null) {
					Ration ration = adapter.click();
					L.d("AdsMOGO SDK", "click type " + ration.type + ", key " + ration.key);
				}
			}
		});
	}

	/**
	 * 结束上一个适配器，按ration.type创建新的适配器并请求广告
	 */
	public void handleRation(Ration ration) {
		if (adapter != null) {
			adapter.finish();
		}
		// Cleared first, so an unknown type or a rejected key leaves no adapter behind for clicks
		// or the next finish.
		adapter = null;
		try {
			switch (ration.type) {
			case 6:
				adapter = new MobWINAdapter(this, ration);
				break;
			case 24:
				adapter = new YoumiAdapter(this, ration);
				break;
			case 26:
				adapter = new SmartMADAdapter(this, ration);
				break;
			case 32:
				adapter = new AirAdAdapter(this, ration);
				break;
			case 36:
				adapter = new AppMediaAdapter(this, ration);
				break;
			default:
				L.e("AdsMOGO SDK", "unknown type " + ration.type);
				requestAdFail(null);
				return;
			}
		} catch (JSONException e) {
			L.e("AdsMOGO SDK", "bad key: " + e.getMessage());
			requestAdFail(null);
			return;
		}
		adapter.handle();
	}

	@Override
	public void requestAdSuccess(ViewGroup view, int type) {
		L.d("AdsMOGO SDK", "request success, type " + type);
	}

	@Override
	public void requestAdFail(ViewGroup view) {
		// Adapters that fail before adding a view pass null, and then only the log line is
		// written.
		if (view != null) {
			removeView(view);
		}
		L.e("AdsMOGO SDK", "request fail");
	}
}
