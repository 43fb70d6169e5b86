/*
 * Writes an earlier session's values straight into GlobalStorage, then starts the game and goes to
 * the menu. It checks that the launch counter has gone up and that XP, level and the sound and
 * music flags reached LevelCreator and SoundManager. The stored value of KFC_ROUND_COUNT has a
 * different type and must not stop the others from loading. Opening Practice then checks the
 * practice counter, and selecting fighter 5 checks the unlocked fighters.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.utility.GlobalStorage;
import com.garlevel.utility.SoundManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J3: a launch in a fresh process, whose storage holds an earlier session's settings and progress
 * (with the types the toggles, saveRMS and the launch counter write), loads them all at the
 * splash: launch count, practice count, XP and level, unlocked fighters, sound and music settings,
 * also when one stored value is unreadable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedDataLoadTest {

	@Test
	public void aLaunchLoadsTheSavedSettingsAndProgress() {
		GlobalStorage earlier = GlobalStorage.getInstance();
		earlier.init(RuntimeEnvironment.getApplication(), true);
		// Stored as the string "4"; after the launch it must read "5", so the count was loaded,
		// incremented and saved back as a string.
		earlier.addValue("KFC_launchCount", "4");
		earlier.addValue("KFC_PRATICE_COUNT", 4);
		earlier.addValue("FIGHT_GAME_XP", 30);
		earlier.addValue("FIGHT_GAME_LEVEL", 2);
		// The other values are written with the types the game itself writes, as the class comment
		// names.
		earlier.addValue("FIGHT_GAME_PLAYER_UNLOCKED", new boolean[] { true, true, true, true, true, false });
		earlier.addValue("KFC_isMusicOff", true);
		earlier.addValue("KFC_isSoundOff", true);
		// stored under another type: its own load fails, and the others still load
		earlier.addValue("KFC_ROUND_COUNT", "2");

		Host host = Host.start().toMenu();
		assertEquals("5", GlobalStorage.getInstance().getValue("KFC_launchCount"));
		assertEquals(30, LevelCreator.getInstance().getPlayerXP());
		assertEquals(2, LevelCreator.getInstance().getPlayerLevel());
		assertTrue(SoundManager.isMusicOff);
		assertTrue(SoundManager.isSoundOff);
		// Index 0 is the menu music, which must stay silent because the stored music flag is on.
		assertFalse("no menu music", SoundManager.getInstance().isPlaying(0));

		// 640,560 lies inside the Practice button, which TouchRoutingTest places at 460,510 with
		// size 360 x 100.
		host.tap(640, 560);
		host.await("Practice", () -> KungFuCombatCanvas.getCanvasState() == 9);
		// The stored 4 plus this visit to Practice gives 5.
		assertEquals(5, GlobalStorage.getInstance().getValue("KFC_PRATICE_COUNT"));
		host.tap(Host.cellX(5), Host.CELL_Y);
		host.await("fighter 5 is unlocked", () -> KungFuCombatEngine.getInstance().getHeroId() == 5);
	}
}
