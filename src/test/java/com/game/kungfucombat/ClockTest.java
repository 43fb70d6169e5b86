/*
 * Fights fighter 4 against fighter 2 and steps frames through jumpingFrame until the clock runs
 * out. It checks each tick, the time-up state and the ignored joystick, then follows the round's
 * end into round 2. LevelCreator holds the clock and the game-over flag, while the engine holds
 * the time-up flag and its state number. Scoring is checked through the analytics log line that
 * the round's end writes.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.menu.WinMenu;
import com.garlevel.player.Hero;
import com.garlevel.player.Willian;
import com.garlevel.utility.GameThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * J27: the clock loses a second every GameThread.FPS frames; at 0 with both fighters standing it
 * is time up, the joystick is ignored and the round ends (engine 12). J29: the round is scored
 * and round 2 starts with full health, the clock at 90 and a new round intro. The hero (LLOYD,
 * the most health) keeps jumping, which keeps the AI from knocking it out before the time is up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockTest {

	/** One frame, after a fast drag up whenever the hero stands free to jump. */
	private static void jumpingFrame(Host host) {
		Hero hero = KungFuCombatEngine.getInstance().getHero();
		// Jumps only while standing (movement 6), unhurt and before time up, so no drag starts
		// during another move or after the clock ends.
		if (hero.getMovementId() == 6 && !hero.isHurted() && !KungFuCombatEngine.getInstance().isTimeUp()) {
			// Drags the stick column from y 650 up to 520, the upward swipe that makes the hero
			// jump.
			host.down(181, 650, 0);
			host.move(181, 520, 0);
			host.up(181, 520, 0);
		}
		host.frame();
	}

	@Test
	public void clockCountsDownToTimeUpThenRoundTwoStarts() {
		Host host = Host.start().toMenu().toFight(4, 2);
		KungFuCombatEngine engine = KungFuCombatEngine.getInstance();
		LevelCreator level = LevelCreator.getInstance();
		Hero hero = engine.getHero();
		Willian opponent = engine.getWillian();

		// one second per GameThread.FPS frames
		for (int i = 0; i < 20 && level.getTime() == 90; i++) {
			jumpingFrame(host);
		}
		assertEquals(89, level.getTime());
		// Exactly ten seconds' worth of frames from a fresh tick takes the clock from 89 to 79.
		for (int i = 0; i < 10 * GameThread.FPS; i++) {
			jumpingFrame(host);
		}
		assertEquals(79, level.getTime());

		// at 0 both stand: time up, the joystick no longer moves the hero, then the round ends
		for (int i = 0; i < 450 && level.getTime() > 0; i++) {
			jumpingFrame(host);
		}
		assertEquals(0, level.getTime());
		// Both fighters are still alive, so the round ends by time and not by a knockout.
		assertTrue(hero.isAlive() && opponent.isAlive());
		host.frame();
		assertTrue(engine.isTimeUp());
		assertEquals(8, KungFuCombatEngine.getEngnieState());
		// Waits until the hero stands, so the drag below would have moved it if input were still
		// accepted.
		host.until(() -> hero.getMovementId() == 6 && !hero.isHurted(), 15);
		int x = hero.getX();
		// The stick is held right across one frame, yet x must stay the same.
		host.down(181, 650, 0);
		host.move(320, 650, 0);
		host.frame();
		host.up(320, 650, 0);
		assertEquals(x, hero.getX());
		host.until(() -> KungFuCombatEngine.getEngnieState() == 12, 60);
		assertTrue(level.isGameOver());

		// J29: the round is scored on the next frame, then round 2 starts from the beginning
		host.frame();
		// A tie counts as the hero's round, matching the event the round's end logs.
		boolean heroAhead = hero.getHealth() >= opponent.getHealth();
		String event = heroAhead ? "logEvent RoundWonPart1" : "logEvent RoundLostPart1";
		assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(log -> log.msg.startsWith(event)));
		host.until(() -> KungFuCombatEngine.getEngnieState() == 8, 150);
		assertEquals(2, WinMenu.getInstance().getRound());
		assertEquals(90, level.getTime());
		// Indexes 3 and 1 are fighters 4 and 2 from toFight, both back at full health.
		assertEquals(GameIds.PLAYER_LIFE[3], hero.getHealth());
		assertEquals(GameIds.PLAYER_LIFE[1], opponent.getHealth());
		// Round 2's intro is still running, so play has not started. It gets up to 60 frames to
		// begin.
		assertTrue(!engine.isStartGamePlay() && !engine.isTimeUp());
		host.until(engine::isStartGamePlay, 60);
	}
}
