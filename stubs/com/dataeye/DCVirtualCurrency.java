/*
 * Payments are only appended to DCAgent.reports, and nothing is sent.
 */
package com.dataeye;

/** Stand-in for the DataEye SDK: payment reports, kept by DCAgent. */
public class DCVirtualCurrency {
	public static void paymentSuccess(String orderId, String iapId, double amount,
			String currencyType, String paymentType) {
		DCAgent.report("DCVirtualCurrency.paymentSuccess", orderId, iapId, amount,
				currencyType, paymentType);
	}

	public static void paymentSuccessInLevel(String orderId, String iapId,
			double amount, String currencyType, String paymentType, String levelId) {
		DCAgent.report("DCVirtualCurrency.paymentSuccessInLevel", orderId, iapId,
				amount, currencyType, paymentType, levelId);
	}
}
