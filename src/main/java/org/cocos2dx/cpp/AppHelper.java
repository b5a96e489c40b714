/*
 * Base for the activity's helpers, with empty lifecycle hooks to override. It also holds statics
 * that AppActivity.onCreate fills, plus toast and debug-only log utilities; showText needs
 * sAppActivity set first.
 */
package org.cocos2dx.cpp;

import android.util.Log;
import android.widget.Toast;

import com.ralvonor.cffire.hw.BuildConfig;

public class AppHelper {
	static AppActivity sAppActivity = null;
	static String s_channelID = "";
	static int s_operatorsID = 0;
	static String s_loginType = "";

	public void onCreate() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public static void showText(String text) {
		Toast.makeText(sAppActivity, text, Toast.LENGTH_SHORT).show();
	}

	public static void logDebug(String msg) {
		if (BuildConfig.DEBUG)
			Log.d("AppHelper", msg);
	}
}
