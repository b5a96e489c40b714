package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the game's native library: DataLogHelper's native, recorded with ShadowPayHelper's. */
@Implements(DataLogHelper.class)
public class ShadowDataLogHelper {
	@Implementation
	protected static void nativeDataOnUpdate() {
		ShadowPayHelper.record("nativeDataOnUpdate");
	}
}
