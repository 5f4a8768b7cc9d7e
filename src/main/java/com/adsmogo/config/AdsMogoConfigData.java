/*
 * Wraps the layout's Extra so that config readers can reach it.
 */
package com.adsmogo.config;

import com.adsmogo.model.obj.Extra;

public class AdsMogoConfigData {

	private final Extra extra;

	public AdsMogoConfigData(Extra extra) {
		this.extra = extra;
	}

	public Extra getExtra() {
		return extra;
	}
}
