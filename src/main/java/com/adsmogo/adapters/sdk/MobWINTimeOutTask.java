/*
 * As a TimerTask it runs on its Timer's thread, not the main one, so it only sends message 0 to
 * the adapter's handler.
 */
package com.adsmogo.adapters.sdk;

import java.util.TimerTask;

/**
 * MobWIN的超时任务：通知适配器的Handler
 */
class MobWINTimeOutTask extends TimerTask {

	private final MobWINAdapter adapter;

	MobWINTimeOutTask(MobWINAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.handler.sendEmptyMessage(0);
	}
}
