/*
 * Drives a challenge between fighter 1 and fighter 3 until one fighter's health reaches zero. It
 * checks the knock-out state at that moment and then after the round ends. fightToKnockOut feeds
 * the joystick through Host.walk and taps the punch button as a second finger. It sleeps in real
 * time between frames so the opponent's clock-driven AI behaves as on a device.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.player.Hero;
import com.garlevel.player.Player;
import com.garlevel.player.Willian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J26: a fighter whose health reaches 0 falls, the KO plays and the round ends (engine 12, game
 * over flag set). The strongest hitter (BOB) walks up to the weakest fighter (DINA) and
 * punches whenever both stand on the ground. The AI switches between attacking and keeping away
 * by the wall clock, so the fight lets real time pass between frames as a device does; should a
 * round still end on time, the fight goes on into the next round until a knock-out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnockOutTest {

	/** Walks toward the opponent and punches in reach until a fighter has no health left. */
	private static void fightToKnockOut(Host host, int maxFrames) throws InterruptedException {
		KungFuCombatEngine engine = KungFuCombatEngine.getInstance();
		Hero hero = engine.getHero();
		Willian opponent = engine.getWillian();
		int stickX = -1;
		// The loop stops at maxFrames or as soon as either fighter's health is 0.
		for (int i = 0; i < maxFrames && hero.getHealth() > 0 && opponent.getHealth() > 0; i++) {
			// Input is sent only in engine state 8 with play started and the clock not run out, so
			// no input goes into round intros or ends.
			boolean playing = KungFuCombatEngine.getEngnieState() == 8 && engine.isStartGamePlay() && !engine.isTimeUp();
			// A distance over 40 counts as out of reach, and the hero walks closer.
			boolean far = playing && hero.getMyDistance(opponent) > 40;
			stickX = host.walk(stickX, far);
			// A punch goes out only in reach, with neither fighter hurt, the hero not attacking
			// already (-1) and the opponent on the ground.
			if (!far && playing && !hero.isHurted() && !opponent.isHurted() && hero.getGenericAttackId() == -1
					&& opponent.getY() == opponent.getGroundY()) {
				// Finger 1 presses and releases the punch button at 986,718 with no frame between,
				// while finger 0 may still hold the stick.
				host.down(986, 718, 1);
				host.up(986, 718, 1);
			}
			host.frame();
			// Real time passes between frames, because the opponent's AI switches modes by the
			// wall clock.
			Thread.sleep(30);
		}
		// The stick is let go so no finger stays down after the fight.
		host.walk(stickX, false);
	}

	@Test
	public void healthAtZeroKnocksOutAndEndsTheRound() throws InterruptedException {
		Host host = Host.start().toMenu().toFight(1, 3);
		KungFuCombatEngine engine = KungFuCombatEngine.getInstance();
		fightToKnockOut(host, 1400);
		// Whichever fighter ended with 0 health is checked.
		Player down = engine.getHero().getHealth() == 0 ? engine.getHero() : engine.getWillian();
		assertEquals(0, down.getHealth());
		assertFalse(down.isAlive());
		assertTrue(down.getKnockOutCount() >= 1);
		// At the moment health hits 0 the engine is still in 8 and the game-over flag is unset,
		// because the fall and banner play first.
		assertEquals(8, KungFuCombatEngine.getEngnieState());
		assertFalse(LevelCreator.getInstance().isGameOver());

		// the knock-out fall and banner, then the round is over
		host.until(() -> KungFuCombatEngine.getEngnieState() == 12, 60);
		assertTrue(LevelCreator.getInstance().isGameOver());
	}
}
