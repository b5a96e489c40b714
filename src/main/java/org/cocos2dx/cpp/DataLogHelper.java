/*
 * Wraps the DataEye analytics SDK. Lifecycle hooks start, pause and flush the agent, and static
 * methods give native code direct calls for levels, accounts, items, coins, payments, events and
 * remote config values. onCreate must run first, because it initializes DCAgent with the activity
 * and channel held by AppHelper. When remote parameters refresh, native code is told through
 * nativeDataOnUpdate, so it can re-read them with getIntData or getStringData.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.dataeye.ConfigParamsUpdateListener;
import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCConfigParams;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;

public class DataLogHelper extends AppHelper {
	@Override
	public void onCreate() {
		DCAgent.setReportMode(2);
		DCAgent.initConfig(sAppActivity, "YOUR_DATAEYE_APP_ID", s_channelID);
		DCAgent.setUploadInterval(30);
		DCAccount.setAccountType(0);
		// The listener is registered before update() so that the refresh fires initNetworkData and
		// the native notification. initNetworkData also runs once directly, so it doesn't wait for
		// the refresh.
		DCConfigParams.setConfigParamsUpdateListener(new ConfigParamsUpdateListener() {

			@Override
			public void callback() {
				initNetworkData();
				nativeDataOnUpdate();
			}
		});

		DCConfigParams.update();
		initNetworkData();
	}

	void initNetworkData() {
	}

	@Override
	public void onResume() {
		DCAgent.onResume(sAppActivity);
		// Sends pending events as soon as the activity resumes, without waiting for the periodic
		// upload.
		DCAgent.uploadNow();
	}

	@Override
	public void onPause() {
		DCAgent.onPause(sAppActivity);
	}

	@Override
	public void onDestroy() {
		// Uploads before onKillProcessOrExit, so events queued during the session go out before
		// the agent shuts down.
		DCAgent.uploadNow();
		DCAgent.onKillProcessOrExit();
	}

	public static String getLoginType() {
		return s_loginType;
	}

	private String getVersionName() {
		String version = "";
		try {
			PackageManager manager = sAppActivity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(
					sAppActivity.getPackageName(), 0);
			version = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Reads the SIM subscriber ID, logs it and passes it unchanged to PhoneUtil.getMobileByIMSI.
	 * The ID can be null when no SIM is available, and that null is passed on too.
	 */
	public static String getIMSIID() {
		TelephonyManager telephonyManager = (TelephonyManager) sAppActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telephonyManager.getSubscriberId();
		logDebug("imsi" + imsi);
		return PhoneUtil.getMobileByIMSI(imsi);
	}

	/**
	 * 
	 * @return ChannelID
	 */
	public static String getChannelID() {
		return s_channelID;
	}

	public static void startLevel(String levelId) {
		DCLevels.begin(levelId);
	}

	/**
	 * Completing or failing a level uploads at once, unlike startLevel, so the outcome is recorded
	 * even if the game closes right after.
	 */
	public static void passLevel(String levelID) {
		DCLevels.complete(levelID);
		DCAgent.uploadNow();
	}

	public static void failLevel(String levelID) {
		DCLevels.fail(levelID, "");
		DCAgent.uploadNow();
	}

	public static void loginPlayer(String accountID) {
		// The account key is the DataEye UID with the game account ID appended; UID "abc" and
		// account "42" give "abc42". The same game account on two devices therefore logs in as two
		// accounts.
		DCAccount.login(DCAgent.getUID() + accountID);
	}

	public static void logoutPlayer() {
		DCAccount.logout();
	}

	public static void setPlayerLevel(int level) {
		DCAccount.setLevel(level);
	}

	public static void buyItem(String itemID, String itemType, int itemCount,
			int virtualCurrency, String currencyType, String consumePoint) {
		DCItem.buy(itemID, itemType, itemCount, virtualCurrency, currencyType,
				consumePoint);
	}

	public static void buyItemInLevel(String itemID, String itemType,
			int itemCount, int virtualCurrency, String currencyType,
			String consumePoint, String levelID) {
		DCItem.buyInLevel(itemID, itemType, itemCount, virtualCurrency,
				currencyType, consumePoint, levelID);
	}

	public static void getItem(String itemID, String itemType, int itemCount,
			String reason) {
		DCItem.get(itemID, itemType, itemCount, reason);
	}

	public static void getItemInLevel(String itemID, String itemType,
			int itemCount, String reason, String levelID) {
		DCItem.getInLevel(itemID, itemType, itemCount, reason, levelID);
	}

	public static void useItem(String itemID, String itemType, int itemCount,
			String reason) {
		DCItem.consume(itemID, itemType, itemCount, reason);
	}

	public static void useItemInLevel(String itemID, String itemType,
			int itemCount, String reason, String levelID) {
		DCItem.consumeInLevel(itemID, itemType, itemCount, reason, levelID);
	}

	public static void setCoinCount(int count, String coinType) {
		DCCoin.setCoinNum(count, coinType);
	}

	/**
	 * Turns a signed change into one event. Delta 5 with total 25 records a gain of 5, delta -5
	 * with total 15 records a loss of 5 (the magnitude), and delta 0 records nothing.
	 */
	public static void addCoin(int deltaCount, int total, String coinType,
			String reason) {
		if (deltaCount > 0)
			DCCoin.gain(reason, coinType, deltaCount, total);
		else if (deltaCount < 0)
			DCCoin.lost(reason, coinType, Math.abs(deltaCount), total);
	}

	public static void addCoinInLevel(int deltaCount, int total,
			String coinType, String reason, String levelID) {
		if (deltaCount > 0)
			DCCoin.gainInLevel(reason, coinType, deltaCount, total, levelID);
		else if (deltaCount < 0)
			DCCoin.lostInLevel(reason, coinType, Math.abs(deltaCount), total,
					levelID);
	}

	public static void paySuccess(String orderID, String payID, int price,
			String paymentType) {
		// The currency is always recorded as CNY, and the upload is forced so the payment isn't
		// held in the queue.
		DCVirtualCurrency.paymentSuccess(orderID, payID, price, "CNY", paymentType);
		DCAgent.uploadNow();
	}

	public static void paySuccessInLevel(String orderID, String payID,
			int price, String paymentType, String levelID) {
		DCVirtualCurrency.paymentSuccessInLevel(orderID, payID, price, "CNY",
				paymentType, levelID);
		DCAgent.uploadNow();
	}

	public static void onEvent(String eventID) {
		DCEvent.onEvent(eventID);
	}

	public static void onEvent(String eventID, String eventLabel) {
		DCEvent.onEvent(eventID, eventLabel);
	}

	public static int getIntData(String keyName, int defaultValue) {
		return DCConfigParams.getParameterInt(keyName, defaultValue);
	}

	/**
	 * Returns the remote value for keyName, or defaultValue when the config has none, and logs all
	 * three together.
	 */
	public static String getStringData(String keyName, String defaultValue) {
		String result = DCConfigParams.getParameterString(keyName, defaultValue);
		logDebug("keyName:" + keyName + "defaultValue" + defaultValue
				+ "result:" + result);
		return result;
	}

	public static String getOperators() {
		return "" + s_operatorsID;
	}

	/**
	 * Returns 2 for Wi-Fi, 1 for mobile data, and 0 when there is no active network or it is of
	 * another type.
	 */
	public static int getNetworkType() {
		int type = 0;
		ConnectivityManager connectMgr = (ConnectivityManager) sAppActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectMgr.getActiveNetworkInfo();
		if (info != null) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				type = 2;
			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				type = 1;
			}
		}
		logDebug("network type:" + type);
		return type;
	}

	private static native void nativeDataOnUpdate();
}
