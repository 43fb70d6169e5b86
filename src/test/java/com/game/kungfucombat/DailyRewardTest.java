/*
 * Starts a local time server, launches the app and reads GlobalStorage to see what the delayed
 * reward check stored. Restarting runs the check again for the same-day counter. Stopping the
 * server shows the check's thread ending after its time-out. checking finds that thread by
 * scanning every live thread's stack, and listenOnTheTimeServerPort retries until this process
 * owns the port.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garlevel.rewards.LocalTimeServer;
import com.garlevel.rewards.RewardEngine;
import com.garlevel.utility.GlobalStorage;

import java.io.IOException;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J6: 2 s after the activity is created, the daily reward check asks the time server (the local
 * NTP stand-in) and stores its time, its day of the month and the day counter: 1 on the first run,
 * unchanged by a second check on the same day. A server that does not answer ends the check after
 * its time-out. (The midlet's reward callbacks are empty.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyRewardTest {

	/**
	 * Storage keys that the reward check writes.
	 */
	private static final String COUNTER = "ENTRY_FOR_STORING_DAY_COUNTER";
	private static final String TIME = "REWARD_TIME_SERVER";
	private static final String DAY = "ENTRY_FOR_STORING_DAY_SERVER";

	@Test
	public void theDailyCheckStoresTheServerDayAndCountsItOnce() {
		// The server must listen before Host.start, because activity creation schedules the check.
		listenOnTheTimeServerPort();
		long before = System.currentTimeMillis();
		Host host = Host.start();
		GlobalStorage storage = GlobalStorage.getInstance();
		// Nine frames are still inside the 2 s delay, so nothing is stored yet. Two more frames
		// pass it.
		host.frames(9);
		assertNull(storage.getValue(TIME));
		assertNull(storage.getValue("rewardVideoCounter"));

		host.frames(2);
		// the check runs on a thread of its own and waits for the server
		Host.waitFor(() -> storage.getValue(COUNTER) != null, 5000);
		// The server time is stored as a String, so it is parsed here and bounded by the wall
		// clock around the run.
		long time = Long.parseLong((String) storage.getValue(TIME));
		assertTrue(before <= time && time <= System.currentTimeMillis());
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(time);
		assertEquals("" + day.get(Calendar.DAY_OF_MONTH), storage.getValue(DAY));
		assertEquals("1", storage.getValue(COUNTER));
		// rewardVideoCounter is stored as an Integer, so it is compared with int 1.
		assertEquals(1, storage.getValue("rewardVideoCounter"));

		// The restarted check is seen once a new time is stored. The 500 ms sleep gives the
		// counter time to be written after it.
		host.restart();
		host.frames(11);
		Host.waitFor(() -> !storage.getValue(TIME).equals("" + time), 5000);
		sleep(500);
		// a check that happens to cross midnight counts the new day
		String expected = storage.getValue(DAY).equals("" + day.get(Calendar.DAY_OF_MONTH)) ? "1" : "2";
		assertEquals(expected, storage.getValue(COUNTER));

		// with no answer from the time server, the check gives up after its 10 s time-out
		LocalTimeServer.stop();
		host.restart();
		host.frames(11);
		// Just after the delay, the check's thread is still waiting for a server that no longer
		// answers.
		assertTrue(checking());
		Host.waitFor(() -> !checking(), 15000);
	}

	/** Whether a reward check's thread is still running. */
	private static boolean checking() {
		// The test holds no handle on the check's thread, so it looks for RewardEngine on any live
		// thread's stack.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement f : stack) {
				if (f.getClassName().equals(RewardEngine.class.getName())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The time server stand-in listens on the fixed NTP port, which another test process running at
	 * the same time may hold (and drop when it ends): wait until this process listens there itself.
	 */
	private static void listenOnTheTimeServerPort() {
		// Retries every 200 ms for up to 60 s before failing.
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			try {
				LocalTimeServer.start();
				return;
			} catch (IOException taken) {
				assertTrue("the NTP port stays taken", System.currentTimeMillis() < end);
				sleep(200);
			}
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
