/*
 * Gender values that an app passes to AdsMogoTargeting.setGender.
 */
package com.adsmogo.util;

public enum Gender {
	UNKNOWN, MALE, FEMALE
}
