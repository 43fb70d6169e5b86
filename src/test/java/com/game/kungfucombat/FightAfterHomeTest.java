/*
 * Plays a challenge to the end of its first round, leaves it with the pause menu's Home, then
 * picks the same pairing again. WinMenu's round counter shows whether the old fight's round tally
 * is carried into the new fight. A single Host drives every step, and its frames and taps move the
 * shared engine, canvas and storage singletons in the order the assertions expect.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garlevel.menu.WinMenu;
import com.garlevel.utility.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A fight left with Home from the pause menu leaves no round tally behind: the next fight starts
 * at no rounds, so one lost round does not end it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FightAfterHomeTest {

	@Test
	public void aFightAfterHomeStartsWithoutTheOldRounds() {
		// DINA (700 life) standing still against BOB (950) loses each round.
		Host host = Host.start().toMenu().toFight(3, 1);
		// loseRound returns only once the engine has gone from 8 to 12, so the first round is over
		// here.
		loseRound(host);
		host.until(() -> KungFuCombatEngine.getEngnieState() == 8
				&& KungFuCombatEngine.getInstance().isStartGamePlay(), 120);
		// The counter first has to reach 2, or the later 1 would not prove that it was reset.
		assertEquals(2, WinMenu.getInstance().getRound());

		// Home from the pause menu, then the same fight again.
		host.tap(1210, 72);
		// The first tap opens the pause menu and this one is its Home button; canvas 9 is
		// character selection, where selectAndPlay begins.
		host.tap(800, 330);
		host.until(() -> KungFuCombatCanvas.getCanvasState() == 9, 40);
		host.selectAndPlay(3, 1);
		assertEquals(1, WinMenu.getInstance().getRound());

		// One lost round: round 2 follows, and no fight result was saved.
		loseRound(host);
		host.until(() -> KungFuCombatEngine.getEngnieState() == 8, 120);
		assertEquals(2, WinMenu.getInstance().getRound());
		// A null count means the lost round did not end the fight, so no result was written.
		assertNull(GlobalStorage.getInstance().getValue("KFC_GAME_COUNT"));
	}

	/**
	 * Waits up to 600 frames for play to stop and then requires engine state 12; a round still in
	 * state 8 fails the wait instead.
	 */
	private static void loseRound(Host host) {
		host.until(() -> KungFuCombatEngine.getEngnieState() != 8, 600);
		assertEquals(12, KungFuCombatEngine.getEngnieState());
	}
}
