/*
 * Keeps the appId that callers set and the session of one shared Login. It gets a session by
 * posting the appId and parsing the reply.
 */
package cn.ralvotor.ad.g;

import android.content.Context;

import cn.ralvotor.ad.e.LoginResult;

/**
 * AppMedia登录：AppId与会话
 */
public class Login {

	// AppMedia的AppId，由AppMediaAdapter设置
	public static String appId;

	private static Login instance;

	// 登录后的会话
	public String session;

	public static synchronized Login getInstance(Context context) {
		if (instance == null) {
			instance = new Login();
		}
		return instance;
	}

	// 响应格式：code:<n>,session:<s>
	public LoginResult login(Context context) {
		String response = HttpClient.getInstance(context).post("http://www.ralvotor.cn/add/adrequest/login.do", "appid=" + appId);
		if (response == null) {
			return null;
		}
		// Example: "code:0,session:abc" splits into "code:0" and "session:abc", and the text after
		// each first colon gives code 0 and session "abc".
		String[] args = response.split(",");
		return new LoginResult(Integer.parseInt(args[0].substring(args[0].indexOf(':') + 1)),
				args[1].substring(args[1].indexOf(':') + 1));
	}

	public void setSession(String session) {
		this.session = session;
	}
}
