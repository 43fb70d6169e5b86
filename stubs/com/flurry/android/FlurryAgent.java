// Stand-in for the Flurry Analytics SDK class FlurryAgent: an analytics service that is not rebuilt
// here. Each call, and each event with its parameters, is written to the Android log instead.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static boolean logEnabled = true;
	private static boolean logEvents = true;
	private static int logLevel = Log.INFO;

	public static void init(Context context, String apiKey) {
		log("init " + apiKey);
	}

	public static void onStartSession(Context context) {
		log("onStartSession");
	}

	public static void onEndSession(Context context) {
		log("onEndSession");
	}

	public static void onEvent(String eventName) {
		logEvent(eventName, null);
	}

	public static void logEvent(String eventName, Map<String, String> parameters) {
		if (logEvents) {
			log("logEvent " + eventName + (parameters == null ? "" : " " + parameters));
		}
	}

	public static void setLogEnabled(boolean enabled) {
		logEnabled = enabled;
	}

	public static void setLogEvents(boolean enabled) {
		logEvents = enabled;
	}

	public static void setLogLevel(int level) {
		logLevel = level;
	}

	private static void log(String message) {
		if (logEnabled) {
			Log.println(logLevel, TAG, message);
		}
	}
}
