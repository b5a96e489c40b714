/*
 * Connects the game's Android activity to its helpers. onCreate first fills AppHelper's shared
 * statics: this activity, the operator number, and the channel and login type from the manifest
 * meta-data. It then builds PayHelper and DataLogHelper and runs their onCreate. Each later
 * lifecycle step goes to both helpers in array order: after the superclass on resume and pause,
 * but before it on destroy.
 */
package org.cocos2dx.cpp;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	private AppHelper[] mHelpers;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppHelper.sAppActivity = this;
		// getIMSIID gives a digit string, e.g. "2" for a SIM starting 46001. Anything non-numeric
		// throws NumberFormatException out of onCreate.
		AppHelper.s_operatorsID = Integer.parseInt(DataLogHelper.getIMSIID());
		try {
			Bundle metaData = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA).metaData;
			// String.valueOf turns a missing key into the text "null". A numeric meta-data value
			// such as 10001 becomes "10001".
			AppHelper.s_channelID = String.valueOf(metaData.get("CHANNEL_ID"));
			AppHelper.s_loginType = String.valueOf(metaData.get("LOGIN_TYPE"));
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		mHelpers = new AppHelper[] { new PayHelper(), new DataLogHelper() };
		for (AppHelper helper : mHelpers)
			helper.onCreate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (AppHelper helper : mHelpers)
			helper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (AppHelper helper : mHelpers)
			helper.onPause();
	}

	@Override
	protected void onDestroy() {
		for (AppHelper helper : mHelpers)
			helper.onDestroy();
		super.onDestroy();
	}

	public void hideSystemUI() {
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
