/*
 * Callbacks for an ad's outcome, each receiving the view concerned.
 */
package cn.ralvotor.ad.third;

import android.view.View;

/**
 * 广告结果回调
 */
public interface AdListener {

	void onReceiveAdSuccess(View view);

	void onReceiveAdFailed(View view);
}
