/*
 * Holds exactly one config data entry, which it returns as the current one.
 */
package com.adsmogo.config;

public class AdsMogoConfigDataList {

	private final AdsMogoConfigData curConfigData;

	public AdsMogoConfigDataList(AdsMogoConfigData curConfigData) {
		this.curConfigData = curConfigData;
	}

	public AdsMogoConfigData getCurConfigData() {
		return curConfigData;
	}
}
