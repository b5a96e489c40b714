/*
 * Starts the activity once. It checks that onCreate filled AppHelper's statics and created
 * PayHelper's instance, and that start-up reached DataEye and the native side. It then follows
 * DataEye's pending reports and the Utils resumed flag through pause, resume and destroy.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dataeye.DCAgent;
import com.unicom.dcLoader.Utils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startFillsTheHelpersAndTheLifecycleReachesThem() {
		// Cleared first, so the non-null check below proves this start created the instance.
		PayHelper.s_instance = null;
		ActivityController<AppActivity> controller = Launch.start("460010123456789");

		assertSame(controller.get(), AppHelper.sAppActivity);
		// IMSI prefix 46001 parses to operator 2.
		assertEquals(2, AppHelper.s_operatorsID);
		assertEquals("2", DataLogHelper.getOperators());
		// Channel and login type come from the manifest's meta-data.
		assertEquals("10001", DataLogHelper.getChannelID());
		assertEquals("1", DataLogHelper.getLoginType());
		assertTrue(PayHelper.s_instance != null);
		// These start-up reports are already uploaded by the time setup returns.
		assertEquals(List.of("DCAgent.initConfig[YOUR_DATAEYE_APP_ID, 10001]",
				"DCAccount.setAccountType[0]", "DCAgent.onResume[]"), Launch.logged("DataEye"));
		assertEquals(List.of("nativeDataOnUpdate[]"), ShadowPayHelper.calls);
		assertTrue(Utils.getInstances().resumed);

		controller.pause();
		assertFalse(Utils.getInstances().resumed);
		// The pause report stays pending and is not uploaded.
		assertEquals(List.of("DCAgent.onPause[]"), DCAgent.reports);
		controller.resume();
		assertTrue(Utils.getInstances().resumed);
		controller.pause().stop().destroy();
		// Only the exit report is pending, so the earlier pause and resume reports were uploaded
		// before it was queued.
		assertEquals(List.of("DCAgent.onKillProcessOrExit[]"), DCAgent.reports);
	}
}
