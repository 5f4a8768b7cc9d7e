/*
 * Writes debug and error lines under the fixed tag AppMedia, which the tests read.
 */
package cn.ralvotor.ad.h;

import android.util.Log;

/**
 * AppMedia日志
 */
public class AppMediaLog {

	public static void d(String msg) {
		Log.d("AppMedia", msg);
	}

	public static void e(String msg) {
		Log.e("AppMedia", msg);
	}
}
