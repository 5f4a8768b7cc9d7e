package cn.ralvotor.ad.g;

import android.content.Context;

import cn.ralvotor.ad.e.g;

/**
 * AppMedia登录：AppId与会话
 */
public class b_2 {

	// AppMedia的AppId，由AppMediaAdapter设置
	public static String a;

	private static b_2 instance;

	// 登录后的会话
	public String session;

	public static synchronized b_2 a(Context context) {
		if (instance == null) {
			instance = new b_2();
		}
		return instance;
	}

	// 响应格式：code:<n>,session:<s>
	public g b(Context context) {
		String response = d.a(context).a("http://www.ralvotor.cn/add/adrequest/login.do", "appid=" + a);
		if (response == null) {
			return null;
		}
		String[] args = response.split(",");
		return new g(Integer.parseInt(args[0].substring(args[0].indexOf(':') + 1)),
				args[1].substring(args[1].indexOf(':') + 1));
	}

	public void a(String session) {
		this.session = session;
	}
}
