package cn.ralvotor.ad;

import android.content.Context;

import cn.ralvotor.ad.g.b_2;
import cn.ralvotor.ad.g.d;

/**
 * AppMedia注销登录
 */
public class l {

	public static void b(Context context) {
		d.a(context).a("http://www.ralvotor.cn/add/adrequest/logout.do", "session=" + b_2.a(context).session);
		b_2.a(context).session = null;
	}
}
