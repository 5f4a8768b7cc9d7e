/*
 * Fails fast with IllegalStateException when Login.appId is null or empty.
 */
package cn.ralvotor.ad.c;

import cn.ralvotor.ad.g.Login;

/**
 * 检查AppMedia的AppId是否已设置
 */
public class AppMedia {

	public void checkAppId() {
		if (Login.appId == null || Login.appId.isEmpty()) {
			throw new IllegalStateException("AppMedia app id is not set");
		}
	}
}
