/*
 * Keeps one shared instance that puts the hero and a single Willian enemy into
 * KungFuCombatEngine's slots and takes them out again. It also tracks the player's XP and level
 * and stores both in GlobalStorage under two keys, so loadRms restores what saveRms and
 * addPlayersXP wrote. It also holds a round timer and a game-over flag, which reset restores
 * together.
 */
package com.game.kungfucombat;

import com.garlevel.player.Hero;
import com.garlevel.player.Willian;
import com.garlevel.utility.GlobalStorage;

public class LevelCreator {

	static LevelCreator instance;

	/**
	 * Creates the instance on the first call and returns that same one on every later call.
	 */
	public static LevelCreator getInstance() {
		if (instance == null) {
			instance = new LevelCreator();
		}

		return instance;
	}

	public void loadHero() {
		KungFuCombatEngine.getInstance().setHero(
				new Hero(KungFuCombatEngine.getInstance().getHeroId(), GameIds.HERO));
		KungFuCombatEngine.getInstance().getHero().load();
	}

	public void loadWillian() {

		// Clears the enemy list first, so calling this again leaves exactly one Willian instead of
		// adding more.
		KungFuCombatEngine.getInstance().getEnemies().removeAllElements();
		KungFuCombatEngine.getInstance().getEnemies()
				.add(new Willian(
						KungFuCombatEngine.getInstance().getWillianId(), GameIds.WILLIAN));

		for (int i = 0; i < KungFuCombatEngine.getInstance().getEnemies().size(); i++) {
			KungFuCombatEngine.getInstance().getEnemies()
					.elementAt(i).load();
		}
	}

	public void unLoadHero() {
		// Needs a loaded hero, because unload is called through getHero() before the slot is set
		// to null.
		KungFuCombatEngine.getInstance().getHero().unload();
		KungFuCombatEngine.getInstance().setHero(null);
	}

	public void unLoadWillian() {
		for (int i = 0; i < KungFuCombatEngine.getInstance().getEnemies().size(); i++) {
			KungFuCombatEngine.getInstance().getEnemies()
					.elementAt(i).unload();
		}
		KungFuCombatEngine.getInstance().getEnemies().removeAllElements();

	}

	private int playerXP = 0;
	private int playerLevel = 1;
	private int playerMaxXp = 100;

	private int currentTime = 90;
	private int maxTime = 90;
	private boolean isGameOver = false;

	public void setPlayerXP(int playerXP) {
		this.playerXP = playerXP;
	}

	public int getPlayerXP() {
		return playerXP;
	}

	public int getPlayerMaxXp() {
		return playerMaxXp;
	}

	public void setPlayerLevel(int playerLevel) {
		this.playerLevel = playerLevel;
	}

	public int getPlayerLevel() {
		return playerLevel;
	}

	public void saveRms() {
		GlobalStorage.getInstance().addValue("FIGHT_GAME_XP", playerXP);
		GlobalStorage.getInstance().addValue("FIGHT_GAME_LEVEL", playerLevel);
	}

	public void loadRms() {
		// Each key is read only when present, so an empty store keeps the defaults of XP 0 and
		// level 1.
		if (GlobalStorage.getInstance().getValue("FIGHT_GAME_XP") != null) {
			playerXP = (Integer) GlobalStorage.getInstance().getValue(
					"FIGHT_GAME_XP");
		}
		if (GlobalStorage.getInstance().getValue("FIGHT_GAME_LEVEL") != null) {
			playerLevel = (Integer) GlobalStorage.getInstance().getValue(
					"FIGHT_GAME_LEVEL");
		}
	}

	/**
	 * Adds XP, levelling up once the max XP is reached, then saves.
	 */

	public void addPlayersXP(int xpValue) {
		playerXP += xpValue;

		// Gains at most one level per call: with a max of 100, XP 90 plus 250 gives 340, so the
		// level goes up by one and XP becomes 240.
		if (playerXP >= playerMaxXp) {
			playerLevel++;
			playerXP -= playerMaxXp;
		}
		// Saves after every gain, then has GameIds check unlocks against the new level and XP.
		saveRms();
		GameIds.checkUnlockPlayers();
	}

	public int getTime() {
		return currentTime;
	}

	public void setCurrentTime(int currentTime) {
		this.currentTime = currentTime;
	}

	public int getMaxTime() {
		return maxTime;
	}

	public boolean isGameOver() {
		return isGameOver;
	}

	public void setGameOver(boolean isGameOver) {

		this.isGameOver = isGameOver;
	}

	/**
	 * Sets the timer back to maxTime (90) and clears game over for a new round.
	 */
	public void reset() {
		getInstance().setGameOver(false);
		getInstance().setCurrentTime(getInstance().getMaxTime());
	}

	public int getTotalXp() {
		// Example: level 2 with 30 XP gives 2*100+30 = 230.
		return getPlayerLevel()*playerMaxXp+playerXP;
	}
}
