package com.dataeye;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the DataEye analytics SDK and its server: each report is kept in
 * order with its values until uploadNow hands them on to the log (tag DataEye).
 */
public class DCAgent {
	static Context sContext;
	public static final List<String> reports = new ArrayList<String>();

	public static void report(String name, Object... values) {
		reports.add(name + Arrays.toString(values));
	}

	public static void setReportMode(int mode) {
	}

	public static void setUploadInterval(int seconds) {
	}

	public static void initConfig(Context context, String appId, String channelId) {
		sContext = context;
		report("DCAgent.initConfig", appId, channelId);
	}

	public static void onResume(Context context) {
		report("DCAgent.onResume");
	}

	public static void onPause(Context context) {
		report("DCAgent.onPause");
	}

	public static void onKillProcessOrExit() {
		report("DCAgent.onKillProcessOrExit");
	}

	public static void uploadNow() {
		for (String report : reports)
			Log.i("DataEye", report);
		reports.clear();
	}

	/** One id per installation, kept in the app's SharedPreferences. */
	public static String getUID() {
		SharedPreferences prefs = sContext.getSharedPreferences("DCAgent", 0);
		String uid = prefs.getString("uid", null);
		if (uid == null) {
			uid = UUID.randomUUID().toString();
			prefs.edit().putString("uid", uid).apply();
		}
		return uid;
	}
}
