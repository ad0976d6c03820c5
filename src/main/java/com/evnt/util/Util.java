/*
 * String helper that treats null and zero-length strings alike as empty; whitespace still counts
 * as content.
 */
package com.evnt.util;

public class Util {

	public static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
