/*
 * Thin wrappers over android.util.Log that take the caller's tag.
 */
package com.adsmogo.util;

import android.util.Log;

/**
 * 日志输出
 */
public class L {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
