package com.dataeye;

/** Stand-in for the DataEye SDK: custom event reports, kept by DCAgent. */
public class DCEvent {
	public static void onEvent(String eventId) {
		DCAgent.report("DCEvent.onEvent", eventId);
	}

	public static void onEvent(String eventId, String label) {
		DCAgent.report("DCEvent.onEvent", eventId, label);
	}
}
