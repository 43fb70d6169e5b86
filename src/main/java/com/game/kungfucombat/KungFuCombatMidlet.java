/*
 * Game activity that publishes itself as a static singleton when constructed, loads and saves the
 * persisted data of several subsystems, and routes the back button to the menu that owns the
 * current canvas state.
 */
package com.game.kungfucombat;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.facebook.FacebookManager;
import com.garlevel.menu.CharacterSelectionMenu;
import com.garlevel.menu.ExitMenu;
import com.garlevel.menu.InGameMenu;
import com.garlevel.menu.MainMenu;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.SoundManager;

public class KungFuCombatMidlet extends GameActivity {

	/**
	 * Set by the constructor, so getInstance returns null before construction and the newest
	 * instance afterwards.
	 */
	private static KungFuCombatMidlet midlet;

	public KungFuCombatMidlet() {
		midlet = this;
	}

	public static KungFuCombatMidlet getInstance() {
		return midlet;
	}

	public void startApp() {
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		getInstance().notifyDestroyed();
	}

	/**
	 * Each load has its own catch, so one that fails on bad stored data leaves the others to load.
	 */
	public void loadRMS() {
		try {
			FlurryAnalyticsData.getInstance().loadRMS();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Constants.loadRMS();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			LevelCreator.getInstance().loadRms();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			GameIds.loadUnlockData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			SoundManager.loadRms();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			FacebookManager.getInstance().loadRms();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			Analytics.GameStarted();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * One try covers all three saves, so an exception in an earlier save skips the later ones,
	 * unlike loadRMS.
	 */
	public void saveRMS() {
		try {
			Constants.saveRMS();
			LevelCreator.getInstance().saveRms();
			GameIds.saveUnlockData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Canvas states other than the four listed ignore the back button, and in game it only acts
	 * while the engine is in the pause menu.
	 */
	@Override
	public void onBackPressed() {
		KungFuCombatCanvas.getInstance();
		switch (KungFuCombatCanvas.getCanvasState()) {
		case Constants.MENU_STATE:
			MainMenu.getInstance().OnBackPressed();
			break;
		case Constants.INGAME_STATE:
			// back while paused resumes the game
			if (KungFuCombatEngine.getEngnieState() == Constants.INGAME_PAUSE_MENU) {
				InGameMenu.getInstance().onResumePressed();
			}
			break;
		case Constants.CHARACTER_SELCTION_STATE:
			CharacterSelectionMenu.getInstance().onBackPressed();
			break;
		case Constants.EXIT_STATE:
			ExitMenu.getInstance().OnBackPressed();
			break;
		default:
			break;
		}

	}

	/**
	 * These overrides have empty bodies, so the reward and currency events do nothing here.
	 */
	@Override
	public void showReward(int day) {

	}

	@Override
	public void nothingRetured() {

	}

	@Override
	public void currencyReceived(int worth) {

	}

}
