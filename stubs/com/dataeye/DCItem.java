/*
 * Each call only appends its name and arguments, in order, to DCAgent.reports; get("sword",
 * "weapon", 1, "quest") is kept as DCItem.get[sword, weapon, 1, quest].
 */
package com.dataeye;

/** Stand-in for the DataEye SDK: item reports, kept by DCAgent. */
public class DCItem {
	public static void buy(String itemId, String itemType, int itemCount,
			long virtualCurrency, String currencyType, String consumePoint) {
		DCAgent.report("DCItem.buy", itemId, itemType, itemCount, virtualCurrency,
				currencyType, consumePoint);
	}

	public static void buyInLevel(String itemId, String itemType, int itemCount,
			long virtualCurrency, String currencyType, String consumePoint,
			String levelId) {
		DCAgent.report("DCItem.buyInLevel", itemId, itemType, itemCount,
				virtualCurrency, currencyType, consumePoint, levelId);
	}

	public static void get(String itemId, String itemType, int itemCount, String reason) {
		DCAgent.report("DCItem.get", itemId, itemType, itemCount, reason);
	}

	public static void getInLevel(String itemId, String itemType, int itemCount,
			String reason, String levelId) {
		DCAgent.report("DCItem.getInLevel", itemId, itemType, itemCount, reason, levelId);
	}

	public static void consume(String itemId, String itemType, int itemCount, String reason) {
		DCAgent.report("DCItem.consume", itemId, itemType, itemCount, reason);
	}

	public static void consumeInLevel(String itemId, String itemType, int itemCount,
			String reason, String levelId) {
		DCAgent.report("DCItem.consumeInLevel", itemId, itemType, itemCount, reason,
				levelId);
	}
}
