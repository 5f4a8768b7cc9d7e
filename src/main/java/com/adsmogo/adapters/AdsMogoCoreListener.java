/*
 * Interface through which adapters report results. The tests expect type to equal the ration type.
 */
package com.adsmogo.adapters;

import android.view.ViewGroup;

/**
 * 各广告平台适配器向核心报告请求结果的接口
 */
public interface AdsMogoCoreListener {

	void requestAdSuccess(ViewGroup view, int type);

	void requestAdFail(ViewGroup view);
}
