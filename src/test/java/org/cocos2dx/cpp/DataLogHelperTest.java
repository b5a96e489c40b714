/*
 * Each test starts the activity with a SIM beginning 46001, then drives DataLogHelper's static
 * calls and compares what DataEye received. Reports either went to the "DataEye" log tag
 * (uploaded) or still wait in DCAgent.reports (pending). reported() joins both, so most tests
 * don't depend on when an upload happened. Tests that also assert the pending list is empty show
 * which calls make DataLogHelper upload at once.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dataeye.DCAgent;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DataLogHelperTest {
	/**
	 * Counts the lines start-up itself uploaded (initConfig, setAccountType, onResume), so
	 * reported() can skip them.
	 */
	private int uploadedAtStart;

	@Before
	public void start() {
		Launch.start("460010123456789");
		uploadedAtStart = Launch.logged("DataEye").size();
	}

	/** The reports that DataEye was handed after the start, uploaded first, then pending. */
	private List<String> reported() {
		List<String> reports = Launch.logged("DataEye");
		// subList is a view of the fresh ArrayList that Launch.logged built, so the addAll below
		// appends through it into that list.
		reports = reports.subList(uploadedAtStart, reports.size());
		reports.addAll(DCAgent.reports);
		return reports;
	}

	@Test
	public void levelsAreReportedAndTheirEndsUploaded() {
		DataLogHelper.startLevel("1-1");
		DataLogHelper.passLevel("1-1");
		DataLogHelper.startLevel("1-2");
		DataLogHelper.failLevel("1-2");
		// Nothing is pending here: the pass and fail calls uploaded everything queued, the begin
		// reports included.
		assertEquals(List.of(), DCAgent.reports);
		assertEquals(List.of("DCLevels.begin[1-1]", "DCLevels.complete[1-1]",
				"DCLevels.begin[1-2]", "DCLevels.fail[1-2, ]"), reported());
	}

	@Test
	public void accountIsReportedWithTheInstallationsId() {
		String uid = DCAgent.getUID();
		DataLogHelper.loginPlayer("p7");
		DataLogHelper.setPlayerLevel(5);
		DataLogHelper.logoutPlayer();
		// The account id is the installation's uid with the player id appended directly, with no
		// separator.
		assertEquals(List.of("DCAccount.login[" + uid + "p7]", "DCAccount.setLevel[5]",
				"DCAccount.logout[]"), reported());
	}

	@Test
	public void itemsAreReported() {
		DataLogHelper.buyItem("sword", "weapon", 1, 100, "gold", "shop");
		DataLogHelper.buyItemInLevel("sword", "weapon", 1, 100, "gold", "shop", "1-1");
		DataLogHelper.getItem("gem", "jewel", 2, "chest");
		DataLogHelper.getItemInLevel("gem", "jewel", 2, "chest", "1-1");
		DataLogHelper.useItem("bomb", "tool", 3, "boss");
		DataLogHelper.useItemInLevel("bomb", "tool", 3, "boss", "1-1");
		assertEquals(List.of("DCItem.buy[sword, weapon, 1, 100, gold, shop]",
				"DCItem.buyInLevel[sword, weapon, 1, 100, gold, shop, 1-1]",
				"DCItem.get[gem, jewel, 2, chest]", "DCItem.getInLevel[gem, jewel, 2, chest, 1-1]",
				"DCItem.consume[bomb, tool, 3, boss]",
				"DCItem.consumeInLevel[bomb, tool, 3, boss, 1-1]"), reported());
	}

	@Test
	public void coinsAreReportedAsGainOrLossBySign() {
		// The sign of the amount picks gain or lost, and its absolute value is reported. For
		// example, -3 becomes lost 3. Zero reports nothing, which is why the "none" calls are
		// absent below. The arguments are reordered to reason, type, amount, left.
		DataLogHelper.setCoinCount(50, "gold");
		DataLogHelper.addCoin(5, 55, "gold", "quest");
		DataLogHelper.addCoin(-3, 52, "gold", "shop");
		DataLogHelper.addCoin(0, 52, "gold", "none");
		DataLogHelper.addCoinInLevel(4, 56, "gold", "quest", "1-1");
		DataLogHelper.addCoinInLevel(-6, 50, "gold", "shop", "1-1");
		DataLogHelper.addCoinInLevel(0, 50, "gold", "none", "1-1");
		assertEquals(List.of("DCCoin.setCoinNum[50, gold]", "DCCoin.gain[quest, gold, 5, 55]",
				"DCCoin.lost[shop, gold, 3, 52]", "DCCoin.gainInLevel[quest, gold, 4, 56, 1-1]",
				"DCCoin.lostInLevel[shop, gold, 6, 50, 1-1]"), reported());
	}

	@Test
	public void paymentsAreReportedAndUploaded() {
		// The whole amount 6 arrives as 6.0 with a fixed CNY currency. The empty pending list
		// below shows payments are uploaded at once.
		DataLogHelper.paySuccess("o1", "30000881", 6, "And");
		DataLogHelper.paySuccessInLevel("o2", "30000882", 12, "Wo", "1-1");
		assertEquals(List.of(), DCAgent.reports);
		assertEquals(List.of("DCVirtualCurrency.paymentSuccess[o1, 30000881, 6.0, CNY, And]",
				"DCVirtualCurrency.paymentSuccessInLevel[o2, 30000882, 12.0, CNY, Wo, 1-1]"),
				reported());
	}

	@Test
	public void eventsAreReported() {
		DataLogHelper.onEvent("share");
		DataLogHelper.onEvent("share", "wechat");
		assertEquals(List.of("DCEvent.onEvent[share]", "DCEvent.onEvent[share, wechat]"), reported());
	}

	@Test
	public void onlineParametersComeFromTheUpdate() {
		// The values land in preferences before any update, so the first read still gives the
		// default 3. Only the relaunch's update loads them, calls back into nativeDataOnUpdate,
		// and lets "5" parse to 5.
		RuntimeEnvironment.getApplication().getSharedPreferences("DCConfigParams", 0).edit()
				.putString("lives", "5").putString("notice", "sale").commit();
		assertEquals(3, DataLogHelper.getIntData("lives", 3));
		Launch.start("460010123456789");
		assertEquals(List.of("nativeDataOnUpdate[]"), ShadowPayHelper.calls);
		assertEquals(5, DataLogHelper.getIntData("lives", 3));
		assertEquals("sale", DataLogHelper.getStringData("notice", "none"));
		assertEquals("none", DataLogHelper.getStringData("title", "none"));
	}

	@Test
	public void networkTypeIsTwoOnWifiOneOnMobileAndZeroWithout() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		int[] types = { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE };
		for (int i = 0; i < types.length; i++) {
			shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.CONNECTED, types[i], 0, true, NetworkInfo.State.CONNECTED));
			// Worked through: i=0 is wifi and expects 2, i=1 is mobile and expects 1.
			assertEquals(2 - i, DataLogHelper.getNetworkType());
		}
		shadowOf(manager).setActiveNetworkInfo(null);
		assertEquals(0, DataLogHelper.getNetworkType());
	}

	@Test
	public void operatorComesFromTheSimsPrefix() {
		// The @Before SIM starts 46001, so "2". The cases below cover each prefix group, a non-460
		// IMSI, and null.
		assertEquals("2", DataLogHelper.getIMSIID());
		String[][] cases = { { "460001234567890", "1" }, { "460061234567890", "2" },
				{ "460031234567890", "3" }, { "310260000000000", "0" }, { null, "0" } };
		for (String[] c : cases)
			assertEquals(c[0], c[1], PhoneUtil.getMobileByIMSI(c[0]));
	}
}
