/*
 * Reports the result of a GameInterface billing request: it shows a toast through AppHelper and
 * forwards the outcome to native code, always with code -1.
 */
package org.cocos2dx.cpp;

import cn.cmgame.billing.api.GameInterface;

public class AndPayCallback implements GameInterface.IPayCallback {

	@Override
	public void onResult(int resultCode, String billingIndex, Object obj) {
		// Code 1 is success and 2 is failure; any other code counts as a cancel.
		switch (resultCode) {
		case 1:
			AppHelper.showText("\u8d2d\u4e70\u6210\u529f\uff01");
			PayHelper.nativeOnPaySuccessful(-1);
			break;
		case 2:
			AppHelper.showText("\u8d2d\u4e70\u5931\u8d25\uff01");
			PayHelper.nativeOnPayFailed(-1);
			break;
		default:
			AppHelper.showText("\u8d2d\u4e70\u53d6\u6d88\uff01");
			PayHelper.nativeOnPayCanceled(-1);
			break;
		}

	}

}
