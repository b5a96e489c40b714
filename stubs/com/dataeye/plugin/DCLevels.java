package com.dataeye.plugin;

import com.dataeye.DCAgent;

/** Stand-in for the DataEye SDK's level plug-in: level reports, kept by DCAgent. */
public class DCLevels {
	public static void begin(String levelId) {
		DCAgent.report("DCLevels.begin", levelId);
	}

	public static void complete(String levelId) {
		DCAgent.report("DCLevels.complete", levelId);
	}

	public static void fail(String levelId, String reason) {
		DCAgent.report("DCLevels.fail", levelId, reason);
	}
}
