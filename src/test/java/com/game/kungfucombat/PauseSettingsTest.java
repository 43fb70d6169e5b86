/*
 * Pauses a fight and taps the pause menu's sound and music buttons twice each. Every tap must flip
 * the saved boolean, and the fight must stay paused throughout.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;

import com.garlevel.utility.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J34: the sound and music buttons of the pause menu switch each setting off and on and save it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseSettingsTest {

	@Test
	public void soundAndMusicButtonsSaveTheirSetting() {
		Host host = Host.start().toMenu().toFight(1, 2);
		host.tap(1210, 72);
		GlobalStorage storage = GlobalStorage.getInstance();

		// The sound button is at 560,490 and the music button at 720,490. Each tap flips its
		// Boolean in storage.
		host.tap(560, 490);
		assertEquals(true, storage.getValue("KFC_isSoundOff"));
		host.tap(560, 490);
		assertEquals(false, storage.getValue("KFC_isSoundOff"));

		host.tap(720, 490);
		assertEquals(true, storage.getValue("KFC_isMusicOff"));
		host.tap(720, 490);
		assertEquals(false, storage.getValue("KFC_isMusicOff"));

		// Engine state 7 means the fight is still paused after the four taps.
		assertEquals(7, KungFuCombatEngine.getEngnieState());
	}
}
