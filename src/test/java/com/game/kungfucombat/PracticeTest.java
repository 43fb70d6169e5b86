/*
 * Checks practice mode through the real menu and frame loop. Every frame is run through
 * framesWithoutAttack, which asserts that the opponent has no attack under way and the clock reads
 * 90. A tapped power must land while the opponent keeps full health and counts no hit taken.
 * Holding the stick toward the cornered opponent must end with it on the hero's left, and the hero
 * must finish unhit and at full health.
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
 * J30: in practice the HUD has no health bars, the clock stays at 90, a blow that lands costs
 * no health and counts no hit taken, and the opponent never attacks: it only steps past when the
 * hero corners it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PracticeTest {


	/** Runs frames, checking on each that the opponent is not attacking and the clock is at 90. */
	private static void framesWithoutAttack(Host host, int n) {
		Willian opponent = KungFuCombatEngine.getInstance().getWillian();
		for (int i = 0; i < n; i++) {
			host.frame();
			// -1 is the attack id with no attack running; the other tests also use it as the test
			// for a fighter being idle.
			assertEquals(-1, opponent.getGenericAttackId());
			assertEquals(90, LevelCreator.getInstance().getTime());
		}
	}

	@Test
	public void practiceCostsNoHealthStopsTheClockAndTheOpponentNeverAttacks() {
		Host host = Host.start().toMenu();
		host.toPractice(2, 3);
		Hero hero = KungFuCombatEngine.getInstance().getHero();
		Willian opponent = KungFuCombatEngine.getInstance().getWillian();

		// the hero's health bar is not drawn: its place shows the backdrop
		host.frame();
		// Compares a pixel at the health bar's place, y 40, with one in the arena at the same x;
		// the two are equal only when the backdrop shows through.
		assertEquals(host.frame.getPixel(465, 300), host.frame.getPixel(465, 40));

		// a power that lands: no health lost, no hit taken
		host.tap(1126, 566);
		// The loop stops at the first delivered hit or after 30 frames; each frame still asserts
		// that no attack is under way and the clock reads 90.
		for (int i = 0; i < 30 && hero.getHitsDelivered() == 0; i++) {
			framesWithoutAttack(host, 1);
		}
		assertEquals(1, hero.getHitsDelivered());
		assertEquals(GameIds.PLAYER_LIFE[2], opponent.getHealth());
		assertEquals(0, opponent.getHitsTaken());
		framesWithoutAttack(host, 60);

		// cornered at close range the opponent steps past the hero, never striking
		host.down(181, 650, 0);
		host.move(320, 650, 0);
		// The stick is pressed at 181 and dragged right to 320, which walks the hero toward the
		// opponent. The loop ends once the opponent's x is below the hero's, or after 60 frames.
		for (int i = 0; i < 60 && opponent.getX() > hero.getX(); i++) {
			framesWithoutAttack(host, 1);
		}
		host.up(320, 650, 0);
		assertTrue(opponent.getX() < hero.getX());
		framesWithoutAttack(host, 60);
		// After 120 or more frames in which the opponent never attacked, the hero must have taken
		// no hit and kept full health.
		assertEquals(0, hero.getHitsTaken());
		assertEquals(GameIds.PLAYER_LIFE[1], hero.getHealth());
	}
}
