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

	private static final int SELECTION = 9;

	@Test
	public void fightersModeBackAndPlay() {
		Host host = Host.start().toMenu();
		KungFuCombatEngine engine = KungFuCombatEngine.getInstance();
		openSelection(host);

		host.tap(790, 230);
		pick(host, 2);
		assertEquals("the opponent slot waits for a hero", 2, engine.getHeroId());
		pick(host, 2);
		pick(host, 5);
		assertEquals("neither the hero nor a locked fighter", 3, engine.getWillianId());
		host.tap(1200, 725);
		assertEquals("no Play without an opponent", SELECTION, KungFuCombatCanvas.getCanvasState());
		pick(host, 4);
		assertEquals(4, engine.getWillianId());

		host.tap(640, 608);
		assertEquals(2, engine.getMode());
		host.tap(640, 540);
		assertEquals(1, engine.getMode());
		host.tap(640, 405);
		assertEquals("the selector's title is no mode", 1, engine.getMode());
		host.tap(640, 472);
		assertEquals(0, engine.getMode());

		host.tap(80, 725);
		host.frame();
		assertEquals(Constants.MENU_STATE, KungFuCombatCanvas.getCanvasState());
		openSelection(host);
		host.tap(1200, 725);
		assertEquals("the picks were cleared", SELECTION, KungFuCombatCanvas.getCanvasState());
		host.back();
		host.frame();
		assertEquals(Constants.MENU_STATE, KungFuCombatCanvas.getCanvasState());

		openSelection(host);
		pick(host, 1);
		pick(host, 2);
		host.tap(470, 230);
		pick(host, 3);
		assertEquals(3, engine.getHeroId());
		assertEquals(2, engine.getWillianId());
		host.tap(1200, 725);
		host.frame();
		assertEquals("the opponent loading screen", 4, KungFuCombatCanvas.getCanvasState());
	}

	private static void openSelection(Host host) {
		host.tap(640, 360);
		host.frame();
		assertEquals(SELECTION, KungFuCombatCanvas.getCanvasState());
	}

	private static void pick(Host host, int fighter) {
		host.tap(Host.cellX(fighter), Host.CELL_Y);
	}
}
