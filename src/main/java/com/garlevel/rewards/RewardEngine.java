package com.garlevel.rewards;

import android.content.Context;

import com.garlevel.utility.GlobalStorage;

import java.net.InetAddress;
import java.sql.Date;
import java.util.Calendar;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

/**
 * Runs the server-time lookup on its own thread and ends each check with exactly one callback,
 * either showReward(daysCounter) or nothingRetured.
 */
public class RewardEngine implements Runnable {

	public static final String TIME_SERVER = "time-a.nist.gov";
	public static final int MAX_REWARDS_DAYS = 6;
	private static String ENTRY_FOR_STORING_DAY_COUNTER = "ENTRY_FOR_STORING_DAY_COUNTER";
	private static String ENTRY_FOR_STORING_SERVER_TIME = "REWARD_TIME_SERVER";
	private static String ENTRY_FOR_STORING_DAY_SERVER = "ENTRY_FOR_STORING_DAY_SERVER";

	private Context conext;
	private static Object sync = new Object();
	private int daysCounter = 1;// starts with 1
	private long serverStoredDate = -1;
	private int serverStoredDayOfMonth = -1;
	private long currentServerDate = -1;
	private boolean isRewardShown = false;
	private boolean updateDatabase = false;

	RewardCallBack callBack;

	/**
	 * 
	 * @param callBack
	 *            to get the callback from the user once rewaard is shown
	 * @param context
	 *            to pass the context
	 * @param updateDatabase
	 *            which paramter decides to udpate the databases or not. If
	 *            suppose u want to show reward only in specific cases. Pass in
	 *            False otherwise it will update the database.
	 */
	public void checkReward(RewardCallBack callBack, Context context,
			boolean updateDatabase) {

		this.updateDatabase = updateDatabase;
		this.callBack = callBack;
		this.conext = context;

		try {
			// -1 marks "no stored counter"; run() treats it as the first visit and starts the
			// counter at 1.
			daysCounter = -1;

			if (GlobalStorage.getInstance().getValue(
					ENTRY_FOR_STORING_DAY_COUNTER) != null) {
				String tempString = (String) GlobalStorage.getInstance()
						.getValue(ENTRY_FOR_STORING_DAY_COUNTER);
				daysCounter = Integer.parseInt(tempString);
			}

			// The network lookup runs on a new thread, so callbacks arrive off the caller's
			// thread.
			new Thread(this).start();
		} catch (Exception e) {
		}
	}

	/**
	 * This method reads the stored dates and fetches and stores the current
	 * server date.
	 * 
	 * @throws Exception
	 */
	private void storeAndUpdateDatesFromServer() throws Exception {
		// The stored time and day are read as a pair; if the day entry is missing, parsing throws
		// and run() reports nothing.
		if (GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME) != null) {
			String tempString = (String) GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME);
			serverStoredDate = Long.parseLong(tempString);

			String temp = (String) GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_DAY_SERVER);
			serverStoredDayOfMonth = Integer.parseInt(temp);
		}

		NTPUDPClient timeClient = new NTPUDPClient();
		// A lost reply ends the wait after 10 s; the socket is closed either way.
		timeClient.setDefaultTimeout(10000);
		InetAddress inetAddress = InetAddress.getByName(System.getProperty("rewards.timeserver", TIME_SERVER));
		TimeInfo timeInfo;
		try {
			timeInfo = timeClient.getTime(inetAddress);
		} finally {
			timeClient.close();
		}
		// The NTP transmit timestamp gives server time in epoch milliseconds, so day changes do
		// not depend on the device clock.
		currentServerDate = timeInfo.getMessage().getTransmitTimeStamp()
				.getTime(); // server time
		// Calendar.getInstance() uses the device's default time zone, so the day of month follows
		// local time.
		int day = getDay(currentServerDate);
		// With updateDatabase false nothing is saved, so the same check can reward again next
		// time.
		if (updateDatabase) {
			GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_SERVER_TIME,
					currentServerDate + "");
			GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_DAY_SERVER,
					day + "");
		}

	}

	@Override
	public void run() {

		try {
			// Any network, lookup or parse failure ends here with nothingRetured and leaves the
			// stored counter unchanged.
			this.storeAndUpdateDatesFromServer();
		} catch (Exception e) {
			e.printStackTrace();
			// no internet

			if (callBack != null) {
				callBack.nothingRetured();
			}
			return;
		}

		// On the first visit the counter becomes 1 and the reward is shown without comparing
		// dates.
		if (daysCounter == -1) {
			// means in database their is no information of dates .
			if (currentServerDate != -1) {
				// initializing the counter to 1
				daysCounter = 1;
				if (updateDatabase) {
					GlobalStorage.getInstance().addValue(
							ENTRY_FOR_STORING_DAY_COUNTER, daysCounter + "");
				}
			}
			if (callBack != null && daysCounter != -1) {
				showReward();
				return;
			}

		}

		if (currentServerDate != -1 && serverStoredDate != -1) {
			// everything fine get the day & check
			int day = getDay(currentServerDate);
			// Same day of month as the stored one, less than a day later, means today was already
			// counted.
			if (serverStoredDayOfMonth == day && currentServerDate - serverStoredDate < 24L * 60 * 60 * 1000) {
				if (callBack != null) {
					callBack.nothingRetured();
				}
				return;
			} else {
				// check the current date is later than the stored one.
				if (currentServerDate > serverStoredDate) {
					// then it's a hit
					daysCounter++;
					if (updateDatabase) {
						GlobalStorage.getInstance().addValue(
								ENTRY_FOR_STORING_DAY_COUNTER, daysCounter + "");
					}

				} else {
					if (callBack != null) {
						callBack.nothingRetured();
					}
					return;
				}
			}
		}
		if (callBack != null && daysCounter != -1) {
			showReward();
		} else if (callBack != null) {
			callBack.nothingRetured();
		}
	}

	/**
	 * isRewardShown limits showing to once per engine instance; the static lock is shared by all
	 * instances.
	 */
	private synchronized void showReward() {
		synchronized (sync) {

			if (!isRewardShown) {

				callBack.showReward(daysCounter);
				isRewardShown = true;
			}
		}

	}

	/**
	 * 
	 * @param server_time
	 * @return day of the month such as 05/2/2012 it will return 5.
	 */
	private int getDay(long server_time) {
		Date aDate = new Date(server_time);
		Calendar cal = Calendar.getInstance();
		cal.setTime(aDate);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		return day;
	}
}
