package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for China Telecom's billing SDK, not rebuilt: a purchase answers
 * through its listener with the parameters it got, unpaid (error -1) unless a
 * test set another result (1 paid, 3 cancelled).
 */
public class EgamePay {
	private static int sResult = 2;

	public static void setResult(int result) {
		sResult = result;
	}

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params,
			EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params);
		if (sResult == 1)
			listener.paySuccess(params);
		else if (sResult == 3)
			listener.payCancel(params);
		else
			listener.payFailed(params, -1);
	}
}
