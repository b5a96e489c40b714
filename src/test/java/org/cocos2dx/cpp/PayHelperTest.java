/*
 * Drives PayHelper's static entry points with a chosen SIM. The IMSI picks the operator,
 * setPaymentID picks the payment route, and each billing class answers with the result the test
 * sets. pay() returns the toast it caused. Each test then checks the natives recorded in
 * ShadowPayHelper.calls and what the billing class logged.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayHelperTest {
	/**
	 * The order every pay test produces by paying with results 2, 1 and then 3. Each native
	 * receives -1.
	 */
	static final List<String> FAILED_PAID_CANCELLED = List.of("nativeOnPayFailed[-1]",
			"nativeOnPaySuccessful[-1]", "nativeOnPayCanceled[-1]");

	/** Starts with a SIM of the given IMSI (China Mobile's by default), leaving the record of natives empty. */
	@Before
	public void start() {
		// A SIM starting 46000 gives operator "1".
		start("460000123456789");
	}

	private void start(String imsi) {
		Launch.start(imsi);
		// Cleared again because start itself records nativeDataOnUpdate.
		ShadowPayHelper.calls.clear();
	}

	/** Pays as the game does; gives the text of the toast it showed, or null. */
	private String pay() {
		int shown = ShadowToast.shownToastCount();
		PayHelper.pay(1, "30000881", "gem", "6", "100 gems");
		Launch.idle();
		// Comparing counts keeps an earlier toast from passing as this call's. The result is null
		// when no new toast appeared.
		return ShadowToast.shownToastCount() > shown ? ShadowToast.getTextOfLatestToast() : null;
	}

	@Test
	public void payAndAnswersThroughAndPayCallback() {
		PayHelper.setPaymentID("12");
		// The test expects a separate toast for failure, success and cancel. Each pay goes through
		// GameInterface.doBilling, as the log check below confirms.
		assertEquals("购买失败！", pay());
		GameInterface.setResult(1);
		assertEquals("购买成功！", pay());
		GameInterface.setResult(3);
		assertEquals("购买取消！", pay());
		assertEquals(FAILED_PAID_CANCELLED, ShadowPayHelper.calls);
		assertEquals(List.of("doBilling 30000881", "doBilling 30000881", "doBilling 30000881"),
				Launch.logged("GameInterface"));
	}

	@Test
	public void payWoAnswersThroughItsListener() {
		start("460010123456789");
		PayHelper.setPaymentID("21");
		// The failure toast carries the error text that Utils handed the listener.
		assertEquals("购买失败：no billing service", pay());
		Utils.setResult(1);
		assertEquals("购买成功", pay());
		Utils.setResult(3);
		// A cancel on this route shows no toast, yet the cancel native is still recorded below.
		assertNull(pay());
		assertEquals(FAILED_PAID_CANCELLED, ShadowPayHelper.calls);
		assertEquals(List.of("pay 30000881", "pay 30000881", "pay 30000881"), Launch.logged("Utils"));
	}

	@Test
	public void payAiYouXiAnswersThroughItsListener() {
		start("460030123456789");
		PayHelper.setPaymentID("31");
		// The failure toast ends with the listener's error code, -1.
		assertEquals("道具支付失败,错误代码：-1", pay());
		EgamePay.setResult(1);
		assertEquals("购买成功", pay());
		EgamePay.setResult(3);
		assertEquals("购买取消", pay());
		assertEquals(FAILED_PAID_CANCELLED, ShadowPayHelper.calls);
		// The parameter map handed to EgamePay.pay carries the item code as toolsAlias.
		assertTrue(Launch.logged("EgamePay").get(0).contains("toolsAlias=30000881"));
	}

	@Test
	public void payWithAnUnknownPaymentIDDoesNothing() {
		PayHelper.setPaymentID("99");
		// With an unknown payment ID, no toast appears and no native is called.
		assertNull(pay());
		assertEquals(List.of(), ShadowPayHelper.calls);
	}

	private AlertDialog messageBox(int id) {
		PayHelper.messageBox(id, "Quit", "Leave the game?");
		Launch.idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void messageBoxButtonsAndClosingReachTheGame() {
		AlertDialog dialog = messageBox(7);
		assertEquals("Quit", shadowOf(dialog).getTitle());
		assertEquals("Leave the game?", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		messageBox(8).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		messageBox(9).dismiss();
		Launch.idle();
		// Negative reports 1 and positive reports 0. Every close then adds -1, including a plain
		// dismiss such as dialog 9's.
		assertEquals(List.of("nativeHandleMessage[7, 1]", "nativeHandleMessage[7, -1]",
				"nativeHandleMessage[8, 0]", "nativeHandleMessage[8, -1]",
				"nativeHandleMessage[9, -1]"), ShadowPayHelper.calls);
	}

	@Test
	public void showTextMessageShowsAToast() {
		PayHelper.showTextMessage("hello");
		Launch.idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hideSystemUIMakesTheWindowImmersive() {
		int immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		View decor = AppHelper.sAppActivity.getWindow().getDecorView();
		// The flags start clear, so the later check proves hideSystemUI set them.
		assertEquals(0, decor.getSystemUiVisibility() & immersive);
		PayHelper.hideSystemUI();
		Launch.idle();
		assertEquals(immersive, decor.getSystemUiVisibility() & immersive);
	}

	@Test
	public void exitGameReachesTheGame() {
		PayHelper.exitGame();
		assertEquals(List.of("nativeExitGame[]"), ShadowPayHelper.calls);
		assertTrue(PayHelper.isOpenMusic());
	}
}
