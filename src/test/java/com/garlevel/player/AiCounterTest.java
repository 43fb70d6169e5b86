/*
 * Calls the AI's onCounterAttack and onOverLapAttack through reflection while a fight runs, and
 * each must make a jump that ends in the attack that could reach. jumpCounterChecked drives BOB
 * with the stick and punch button until he is punching. It then checks with canExecuteCounters
 * that exactly one of the opponent's jump punch and jump kick can reach him. Only then does it
 * call the counter and follow the opponent's jump frame by frame. stickHeld records whether finger
 * 0 is down on the stick, so the stick is released before a punch and before a new fight.
 */
package com.garlevel.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.kungfucombat.Host;
import com.game.kungfucombat.KungFuCombatCanvas;
import com.game.kungfucombat.KungFuCombatEngine;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Unit, on a loaded fight: the AI's counter and overlap attacks. When only one of the jump attacks
 * (id 4 punch, id 5 kick) can reach, a jump counter must press that one, so the jump ends in a
 * punch (4 in the air, 0 on landing) or a kick (5 in the air, 1 on landing) as checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiCounterTest {

	private boolean stickHeld;

	@Test
	public void aJumpCounterPressesTheAttackWhoseReachWasChecked() throws Exception {
		Host host = Host.start().toMenu().toFight(1, 3);
		for (String path : new String[] { "onCounterAttack", "onOverLapAttack" }) {
			// Both methods take a Willian and are invoked with a null target, so they are static;
			// setAccessible is needed because they are not public.
			Method counter = AI.class.getDeclaredMethod(path, Willian.class);
			counter.setAccessible(true);
			assertTrue(path + ": no jump counter came to its attack", jumpCounterChecked(host, counter));
		}
	}

	/**
	 * BOB runs up to the opponent and punches; while he is punching and only one jump attack of
	 * the opponent's can reach him, the counter is called until it acts. A jump it makes is
	 * followed to its attack, which must be the one that could reach. Returns false when no jump
	 * came to an attack in the time.
	 */
	private boolean jumpCounterChecked(Host host, Method counter) throws Exception {
		KungFuCombatEngine engine = KungFuCombatEngine.getInstance();
		for (int i = 0, resultFrames = 0; i < 1500; i++) {
			// Counts frames in a row on the result screen; more than 100 means the fight is over,
			// and fightAgain starts a new one.
			resultFrames = KungFuCombatEngine.getEngnieState() == 12 ? resultFrames + 1 : 0;
			if (resultFrames > 100) {
				fightAgain(host);
				resultFrames = 0;
			}
			Hero hero = engine.getHero();
			Willian opponent = engine.getWillian();
			// Waits for a frame where both fighters are idle, unhurt and on the ground.
			if (KungFuCombatEngine.getEngnieState() != 8 || !engine.isStartGamePlay()
					|| hero.getGenericAttackId() != -1 || hero.isHurted() || hero.isInAir() || opponent.isHurted()) {
				host.frame();
				continue;
			}
			if (!hero.canExecuteCounters(0, opponent.getBodyCollisionRect())) {
				if (!stickHeld) {
					host.down(181, 650, 0);
					// Finger 0 pressed at 181 and dragged 40 px toward the opponent: 221 when he
					// is on the right, 141 when on the left.
					host.move(opponent.getX() > hero.getX() ? 221 : 141, 650, 0);
					stickHeld = true;
				}
				host.frame();
				continue;
			}
			if (stickHeld) {
				host.up(181, 650, 0);
				stickHeld = false;
			}
			// The punch uses finger 1, so it does not disturb the stick's finger 0.
			host.down(986, 718, 1);
			host.frame();
			host.up(986, 718, 1);
			boolean punch = opponent.canExecuteCounters(4, hero.getBodyCollisionRect());
			boolean kick = opponent.canExecuteCounters(5, hero.getBodyCollisionRect());
			// Goes on only when exactly one of the opponent's jump attacks can reach, BOB's punch
			// has started, and the opponent is not already in movement 3 or in the air.
			if (punch == kick || hero.getGenericAttackId() == -1 || opponent.getMovementId() == 3
					|| opponent.isInAir()) {
				host.frame();
				continue;
			}
			boolean acted = false;
			// Calls the counter until it returns true, at most 30 times.
			for (int call = 0; call < 30 && !acted; call++) {
				acted = (Boolean) counter.invoke(null, opponent);
			}
			// Only a call that leaves the opponent in movement 3 is followed as a jump.
			if (!acted || opponent.getMovementId() != 3) {
				host.frame();
				continue;
			}
			int attack = -1;
			boolean flown = false;
			// Follows the jump for up to 40 frames. It stops with no result if the opponent is
			// hurt, or if he has been in the air and landed back in movement 6 without attacking.
			for (int f = 0; f < 40 && attack == -1; f++) {
				host.frame();
				if (opponent.isHurted()) {
					break;
				}
				flown |= opponent.isInAir();
				if (opponent.getGenericAttackId() >= 0) {
					attack = opponent.getGenericAttackId();
				} else if (flown && !opponent.isInAir() && opponent.getMovementId() == 6) {
					break;
				}
			}
			if (attack != -1) {
				// Ids 4 or 0 are the punch and 5 or 1 the kick, in the air or on landing; only the
				// attack that could reach may appear.
				assertEquals(punch, attack == 4 || attack == 0);
				assertEquals(kick, attack == 5 || attack == 1);
				return true;
			}
		}
		// No jump ended in an attack within 1500 turns.
		return false;
	}

	/** The fight is over: Next, the same fighters, Play. */
	private void fightAgain(Host host) {
		if (stickHeld) {
			host.up(181, 650, 0);
			stickHeld = false;
		}
		host.tap(970, 710);
		host.until(() -> KungFuCombatCanvas.getCanvasState() == 9, 60);
		host.selectAndPlay(1, 3);
	}
}
