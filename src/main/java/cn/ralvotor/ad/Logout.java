/*
 * Ends the session on the server, then clears it locally.
 */
package cn.ralvotor.ad;

import android.content.Context;

import cn.ralvotor.ad.g.HttpClient;
import cn.ralvotor.ad.g.Login;

/**
 * AppMedia注销登录
 */
public class Logout {

	public static void logout(Context context) {
		HttpClient.getInstance(context).post("http://www.ralvotor.cn/add/adrequest/logout.do", "session=" + Login.getInstance(context).session);
		// Runs whether or not the post succeeded, because the post's result is ignored.
		Login.getInstance(context).session = null;
	}
}
