/*
 * Works out the display's resolution bucket and asset folder name once, keeps them in static
 * fields, and serves them through the static getters.
 */
package com.garlevel.utility;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Resolution bucket of the display, chosen once by init from its shorter side:
 * below 320 gives 0 ("lres"), below 480 gives 1 ("mres"), below 720 gives 2, below 1080 gives 3,
 * below 1440 gives 4, else 5 (2 to 5 are "hres"). A 1280x800 screen gives 3, "hres".
 */
public class Resources {

	public static boolean inited = false;
	private static Resources instance;
	private static int resValue;
	private static String resDirectory;

	public static Resources getInstance() {
		if (instance == null) {
			instance = new Resources();
		}
		return instance;
	}

	public static void init(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// The shorter side makes the bucket the same in both orientations: 1280x800 and 800x1280
		// both use 800.
		int side = Math.min(metrics.widthPixels, metrics.heightPixels);
		resValue = side < 320 ? 0 : side < 480 ? 1 : side < 720 ? 2 : side < 1080 ? 3 : side < 1440 ? 4 : 5;
		resDirectory = resValue == 0 ? "lres" : resValue == 1 ? "mres" : "hres";
		// Until init runs, the getters return 0 and null, the static defaults. inited is set only
		// after both values are in place.
		inited = true;
	}

	public static String getResDirectory() {
		return resDirectory;
	}

	public static int getResValue() {
		return resValue;
	}
}
