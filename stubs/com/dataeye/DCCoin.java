/*
 * Each call only appends its name and arguments to DCAgent.reports, and DCAgent.uploadNow later
 * writes them to the log.
 */
package com.dataeye;

/** Stand-in for the DataEye SDK: virtual coin reports, kept by DCAgent. */
public class DCCoin {
	public static void setCoinNum(long total, String coinType) {
		DCAgent.report("DCCoin.setCoinNum", total, coinType);
	}

	public static void gain(String reason, String coinType, long gain, long left) {
		DCAgent.report("DCCoin.gain", reason, coinType, gain, left);
	}

	public static void lost(String reason, String coinType, long lost, long left) {
		DCAgent.report("DCCoin.lost", reason, coinType, lost, left);
	}

	public static void gainInLevel(String reason, String coinType, long gain,
			long left, String levelId) {
		DCAgent.report("DCCoin.gainInLevel", reason, coinType, gain, left, levelId);
	}

	public static void lostInLevel(String reason, String coinType, long lost,
			long left, String levelId) {
		DCAgent.report("DCCoin.lostInLevel", reason, coinType, lost, left, levelId);
	}
}
