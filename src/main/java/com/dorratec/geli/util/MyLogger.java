package com.dorratec.geli.util;

import android.util.Log;

/**
 * Writes to Android's log under one tag.
 */
public class MyLogger {

	private String tag;

	private MyLogger(String tag) {
		this.tag = tag;
	}

	public static MyLogger getLogger(String tag) {
		return new MyLogger(tag);
	}

	public void e(String message) {
		Log.e(tag, message);
	}
}
