package org.cocos2dx.cpp;

public class PhoneUtil {
	/**
	 * @return "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" none
	 *         or unknown, by the IMSI's MCC+MNC
	 */
	public static String getMobileByIMSI(String imsi) {
		if (imsi == null || imsi.length() < 5)
			return "0";
		// Only the first five characters are compared, e.g. "460010123456789" gives "46001" and so
		// "2". Null or shorter input gives "0" above.
		switch (imsi.substring(0, 5)) {
		case "46000":
		case "46002":
		case "46004":
		case "46007":
		case "46008":
			return "1";
		case "46001":
		case "46006":
		case "46009":
			return "2";
		case "46003":
		case "46005":
		case "46011":
			return "3";
		default:
			return "0";
		}
	}
}
