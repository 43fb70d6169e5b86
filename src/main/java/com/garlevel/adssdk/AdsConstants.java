/*
 * Holds the shared timing values, alert switches, ad identifiers, Flurry key and reminder texts
 * read by the ads code. The non-final fields are static and writable, so code such as the
 * alert-preference restore in AppOnAdActivity can change them at run time for the whole process.
 */
package com.garlevel.adssdk;

public class AdsConstants {

	// IN MILISECOND
	
	public static int MIDDLE_AD_TIME_DELAY = 20 * 1000 ;
	public static boolean DEFAULT_ALERT_ON = true;
	public static boolean PLAY_SOUND_ON_1ST_ALERT = true;
	public static boolean PLAY_SOUND_ON_XST_ALERT = true;
	
	public static final String AD_COLONY_APP_ID = "YOUR_AD_COLONY_APP_ID";
	public static final String AD_COLONY_REWARDED_ZONE_ID = "YOUR_AD_COLONY_ZONE_ID";
	public static final String AD_COLONY_NON_REWARDED_ZONE_ID = "YOUR_AD_COLONY_ZONE_ID";
	public static final String CHARTBOOST_APPID = "YOUR_CHARTBOOST_APP_ID";
	public static final String CHARTBOOST_APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";
	public static final String ADMOB_FULL_SCREEN_ID = "YOUR_ADMOB_FULL_SCREEN_ID";
	public static final String VANGULE_APP_ID = "YOUR_VUNGLE_APP_ID";
	
	
	
	public static final String FLURRY_KEY = "YOUR_FLURRY_KEY";
	public static final int MAX_TIME_OUT_CANCALABLE = 12*1000;
	
	
	/**
	 * One day is 24*60*60*1000 = 86,400,000 ms; the five-day value below, 432,000,000 ms, still
	 * fits in an int.
	 */
	public static final int FIRST_TIME_ALARM_DIFFRENCE = 24 * 60 *60 * 1000; 
	public static final int SECOND_ALARM_TIME_DIFFRENCE = 3 * 24 * 60 *60 * 1000; 
	public static final int THIRD_ALARM_TIME_DIFFRENCE = 5 * 24 * 60 *60 * 1000;
	
	/**
	 * 10*60*1000 = 600,000 ms, ten minutes.
	 */
	public static final int EXTRA_TIME_ON_FIRST = 10 * 60 * 1000;
	
	public static final String FACEBOOK_SHARE_ID = "YOUR_FACEBOOK_APP_ID";
	public static final String FACEBOOK_FULLSCREEN_ADS = "YOUR_FACEBOOK_PLACEMENT_ID";
	
	public static final boolean CONSIDER_REWARDS_IN_ALERTS = true;
	public static final String[] NON_REWARD_BASED_ALERTS_TEXT = {"A new challenge awaits you. Show them your moves!", "The fighters are ready for a new match.", 
		"Have you got what it takes to become the ultimate fighter?", "Keep improving your fighting skills. Play Now.", "Take street fighting to the next level. Come back and play."};
	
	
	/**
	 * Five minutes (300,000 ms) and, below, ten minutes (600,000 ms); both stay writable at run
	 * time.
	 */
	public static int VIDEO_ADS_TIMING_ON_EXIT = 5 * 60 * 1000;
	public static int VIDEO_ADS_TIMING_GENERAL = 10 * 60 * 1000;
	
}
