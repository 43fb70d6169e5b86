/*
 * Plays through the menus to a Hard fight and waits until play starts. It then leaves the hero
 * idle, stepping frames with real 20 ms pauses until the hero is first hit or 1500 frames pass.
 * Finally it checks the hit counts on both sides, the hero's health and how far the opponent
 * moved.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.player.Hero;
import com.garlevel.player.Willian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J28: in Hard mode the AI opponent comes across the arena to the idle hero and lands a blow.
 * The AI switches between its attack and defence phases by the wall clock (seconds), so the
 * test lets real time pass between frames, as a device does between frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiTest {

	@Test
	public void hardAiApproachesAndHitsTheIdleHero() throws InterruptedException {
		Host host = Host.start().toMenu();
		// Play on the main menu, fighter 4 as the hero, fighter 1 as the opponent, then 640, 608
		// for Hard and 1200, 725 for Play, as CharacterSelectionTest uses them.
		host.tap(640, 360);
		host.frames(3);
		host.tap(Host.cellX(4), Host.CELL_Y);
		host.frames(2);
		host.tap(Host.cellX(1), Host.CELL_Y);
		host.frames(2);
		host.tap(640, 608);
		host.frames(2);
		host.tap(1200, 725);
		// Waits up to 300 frames for canvas state 5 and engine state 8 to hold together.
		host.until(() -> KungFuCombatCanvas.getCanvasState() == 5 && KungFuCombatEngine.getEngnieState() == 8, 300);
		assertEquals(2, KungFuCombatEngine.getInstance().getMode());
		host.frames(15);
		host.tap(1040, 120);
		host.until(KungFuCombatEngine.getInstance()::isStartGamePlay, 200);

		Hero hero = KungFuCombatEngine.getInstance().getHero();
		Willian opponent = KungFuCombatEngine.getInstance().getWillian();
		int opponentX = opponent.getX();
		// Stops at the first hit, so 1500 frames of about 20 ms each is only the upper bound,
		// about 30 s.
		for (int i = 0; i < 1500 && hero.getHitsTaken() == 0; i++) {
			host.frame();
			Thread.sleep(20);
		}
		assertTrue(hero.getHitsTaken() > 0);
		assertTrue(opponent.getHitsDelivered() > 0);
		// PLAYER_LIFE is indexed by fighter number minus one, so [3] is fighter 4's full health.
		assertTrue(hero.getHealth() < GameIds.PLAYER_LIFE[3]);
		// The opponent must end more than 500 pixels left of its start, on its way across to the
		// hero.
		assertTrue(opponent.getX() < opponentX - 500);
	}
}
