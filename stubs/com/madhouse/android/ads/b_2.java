/* Stand-in for the SmartMAD SDK's settings, not the real SDK. */
package com.madhouse.android.ads;

public class b_2 {

	static String appId;
	static String age;
	static String gender;

	public static void a(String id) {
		appId = id;
	}

	public static void b(String userAge) {
		age = userAge;
	}

	public static void c(String userGender) {
		gender = userGender;
	}
}
