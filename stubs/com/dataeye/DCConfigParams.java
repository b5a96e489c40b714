/*
 * update reads the parameters from local SharedPreferences, not a server, so DCAgent.initConfig
 * must have set the context first.
 */
package com.dataeye;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the DataEye SDK: the online parameters, as cached in the app's
 * SharedPreferences ("DCConfigParams").
 */
public class DCConfigParams {
	private static ConfigParamsUpdateListener sListener;
	private static Map<String, ?> sParams = new HashMap<String, Object>();

	public static void setConfigParamsUpdateListener(ConfigParamsUpdateListener listener) {
		sListener = listener;
	}

	public static void update() {
		sParams = DCAgent.sContext.getSharedPreferences("DCConfigParams", 0).getAll();
		if (sListener != null)
			sListener.callback();
	}

	public static int getParameterInt(String key, int defaultValue) {
		Object value = sParams.get(key);
		return value == null ? defaultValue : Integer.parseInt(value.toString());
	}

	public static String getParameterString(String key, String defaultValue) {
		Object value = sParams.get(key);
		return value == null ? defaultValue : value.toString();
	}
}
