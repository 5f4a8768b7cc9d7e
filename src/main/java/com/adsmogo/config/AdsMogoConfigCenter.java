/*
 * Built once per layout from its adType and Extra, and keeps the Extra as the single current
 * config data.
 */
package com.adsmogo.config;

import com.adsmogo.model.obj.Extra;

/**
 * 布局的配置：广告类型(128为全屏)与当前配置数据
 */
public class AdsMogoConfigCenter {

	public AdsMogoConfigDataList adsMogoConfigDataList;

	private final int adType;

	public AdsMogoConfigCenter(int adType, Extra extra) {
		this.adType = adType;
		adsMogoConfigDataList = new AdsMogoConfigDataList(new AdsMogoConfigData(extra));
	}

	public int getAdType() {
		return adType;
	}
}
