package com.adsmogo.adapters.sdk;

import java.util.TimerTask;

/**
 * MobWIN的超时任务：通知适配器的Handler
 */
class c_2 extends TimerTask {

	private final MobWINAdapter adapter;

	c_2(MobWINAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.handler.sendEmptyMessage(0);
	}
}
