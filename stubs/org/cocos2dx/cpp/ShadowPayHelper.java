package org.cocos2dx.cpp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native library (the C++ side, reached through JNI):
 * records each call of the helpers' natives with its arguments, in order.
 */
@Implements(PayHelper.class)
public class ShadowPayHelper {
	public static final List<String> calls = new ArrayList<String>();

	static void record(String name, Object... args) {
		calls.add(name + Arrays.toString(args));
	}

	@Implementation
	protected static void nativeOnPaySuccessful(int resultCode) {
		record("nativeOnPaySuccessful", resultCode);
	}

	@Implementation
	protected static void nativeOnPayFailed(int resultCode) {
		record("nativeOnPayFailed", resultCode);
	}

	@Implementation
	protected static void nativeOnPayCanceled(int resultCode) {
		record("nativeOnPayCanceled", resultCode);
	}

	@Implementation
	protected static void nativeHandleMessage(int id, int result) {
		record("nativeHandleMessage", id, result);
	}

	@Implementation
	protected static void nativeExitGame() {
		record("nativeExitGame");
	}
}
