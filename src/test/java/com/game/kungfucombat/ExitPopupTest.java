/*
 * Opens and closes the exit popup from the main menu with the exit button, No and the Back key,
 * checking canvas state 14 (popup) against 3 (menu) and whether menu music track 0 plays. Yes must
 * finish the activity and set GameCanvas.shutDown. Storage must hold no progress before Yes and a
 * fresh player's values after it.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garlevel.utility.GameCanvas;
import com.garlevel.utility.GlobalStorage;
import com.garlevel.utility.SoundManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J13 and J5: the exit popup opens from the exit button and from Back, with the menu music
 * stopped; "No" and Back close it and bring the music back; "Yes" saves the progress and ends the
 * app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitPopupTest {

	@Test
	public void exitPopupOpensClosesAndQuits() {
		Host host = Host.start().toMenu();
		SoundManager sound = SoundManager.getInstance();
		assertTrue(sound.isPlaying(0));

		// 1200, 720 is the exit button, and 505, 525 is No.
		host.tap(1200, 720);
		host.await("the exit button opens the popup", () -> KungFuCombatCanvas.getCanvasState() == 14);
		assertFalse("the menu music stops under the popup", sound.isPlaying(0));
		host.tap(505, 525);
		host.await("No closes it", () -> KungFuCombatCanvas.getCanvasState() == 3);
		assertTrue("No brings the menu music back", sound.isPlaying(0));

		// Back opens the popup and Back closes it again. The states are asserted without waiting,
		// unlike after a tap.
		host.back();
		assertEquals(14, KungFuCombatCanvas.getCanvasState());
		host.back();
		assertEquals(3, KungFuCombatCanvas.getCanvasState());
		assertTrue(sound.isPlaying(0));

		host.back();
		// Nothing of the progress is stored before Yes, so the values read afterwards come from
		// the quit itself.
		assertNull(GlobalStorage.getInstance().getValue("KFC_GAME_COUNT"));
		assertNull(GlobalStorage.getInstance().getValue("FIGHT_GAME_LEVEL"));
		// 775, 525 is Yes. The saved values are a fresh player's: counts 0, level 1 and the first
		// four of six fighters unlocked.
		host.tap(775, 525);
		host.await("Yes ends the app", () -> host.controller.get().isFinishing());
		assertTrue(GameCanvas.shutDown);
		GlobalStorage storage = GlobalStorage.getInstance();
		assertEquals(0, storage.getValue("KFC_GAME_COUNT"));
		assertEquals(0, storage.getValue("KFC_PRATICE_COUNT"));
		assertEquals(0, storage.getValue("KFC_ROUND_COUNT"));
		assertEquals(0, storage.getValue("FIGHT_GAME_XP"));
		assertEquals(1, storage.getValue("FIGHT_GAME_LEVEL"));
		assertArrayEquals(new boolean[] { true, true, true, true, false, false },
				(boolean[]) storage.getValue("FIGHT_GAME_PLAYER_UNLOCKED"));
	}

	/**
	 * A touch reaches the canvas on the touch queue's own thread, which a busy machine can hold up
	 * past the tap's frames: run frames until the result shows, for up to 3 s.
	 */
}
