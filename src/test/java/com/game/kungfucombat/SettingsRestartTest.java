/*
 * Turns the effects and the music off from the main menu, restarts the activity, and checks the
 * flags in SoundManager and in GlobalStorage. It then turns both back on. Storage is read again
 * with init after the restart, so the values checked come from the app's files. Between the
 * restart and turning them back on, a visit to character selection checks that no voice plays
 * while sound is off.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.utility.GameActivity;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.utility.SoundManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J11 and J12: the main menu's sound and music toggles switch the effects and the music, save
 * KFC_isSoundOff and KFC_isMusicOff, and are still set after the activity is restarted, where the
 * storage, read again from the app's files, gives them back as booleans. (The restarted activity
 * takes over the running canvas, so the splash loading and loadRMS do not run again in this
 * process: SavedDataLoadTest covers the loading.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsRestartTest {

	@Test
	public void soundAndMusicTogglesAreSavedAndOutliveARestart() {
		Host host = Host.start().toMenu();
		SoundManager sound = SoundManager.getInstance();
		// Index 0, the menu music, plays at start with the default settings.
		assertTrue(sound.isPlaying(0));

		// 80,720 is inside the sound toggle and 220,720 inside the music toggle, both 120 x 120
		// from 20,660 and 160,660.
		host.tap(80, 720);
		host.await("sound off", () -> SoundManager.isSoundOff);
		assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("KFC_isSoundOff"));
		host.tap(220, 720);
		host.await("music off", () -> SoundManager.isMusicOff);
		assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("KFC_isMusicOff"));
		assertFalse("the music stops", sound.isPlaying(0));

		host.restart();
		host.frames(3);
		// State 3 after three frames on the new activity.
		assertEquals(3, KungFuCombatCanvas.getCanvasState());
		assertTrue(SoundManager.isSoundOff);
		assertTrue(SoundManager.isMusicOff);
		assertFalse("no music comes back with the new activity", sound.isPlaying(0));
		// Reads storage again from the app's files, so the asserts below check the values as
		// loaded and not as held in memory.
		GlobalStorage.getInstance().init(GameActivity.getInstance(), true);
		assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("KFC_isSoundOff"));
		assertEquals(Boolean.TRUE, GlobalStorage.getInstance().getValue("KFC_isMusicOff"));

		// The centre of PLAY: 530 + 220 / 2 = 640 and 250 + 220 / 2 = 360.
		host.tap(640, 360);
		host.await("Play", () -> KungFuCombatCanvas.getCanvasState() == 9);
		host.frame();
		// Sound 55 is the voice that would play here with sound on.
		assertFalse("no voice with sound off", sound.isPlaying(55));
		host.back();

		host.tap(220, 720);
		host.await("music on", () -> !SoundManager.isMusicOff);
		assertEquals(Boolean.FALSE, GlobalStorage.getInstance().getValue("KFC_isMusicOff"));
		// Turning the music back on must start index 0 again.
		assertTrue("the music starts", sound.isPlaying(0));
		host.tap(80, 720);
		host.await("sound on", () -> !SoundManager.isSoundOff);
		assertEquals(Boolean.FALSE, GlobalStorage.getInstance().getValue("KFC_isSoundOff"));
	}
}
