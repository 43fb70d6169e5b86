/*
 * Fixed English text shared by the game's exit dialog, loading screens, rating prompt, network and
 * posting messages and pause state, plus the display names of the fighters.
 */
package com.game.kungfucombat;

public class StringConstants {

	public static final String DO_YOU_WANT_TO_EXIT = "Do you want to exit?";
	public static final String OK = "Ok";
	public static final String EXIT = "Exit";
	public static final String Yes = "Yes";
	public static final String No = "No";

	public static final String Loading = "Loading";
	public static final String MENULOADING = "Menu Loading";
	public static final String PLEASE_WAIT = "Please wait";

	public static final String RATEUS = "Rate Us!";
	public static final String RATEUS_INFO = "Please rate us to offer you better games.";

	public static final String INFORMATION = "Information";
	public static final String PLEASE_CHECK_NETWORK_CONNECTION = "Please check network connection...";
	public static final String PAUSED = "Paused";
	/**
	 * These two are typed CharSequence rather than String, so callers get them only as general
	 * text.
	 */
	public static final CharSequence ERROR_IN_POSTING = "Error in Posting.";
	public static final CharSequence UPDATE_STATUS_CANCELLED = "Update status Cancelled.";
	/**
	 * Six names in a fixed order, so an index into this array must be 0 to 5.
	 */
	public static final String[] PlayerName = new String[] { "BOB", "TAISHI",
			"DINA", "LLOYD", "HILDA", "URO SAN" };
	public static final String Challange = "Challenge";
	public static final String PracticeMode = "Practice Mode";
}
