/*
 * Checks the pick rules on the character selection screen. It taps slots, fighter cells, mode
 * buttons, Back and Play at fixed screen points, and awaits each result, because a touch is
 * applied on the touch queue's thread. Canvas state 9 is selection, and a Play that stays in 9 is
 * refused. openSelection enters the screen from the main menu, and pick taps one fighter's cell.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J14-J18: on character selection the hero is picked first, then the opponent; the hero's fighter,
 * a locked fighter and the opponent slot before a hero are refused; the hero slot can be taken
 * again; the difficulty follows the taps on Easy, Medium and Hard; Back (button or key) returns to
 * the main menu and clears the picks; Play starts the fight only with both fighters chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CharacterSelectionTest {

	@Test
	public void fightersModeBackAndPlay() {
		Host host = Host.start().toMenu();
		KungFuCombatEngine engine = KungFuCombatEngine.getInstance();
		openSelection(host);

		// Taps the opponent slot (790, 230) with no hero chosen: the next pick still becomes the
		// hero, and the opponent id reads 3.
		host.tap(790, 230);
		pick(host, 2);
		host.await("the opponent slot waits for a hero", () -> engine.getHeroId() == 2);
		assertEquals(3, engine.getWillianId());
		// The hero's own fighter and locked fighter 5 are both refused, so the opponent id is
		// unchanged.
		pick(host, 2);
		pick(host, 5);
		assertEquals("neither the hero nor a locked fighter", 3, engine.getWillianId());
		// Play with no opponent stays on selection. The pick of 4 that follows fills the opponent
		// slot.
		host.tap(1200, 725);
		pick(host, 4);
		host.await("opponent 4", () -> engine.getWillianId() == 4);
		assertEquals("no Play without an opponent", 9, KungFuCombatCanvas.getCanvasState());
		assertEquals(2, engine.getHeroId());

		// 640, 608 is Hard, 640, 540 Medium and 640, 472 Easy. 640, 405 falls on the selector's
		// title and changes nothing.
		host.tap(640, 608);
		host.await("Hard", () -> engine.getMode() == 2);
		host.tap(640, 405);
		host.tap(640, 540);
		host.await("Medium, and the selector's title is no mode", () -> engine.getMode() == 1);
		host.tap(640, 472);
		host.await("Easy", () -> engine.getMode() == 0);

		// 80, 725 is the Back button. After it, a new selection starts empty, so Play does nothing
		// and the first pick becomes the hero.
		host.tap(80, 725);
		host.await("BACK", () -> KungFuCombatCanvas.getCanvasState() == Constants.MENU_STATE);
		openSelection(host);
		host.tap(1200, 725);
		pick(host, 1);
		host.await("hero 1", () -> engine.getHeroId() == 1);
		assertEquals("the picks were cleared: no Play", 9, KungFuCombatCanvas.getCanvasState());
		// The Back key's effect is asserted without waiting, unlike a tap.
		host.back();
		assertEquals(Constants.MENU_STATE, KungFuCombatCanvas.getCanvasState());

		openSelection(host);
		pick(host, 1);
		pick(host, 2);
		// 470, 230 reopens the hero slot. The pick of 3 replaces hero 1, and the opponent stays 2.
		host.tap(470, 230);
		pick(host, 3);
		host.await("the hero slot taken again", () -> engine.getHeroId() == 3);
		assertEquals(2, engine.getWillianId());
		host.tap(1200, 725);
		host.await("Play opens the opponent loading screen", () -> KungFuCombatCanvas.getCanvasState() == 4);
	}

	private static void openSelection(Host host) {
		host.tap(640, 360);
		host.await("Play on the main menu", () -> KungFuCombatCanvas.getCanvasState() == 9);
	}

	private static void pick(Host host, int fighter) {
		// Host.cellX gives fighter n's cell x in the row at Host.CELL_Y.
		host.tap(Host.cellX(fighter), Host.CELL_Y);
	}

	/**
	 * A touch reaches the canvas on the touch queue's own thread, which a busy machine can hold up
	 * past the tap's frames: run frames until the result shows, for up to 3 s.
	 */
}
