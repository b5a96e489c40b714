package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for China Mobile's billing SDK, not rebuilt: a purchase answers
 * through its callback with the item code it got, unpaid (2) unless a test set
 * another result (1 paid, 3 cancelled).
 */
public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	private static int sResult = 2;

	public static void setResult(int resultCode) {
		sResult = resultCode;
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Context context, boolean useSms,
			boolean isRepeated, String billingIndex, String cpParam,
			IPayCallback callback) {
		Log.i("GameInterface", "doBilling " + billingIndex);
		callback.onResult(sResult, billingIndex, null);
	}
}
