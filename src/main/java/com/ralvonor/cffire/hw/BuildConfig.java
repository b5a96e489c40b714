package com.ralvonor.cffire.hw;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
