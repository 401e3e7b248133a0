package com.dorratec.geli.util;

public class StringUtil {

	/**
	 * True when the string is neither null nor "".
	 */
	public static boolean isNotEmpty(String str) {
		return str != null && str.length() > 0;
	}
}
