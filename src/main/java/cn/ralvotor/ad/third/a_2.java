package cn.ralvotor.ad.third;

import android.view.View;

/**
 * 广告结果回调
 */
public interface a_2 {

	void onReceiveAdSuccess(View view);

	void onReceiveAdFailed(View view);
}
