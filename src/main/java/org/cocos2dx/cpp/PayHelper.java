/*
 * Routes purchase requests from native game code to one of three carrier billing SDKs and sends
 * each outcome back through native callbacks. The static entry points only post a Message to
 * PayHandler, so SDK calls and dialogs run on the thread that created this instance, not the
 * caller's. onCreate must run before any of them, because it sets s_instance, which both the
 * static methods and PayHandler use. The SDK is chosen by operator ID, but each purchase is
 * dispatched by s_paymentID, which setPaymentID changes on its own.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.lylib.OBilling;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

public class PayHelper extends AppHelper {
	static PayHelper s_instance = null;
	/**
	 * The default selects the And path. onPay knows only "12", "21" and "31"; any other value
	 * starts no purchase and sends nothing to native code.
	 */
	static String s_paymentID = "12";
	/**
	 * Created in a field initializer, so the Handler binds to the looper of the thread that
	 * constructs PayHelper.
	 */
	private Handler mPayHandler = new PayHandler();
	/**
	 * Stays null if initAndSDK throws or if a different SDK was initialized.
	 */
	private GameInterface.IPayCallback mAndPayCallback = null;

	@Override
	public void onCreate() {
		s_instance = this;

		// Operator 1 and any unrecognized ID both use the And SDK; only 2 and 3 choose the others.
		if (s_operatorsID == 1) // And
			initAndSDK();
		else if (s_operatorsID == 2) // Wo
			initWoSDK();
		else if (s_operatorsID == 3) // AiYouXi
			initAiYouXiSDK();
		else
			initAndSDK();
	}

	@Override
	public void onPause() {
		// Only the Wo SDK gets lifecycle forwarding.
		if (s_operatorsID == 2)
			Utils.getInstances().onPause(sAppActivity);
	}

	@Override
	public void onResume() {
		if (s_operatorsID == 2)
			Utils.getInstances().onResume(sAppActivity);
	}

	void initAndSDK() {
		try {
			GameInterface.initializeApp(sAppActivity);
			OBilling.init(sAppActivity);
			mAndPayCallback = new AndPayCallback();
		} catch (Exception e) {

		}
	}

	void initWoSDK() {
	}

	void initAiYouXiSDK() {
		EgamePay.init(sAppActivity);
	}

	public void onPay(PayInfo payInfo) {
		if (s_paymentID.equals("12"))
			onPayAnd(payInfo);
		else if (s_paymentID.equals("21"))
			onPayWo(payInfo);
		else if (s_paymentID.equals("31"))
			onPayAiYouXi(payInfo);
	}

	/**
	 * Any exception from the billing calls is swallowed, and then no result reaches native code
	 * for this request.
	 */
	public void onPayAnd(final PayInfo payInfo) {
		try {
			logDebug("onPayAnd");

			OBilling.startBilling(sAppActivity);
			GameInterface.doBilling(sAppActivity, true, true, payInfo.payKey,
					null, mAndPayCallback);
		} catch (Exception e) {

		}
	}

	public void onPayWo(final PayInfo payInfo) {
		Utils.getInstances().pay(sAppActivity, payInfo.payKey,
				new Utils.UnipayPayResultListener() {

					@Override
					public void PayResult(String arg0, int flag, int arg2,
							String error) {
						// Flag 1 is success, 2 is failure with the SDK error text appended, and 3
						// is cancel with no toast; other flags report nothing.
						switch (flag) {
						case 1:
							nativeOnPaySuccessful(-1);
							showTextMessage("\u8d2d\u4e70\u6210\u529f");
							break;
						case 2:
							nativeOnPayFailed(-1);
							showTextMessage("\u8d2d\u4e70\u5931\u8d25\uff1a"
									+ error);
							break;
						case 3:
							nativeOnPayCanceled(-1);
							break;
						default:
							break;
						}
					}
				});
	}

	public void onPayAiYouXi(final PayInfo payInfo) {
		HashMap<String, String> params = new HashMap<String, String>();

		// The pay key goes in as the tool alias, and SMS is asked for as the preferred channel.
		params.put("toolsAlias", payInfo.payKey);
		params.put("priority", "sms");
		EgamePay.pay(sAppActivity, params, new EgamePayListener() {

			@Override
			public void paySuccess(Map<String, String> params) {
				nativeOnPaySuccessful(-1);
				showTextMessage("\u8d2d\u4e70\u6210\u529f");
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				nativeOnPayFailed(-1);
				showTextMessage("\u9053\u5177\u652f\u4ed8\u5931\u8d25,\u9519\u8bef\u4ee3\u7801\uff1a" + errorInt);
			}

			@Override
			public void payCancel(Map<String, String> params) {
				// 操作已取消
				nativeOnPayCanceled(-1);
				showTextMessage("\u8d2d\u4e70\u53d6\u6d88");
			}

		});

	}

	public void onShowMessageBox(final MessageInfo messageInfo) {
		AlertDialog dialog;
		// Confirming reports 1 and cancelling reports 0. Both also dismiss the dialog, so the
		// dismiss listener then reports -1 for the same id, and native code receives two results
		// each time the dialog closes.
		dialog = new AlertDialog.Builder(sAppActivity)
				.setTitle(messageInfo.title)
				.setMessage(messageInfo.content)
				.setPositiveButton("\u53d6\u6d88",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						})
				.setNegativeButton("\u786e\u5b9a",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								nativeHandleMessage(messageInfo.id, 1);
							}
						}).show();
		// Turns off back-key and outside-touch cancelling, so only the two buttons close the
		// dialog.
		dialog.setCancelable(false);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				nativeHandleMessage(messageInfo.id, 0);
			}
		});

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				nativeHandleMessage(messageInfo.id, -1);
			}
		});
	}

	/**
	 * Message code 1 runs a purchase, 2 shows a toast, 3 opens a message box and 4 hides the
	 * system UI; unknown codes are ignored.
	 */
	static class PayHandler extends Handler {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				s_instance.onPay((PayInfo) msg.obj);
			} else if (msg.what == 2) {
				AppHelper.showText((String) msg.obj);
			} else if (msg.what == 3) {
				s_instance.onShowMessageBox((MessageInfo) msg.obj);
			} else if (msg.what == 4) {
				sAppActivity.hideSystemUI();
			}
		}
	}

	class PayInfo {
		public PayInfo(int payID, String payKey, String name, String price,
				String content) {
			this.payID = payID;
			this.payKey = payKey;
			this.name = name;
			this.price = price;
			this.content = content;
		}

		int payID;
		String payKey;
		String name;
		String price;
		String content;
	}

	class MessageInfo {
		public MessageInfo(int id, String title, String content) {
			this.id = id;
			this.title = title;
			this.content = content;
		}

		int id;
		String title;
		String content;
	}

	private void sendPayMessage(int payID, String payKey, String name,
			String price, String content) {
		if (mPayHandler != null) {
			Message msg = mPayHandler.obtainMessage();
			if (msg != null) {
				msg.what = 1;
				msg.obj = new PayInfo(payID, payKey, name, price, content);
				msg.sendToTarget();
			}
		}
	}

	private void sendMessageBoxMessage(int id, String title, String content) {
		if (mPayHandler != null) {
			Message msg = mPayHandler.obtainMessage();
			if (msg != null) {
				msg.what = 3;
				msg.obj = new MessageInfo(id, title, content);
				msg.sendToTarget();
			}
		}
	}

	private void sendShowTextMessage(String content) {
		if (mPayHandler != null) {
			Message msg = mPayHandler.obtainMessage();
			if (msg != null) {
				msg.what = 2;
				// new String throws on null content, on the calling thread, before anything is
				// posted.
				msg.obj = new String(content);
				msg.sendToTarget();
			}
		}
	}

	public void sendHideSystemUIMessage() {
		if (mPayHandler != null) {
			Message msg = mPayHandler.obtainMessage();
			if (msg != null) {
				msg.what = 4;
				msg.sendToTarget();
			}
		}
	}

	public static void pay(int payID, String payKey, String name,
			String price, String content) {
		s_instance.sendPayMessage(payID, payKey, name, price, content);
	}

	public static void messageBox(int id, String title, String content) {
		s_instance.sendMessageBoxMessage(id, title, content);
	}

	public static void showTextMessage(String content) {
		s_instance.sendShowTextMessage(content);
	}

	public static void hideSystemUI() {
		s_instance.sendHideSystemUIMessage();
	}

	public static void exitGame() {
		nativeExitGame();
	}

	public static void setPaymentID(String paymentID) {
		// Read at dispatch time, so the change applies from the next onPay.
		s_paymentID = paymentID;
	}

	public static boolean isOpenMusic() {
		return true;
	}

	public static native void nativeInitSDK();

	public static native void nativeOnPaySuccessful(int resultCode);

	public static native void nativeOnPayFailed(int resultCode);

	public static native void nativeOnPayCanceled(int resultCode);

	// 1:确定 0:取消 -1:关闭
	public static native void nativeHandleMessage(int id, int result);

	public static native void nativeExitGame();
}
