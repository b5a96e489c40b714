package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for China Unicom's billing SDK, not rebuilt: a purchase answers
 * through its listener with the pay code it got, unpaid (flag 2) unless a test
 * set another flag (1 paid, 3 cancelled).
 */
public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String payCode, int flag, int flag2, String error);
	}

	private static final Utils sInstance = new Utils();
	private static int sFlag = 2;
	public boolean resumed = false;

	public static Utils getInstances() {
		return sInstance;
	}

	public static void setResult(int flag) {
		sFlag = flag;
	}

	public void onResume(Context context) {
		resumed = true;
	}

	public void onPause(Context context) {
		resumed = false;
	}

	public void pay(Context context, String payCode,
			UnipayPayResultListener listener) {
		Log.i("Utils", "pay " + payCode);
		listener.PayResult(payCode, sFlag, 0, sFlag == 2 ? "no billing service" : "");
	}
}
