/*
 * Sets up the Robolectric application as a phone: it grants the phone-state permission and sets a
 * SIM's IMSI. It then clears the shared recorders and resets each billing class to result 2, so
 * every start begins alike. Finally it builds AppActivity through its full start-up. Tests share
 * start, idle and logged, and the run test prints the resulting state.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.dataeye.DCAgent;
import com.unicom.dcLoader.Utils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts AppActivity under Robolectric: the README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	/** AppActivity launched as Android does, with the phone-state permission and a SIM of the given IMSI. */
	static ActivityController<AppActivity> start(String imsi) {
		Application app = RuntimeEnvironment.getApplication();
		// Permission and IMSI are set before buildActivity because onCreate reads the operator
		// straight away.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
		// These statics outlive a single test, so each start empties the records and puts every
		// billing result back to 2.
		ShadowPayHelper.calls.clear();
		DCAgent.reports.clear();
		GameInterface.setResult(2);
		Utils.setResult(2);
		EgamePay.setResult(2);
		// setup() drives create, start, postCreate, resume and visible, so the helpers have seen
		// onCreate and onResume when this returns.
		return Robolectric.buildActivity(AppActivity.class).setup();
	}

	/**
	 * Runs every task queued on the main looper. Tests call it before checking a toast, dialog or
	 * window flags.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What went to the log under the tag, as the stand-ins upload or request it. */
	static List<String> logged(String tag) {
		// A new list on each call, so callers may change it; DataLogHelperTest appends to it.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	@Test
	public void run() {
		ActivityController<AppActivity> controller = start("460010123456789");
		System.out.println("operator " + DataLogHelper.getOperators() + ", channel "
				+ DataLogHelper.getChannelID() + ", login type " + DataLogHelper.getLoginType()
				+ ", network " + DataLogHelper.getNetworkType());
		System.out.println("DataEye uploaded: " + logged("DataEye"));
		// Pausing, stopping and destroying pass through the helpers, so the next print also shows
		// whatever was uploaded on the way out.
		controller.pause().stop().destroy();
		System.out.println("DataEye uploaded at exit: " + logged("DataEye"));
		System.out.println("native calls: " + ShadowPayHelper.calls);
	}
}
