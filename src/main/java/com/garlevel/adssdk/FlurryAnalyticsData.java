/*
 * Keeps the per-install analytics profile in a lazily created singleton. At launch, loadRMS fills
 * it from GlobalStorage, creating and storing a random user ID, first-seen time, start date,
 * country code and an incremented launch count where they are absent. The getters serve these
 * values afterward, so loadRMS must run first or they return null or zero. It also holds
 * session-only state: a random connection string that generateConnectionString replaces before
 * each outcome pair, a level counter and a last-level result. Numbers are stored as strings and
 * parsed back, while the first-play flag is stored as a Boolean.
 */
package com.garlevel.adssdk;

import com.garlevel.utility.GlobalStorage;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public class FlurryAnalyticsData {
	private static  FlurryAnalyticsData flurryAnalyticsData;
	/**
	 * Keys under which values persist in GlobalStorage. Renaming one leaves the value saved under
	 * the old key unread on existing installs.
	 */
	private static String _userID= "KFC_userID";
	private static String _physicalDayInMill= "KFC_physicalDayInMill";
	private static String _lastSeenInMill= "KFC_lastSeenInMill";
	private static String _physicalDay= "KFC_physicalDay";
	private static String _launchCount= "KFC_launchCount";
	private static String _upgradeSequence= "KFC_upgradeSequence";
	private static String _gameLaunchingDate= "KFC_launchingDate";
	private static String _CountryCode= "KFC_CountryCode";





	private String userID;// For storing the system generated userID
	private int sessionLevels;// Current session levels

	private String connectionString;// Connection string to get the user connected with the last level 
	//User last level won or lost? Stored situation for representing success or failure of last level.
	private Boolean levelWon=false;
	private int physicalDay;
	private int dayGap;
	private String gameStartingDate;
	private String localeInformation;

	private long startingDayTime;
	private long lastSeenTime;
	/**
	 * Milliseconds in 24 hours, used to turn elapsed time into whole days.
	 */
	private static long dayInMillisec=86400000;
	private int launchCounter ;
	private boolean isFirstTimePlayed=true;
	private int upgradeSequence;
	private FlurryAnalyticsData()
	{

	}
	/**
	 * Creates the instance on the first call. The constructor loads nothing, so a fresh instance
	 * has null strings and zero counts until loadRMS runs.
	 */
	public static FlurryAnalyticsData getInstance(){
		if(flurryAnalyticsData==null){

			flurryAnalyticsData=new FlurryAnalyticsData();
		}
		return flurryAnalyticsData;
	}
	/**
	 * A stored country code takes priority over the current locale, so the first value recorded is
	 * kept even if the device locale changes later. A blank country or an exception gives
	 * "default", which is then stored as well.
	 */
	public void setCountryCode(){
		if(GlobalStorage.getInstance().getValue(_CountryCode) != null) {
			localeInformation = (String)GlobalStorage.getInstance().getValue(_CountryCode);

		} else
		{
			try {
				final String localeCode = Locale.getDefault().getCountry();
				if(localeCode != null && localeCode.trim().length() != 0) {
					localeInformation=localeCode;
				} else {
					localeInformation="default";
				}

			} catch (Exception e) {
				localeInformation = "default";
			}

			GlobalStorage.getInstance().addValue(_CountryCode, ""+localeInformation);
		}
	}
	static final  String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	static Random rnd = new Random();

	/**
	 * Each character is drawn from the 62 characters of AB using the shared Random; for example,
	 * len 6 yields one of 62^6 strings.
	 */
	private static String randomString(int len) 
	{
		StringBuilder sb = new StringBuilder(len);
		for( int i = 0; i < len; i++ ) 
			sb.append( AB.charAt( rnd.nextInt(AB.length()) ) );
		return sb.toString();
	}
	public void loadRMS()
	{
		// The user ID is created once as 10 random characters and stored, so later launches reuse
		// it.
		if(GlobalStorage.getInstance().getValue(_userID) != null) {
			userID = (String)GlobalStorage.getInstance().getValue(_userID);
		} else {
			userID = randomString(10);
			GlobalStorage.getInstance().addValue(_userID, ""+userID);
		}
		
		if(GlobalStorage.getInstance().getValue("FIRST_PLAY_BUTTON_PRESSED") != null) {
			isFirstTimePlayed = (Boolean)GlobalStorage.getInstance().getValue("FIRST_PLAY_BUTTON_PRESSED");
		} else {
			isFirstTimePlayed = true;
		}
		setCountryCode();
		// This call must come before the start date below, because it sets startingDayTime, which
		// is formatted into the date on a first launch.
		checkForPhysicalDay();


		if(GlobalStorage.getInstance().getValue(_gameLaunchingDate) != null) {
			gameStartingDate = (String)GlobalStorage.getInstance().getValue(_gameLaunchingDate);
		} else {
			gameStartingDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date(startingDayTime));
		}
		
		GlobalStorage.getInstance().addValue(_gameLaunchingDate, getGameStartingDate());


		if(GlobalStorage.getInstance().getValue(_launchCount) != null) {
			// A stored "4" becomes 5 and is written back. Each loadRMS call therefore counts as
			// one launch, and calling it twice in a session would count two.
			launchCounter = Integer.parseInt((String)GlobalStorage.getInstance().getValue(_launchCount));
			launchCounter += 1;
		} else {
			launchCounter =1;
		}
		GlobalStorage.getInstance().addValue(_launchCount, ""+getLaunchCounter());


		if(GlobalStorage.getInstance().getValue(_upgradeSequence) != null) {
			upgradeSequence = Integer.parseInt((String)GlobalStorage.getInstance().getValue(_upgradeSequence));
		} else {
			upgradeSequence = 0;
		}

		sessionLevels=0;
		// Starts the session with a 6-character connection string, which generateConnectionString
		// later replaces.
		connectionString=randomString(6);

	}

	public void checkForPhysicalDay()
	{
		if(GlobalStorage.getInstance().getValue(_physicalDay) != null) {
			physicalDay = Integer.parseInt((String)GlobalStorage.getInstance().getValue(_physicalDay));
		} else {
			physicalDay=1;
			dayGap=0;
		}
		if(GlobalStorage.getInstance().getValue(_physicalDayInMill) != null) {
			startingDayTime = Long.parseLong((String)GlobalStorage.getInstance().getValue(_physicalDayInMill));
			lastSeenTime = Long.parseLong((String)GlobalStorage.getInstance().getValue(_lastSeenInMill));

			long currentDayTime = System.currentTimeMillis();
			// Counts whole days since the first launch, truncated. For example, a start 3.5 days
			// ago with a stored day of 1 gives noOfDays 3 and physicalDay 4.
			int noOfDays = (int) ((currentDayTime-startingDayTime) / dayInMillisec);
			dayGap = (int) ((currentDayTime-lastSeenTime) / dayInMillisec);
			// A clock set back before the last visit would give a negative gap, so it is clamped
			// to 0.
			if(dayGap < 0) {
				dayGap = 0;
			}
			lastSeenTime = currentDayTime;
			physicalDay = physicalDay+noOfDays;

		} else {
			startingDayTime =System.currentTimeMillis();
			lastSeenTime = startingDayTime;
		}
		GlobalStorage.getInstance().addValue(_physicalDayInMill, ""+startingDayTime);
		GlobalStorage.getInstance().addValue(_lastSeenInMill, ""+lastSeenTime);
	}
	public String getUserID()
	{
		return userID;
	}

	/**
	 * Returns the per-session counter sessionLevels, which loadRMS resets to 0.
	 */
	public int getSessionDays()
	{
		return sessionLevels;
	}

	/**
	 * Adds one to sessionLevels; nothing here stores it, so it lasts only for the session.
	 */
	public void setSessionDays()
	{
		sessionLevels=sessionLevels+1;
	}

	public void generateConnectionString()//for setting the connection string with last and new level and distinguishing user across the levels.
	{
		String connection = connectionString;
		// Loops until the new value differs from the old one, so consecutive outcome pairs never
		// share a string.
		while(connection.equals(connectionString)){
			connectionString=randomString(6);
		}
	}

	public String getConnectionString()
	{
		return connectionString;
	}

	public void updateUpgradeSequence(){
		upgradeSequence++;
		GlobalStorage.getInstance().addValue(_upgradeSequence, ""+upgradeSequence);
	}
	
	public int getUpgradeSequence(){
		return upgradeSequence;
	}
	
	public int getPhysicalDayGap()
	{
		return dayGap;
	}
	public int getPhysicalDay()
	{
		return physicalDay;
	}
	public String getGameStartingDate()
	{
		return gameStartingDate;
	}
	public int getLaunchCounter()
	{
		return launchCounter;
	}
	public String getLocaleInformation()
	{
		return localeInformation;
	}

	public Boolean IsLastLevelWon()
	{
		return levelWon;
	}
	public void setLevelWon(Boolean levelWon)
	{
		this.levelWon=levelWon;
	}
	public boolean isFirstTimePlayed() {
		return isFirstTimePlayed;
	}
	public void setFirstTimePlayed(boolean isFirstTimePlayed) {
		this.isFirstTimePlayed = isFirstTimePlayed;
		// Stored as a Boolean object, matching the Boolean cast in loadRMS that reads it back.
		GlobalStorage.getInstance().addValue("FIRST_PLAY_BUTTON_PRESSED", this.isFirstTimePlayed);
		
	}


}
