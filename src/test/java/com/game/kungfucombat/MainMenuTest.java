/*
 * Opens character selection first from Play and then, after Back, from Practice Mode.
 * Constants.IsPracticeMatch, the sounds playing and the practice count in storage show which mode
 * was chosen. Await is used because taps reach the canvas through the touch thread.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garlevel.utility.GlobalStorage;
import com.garlevel.utility.SoundManager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J9 and J10: Play opens character selection for a challenge, Practice Mode opens it for practice
 * and saves the practice count; in practice the difficulty selector takes no taps (J16).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {

	@Test
	public void playAndPracticeOpenCharacterSelection() {
		Host host = Host.start().toMenu();
		host.tap(640, 360);
		host.await("Play opens character selection", () -> KungFuCombatCanvas.getCanvasState() == 9);
		host.frame();
		assertFalse(Constants.IsPracticeMatch);
		// Sound 0 is the menu music and 55 is the choose-your-character call, both started by
		// Play.
		assertTrue("the menu music goes on", SoundManager.getInstance().isPlaying(0));
		assertTrue("choose your character is called", SoundManager.getInstance().isPlaying(55));
		// Play saves no practice count.
		assertNull(GlobalStorage.getInstance().getValue("KFC_PRATICE_COUNT"));

		host.back();
		// Back from selection returns to canvas 3, the main menu.
		assertEquals(3, KungFuCombatCanvas.getCanvasState());
		host.tap(640, 560);
		host.await("Practice opens character selection", () -> KungFuCombatCanvas.getCanvasState() == 9);
		assertTrue(Constants.IsPracticeMatch);
		// The practice count is saved as the integer 1, unlike the launch count's string.
		assertEquals(1, GlobalStorage.getInstance().getValue("KFC_PRATICE_COUNT"));

		// This taps where the difficulty selector is, and mode 0 shows the tap was not taken.
		host.tap(640, 608);
		host.frame();
		assertEquals("no difficulty in practice", 0, KungFuCombatEngine.getInstance().getMode());
	}

	/**
	 * A touch reaches the canvas on the touch queue's own thread, which a busy machine can hold up
	 * past the tap's frames: run frames until the result shows, for up to 3 s.
	 */
}
