package com.dataeye;

/** Stand-in for the DataEye SDK: account reports, kept by DCAgent. */
public class DCAccount {
	public static void setAccountType(int type) {
		DCAgent.report("DCAccount.setAccountType", type);
	}

	public static void login(String accountId) {
		DCAgent.report("DCAccount.login", accountId);
	}

	public static void logout() {
		DCAgent.report("DCAccount.logout");
	}

	public static void setLevel(int level) {
		DCAgent.report("DCAccount.setLevel", level);
	}
}
