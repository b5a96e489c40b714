package com.lylib;

import android.content.Context;

/** Stand-in for China Mobile's billing helper library, not rebuilt: does nothing. */
public class OBilling {
	public static void init(Context context) {
	}

	public static void startBilling(Context context) {
	}
}
