package com.dorratec.geli.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, kept in SharedPreferences. init() must run before any other call.
 */
public class UserInfoUtil {

	private static final String PREFS_NAME = "user_info";
	private static final String KEY_MUSIC_FLAG = "music_flag";
	private static final String KEY_NOTIFY_FLAG = "notify_flag";

	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}

	private static SharedPreferences getPreferences() {
		return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 0 when never saved.
	 */
	public static int getMusicFlag() {
		return getPreferences().getInt(KEY_MUSIC_FLAG, 0);
	}

	public static void saveMusicFlag(int flag) {
		getPreferences().edit().putInt(KEY_MUSIC_FLAG, flag).commit();
	}

	/**
	 * 0 when never saved.
	 */
	public static int getNotifyFlag() {
		return getPreferences().getInt(KEY_NOTIFY_FLAG, 0);
	}

	public static void saveNotifyFlag(int flag) {
		getPreferences().edit().putInt(KEY_NOTIFY_FLAG, flag).commit();
	}

	/**
	 * The screen's width in pixels.
	 */
	public static int getWidth() {
		return mContext.getResources().getDisplayMetrics().widthPixels;
	}
}
