/*
 * Reads string values from the app's default shared preferences.
 */
package com.tordevik.volunteer.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class AppSettings {

	public static String getString(Context context, String key, String defValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
	}

	//登录用户名
	public static String getUserName(Context context) {
		// Returns an empty string when no user name is stored.
		return getString(context, "username", "");
	}

}
