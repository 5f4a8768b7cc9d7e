/*
 * Static targeting values shared by every caller. getAge needs setBirthDate to have been called
 * first.
 */
package com.adsmogo.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 应用设置的用户定向信息：性别与生日
 */
public class AdsMogoTargeting {

	private static Gender gender;

	private static GregorianCalendar birthDate;

	public static Gender getGender() {
		return gender;
	}

	public static void setGender(Gender gender) {
		AdsMogoTargeting.gender = gender;
	}

	public static GregorianCalendar getBirthDate() {
		return birthDate;
	}

	public static void setBirthDate(GregorianCalendar birthDate) {
		AdsMogoTargeting.birthDate = birthDate;
	}

	// 生日至今的整年数
	public static int getAge() {
		Calendar now = Calendar.getInstance();
		int age = now.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
		// Month*100+day orders dates within a year, since MONTH counts from 0 and days stay below
		// 100. Example: now March 5 gives 205 and a March 6 birthday gives 206, so one year comes
		// off.
		if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.MONTH) * 100
				+ birthDate.get(Calendar.DAY_OF_MONTH)) {
			age--;
		}
		return age;
	}
}
