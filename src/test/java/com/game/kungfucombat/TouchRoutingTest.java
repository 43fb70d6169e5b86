/*
 * Taps the main menu and the exit popup at the edges of their controls, using the rectangles in
 * the class comment. Each control's own corner pixel must act on it, and each point 1 px outside
 * must reach no handler. Other checks cover a press on one control released on another, and a
 * second finger's tap while finger 0 is held. Results are read from the SoundManager flags, the
 * practice counter in storage and the canvas state.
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
 * Touch routing rules: a touch on the view reaches the canvas as a press at its own point (also for
 * a second finger), and a layout passes a tap on a control to its menu with that control's id,
 * also inside a nested container, while a tap 1 px outside every control, or a press released on
 * another control, reaches no handler. Main menu controls: sound 20,660 and music 160,660 (120 x
 * 120), PLAY 530,250 (220 x 220), Practice 460,510 (360 x 100), exit 1140,660. Exit popup: No at
 * 385,480 (239 x 90), Yes at 656,480.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchRoutingTest {

	@Test
	public void tapsReachExactlyTheControlUnderThem() {
		Host host = Host.start().toMenu();
		host.tap(20, 660);
		host.await("sound's top-left pixel", () -> SoundManager.isSoundOff);
		// 279,779 is the music toggle's last pixel: 160 + 120 - 1 and 660 + 120 - 1.
		host.tap(279, 779);
		host.await("music's bottom-right pixel", () -> SoundManager.isMusicOff);
		assertTrue("the music tap left the sound alone", SoundManager.isSoundOff);

		// Each point is just outside a control. 19 is left of sound. 140 falls in the gap after
		// sound's last pixel at 139. 280 is right of music. 529 and 750 are left and right of
		// PLAY, and y 470 is below it. 459 and 820 are left and right of Practice, and y 610 is
		// below it. 1139 is left of exit.
		int[][] outside = { { 19, 660 }, { 140, 700 }, { 280, 779 }, { 529, 360 }, { 750, 360 }, { 640, 470 },
				{ 459, 560 }, { 820, 560 }, { 640, 610 }, { 1139, 700 } };
		for (int[] point : outside) {
			host.tap(point[0], point[1]);
		}
		// Pressed on PLAY and released on Practice, so neither control may act.
		host.down(640, 360, 0);
		host.frame();
		host.up(640, 560, 0);
		host.frames(2);
		assertEquals(Constants.MENU_STATE, KungFuCombatCanvas.getCanvasState());
		assertTrue(SoundManager.isSoundOff);
		assertTrue(SoundManager.isMusicOff);
		// Practice was never opened, so its counter was never written.
		assertNull("no practice", GlobalStorage.getInstance().getValue("KFC_PRATICE_COUNT"));

		// Finger 0 is held on empty space while finger 1 taps sound, which turns the sound back
		// on; the music stays off.
		host.down(300, 100, 0);
		host.frame();
		host.down(80, 720, 1);
		host.frame();
		host.up(80, 720, 1);
		host.frame();
		host.up(300, 100, 0);
		host.await("a second finger's tap", () -> !SoundManager.isSoundOff);
		assertTrue(SoundManager.isMusicOff);

		host.tap(1140, 660);
		host.await("exit's top-left pixel", () -> KungFuCombatCanvas.getCanvasState() == 14);
		// 384 is left of No, 624 = 385 + 239 is right of it, and 640 falls in the gap before Yes
		// at 656. 479 is above No, 570 = 480 + 90 is below it, and 100,100 is outside the popup.
		int[][] outsidePopup = { { 384, 525 }, { 624, 525 }, { 640, 525 }, { 505, 479 }, { 505, 570 },
				{ 100, 100 } };
		for (int[] point : outsidePopup) {
			host.tap(point[0], point[1]);
		}
		assertEquals(14, KungFuCombatCanvas.getCanvasState());
		host.tap(385, 480);
		host.await("No's top-left pixel", () -> KungFuCombatCanvas.getCanvasState() == Constants.MENU_STATE);
	}

	/**
	 * A touch reaches the canvas on the touch queue's own thread, which a busy machine can hold up
	 * past the tap's frames: run frames until the result shows, for up to 3 s.
	 */
}
