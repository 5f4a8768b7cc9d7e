package cn.ralvotor.ad.h;

import android.util.Log;

/**
 * AppMedia日志
 */
public class e {

	public static void a(String msg) {
		Log.d("AppMedia", msg);
	}

	public static void b(String msg) {
		Log.e("AppMedia", msg);
	}
}
