/*
 * Places fighters in a practice fight by real joystick moves and calls isGoingToHit directly
 * against each body rect, at long range and then at a gap inside kick reach but outside punch
 * reach. It then presses punch and kick to show the check's answer matches what lands. Finally it
 * follows animation ends through the kick, the opponent's hurt state and the three-part escape.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.player.Hero;
import com.garlevel.player.Willian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Issue 4 rules on a loaded practice fight (unit: Player.isGoingToHit, the attack-frame against
 * body-rect check, called directly on fighters placed by real moves): an attack's frames overlap
 * the other fighter's body only in reach, for the hero's full attack box and the AI's small one;
 * a blow that the check says reaches does land. And an animation's end starts the next state:
 * after the kick the hero stands again, the struck opponent recovers, and the escape runs its
 * three parts and stands.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollisionRulesTest {

	/**
	 * Attack ids passed to isGoingToHit.
	 */
	private static final int PUNCH = 0, KICK = 1;


	@Test
	public void attackFramesReachOnlyInRangeAndAnimationEndsStartTheNextState() {
		Host host = Host.start().toMenu();
		// Practice with hero 2 against opponent 3, starting at opposite ends of the arena.
		host.toPractice(2, 3);
		Hero hero = KungFuCombatEngine.getInstance().getHero();
		Willian opponent = KungFuCombatEngine.getInstance().getWillian();

		// across the arena nothing reaches
		assertTrue(hero.getMyDistance(opponent) > 800);
		// More than 800 pixels apart, no attack reaches either way.
		assertFalse(hero.isGoingToHit(KICK, opponent.getBodyCollisionRect()));
		assertFalse(hero.isGoingToHit(PUNCH, opponent.getBodyCollisionRect()));
		assertFalse(opponent.isGoingToHit(KICK, hero.getBodyCollisionRect()));

		// walk up to a gap the kick spans and the punch does not
		host.down(181, 650, 0);
		host.move(215, 650, 0);
		host.until(() -> hero.getMyDistance(opponent) < 130, 60);
		host.up(215, 650, 0);
		host.frame();
		int gap = hero.getMyDistance(opponent);
		// A gap of 91 to 129 lies inside the kick's reach and outside the punch's, for both the
		// hero's box and the AI's kick.
		assertTrue("gap " + gap, gap > 90 && gap < 130);
		assertTrue(hero.isGoingToHit(KICK, opponent.getBodyCollisionRect()));
		assertFalse(hero.isGoingToHit(PUNCH, opponent.getBodyCollisionRect()));
		assertTrue(opponent.isGoingToHit(KICK, hero.getBodyCollisionRect()));

		// the punch falls short, the kick lands
		host.tap(986, 718);
		// The punch plays out, with the attack id back at -1, without adding a hit.
		host.until(() -> hero.getGenericAttackId() == -1, 10);
		assertEquals(0, hero.getHitsDelivered());
		host.tap(1168, 718);
		host.until(() -> hero.getHitsDelivered() == 1, 5);
		assertTrue(opponent.isHurted());

		// the kick animation ends: the hero stands; the hurt animation ends: the opponent stands
		host.until(() -> hero.getGenericAttackId() == -1, 10);
		// Movement 6 with animation 6 is the standing hero.
		assertEquals(6, hero.getMovementId());
		assertEquals(6, hero.getAnimId());
		host.until(() -> !opponent.isHurted(), 20);
		assertEquals(6, opponent.getMovementId());

		// escape: its three animations follow one another, then the hero stands
		host.tap(944, 566);
		assertEquals(7, hero.getMovementId());
		// The escape reaches animation 12 within 10 frames, and only then returns to standing.
		host.until(() -> hero.getAnimId() == 12, 10);
		host.until(() -> hero.getMovementId() == 6, 10);
		// The standing animation follows the facing: 6 for direction 1, otherwise 7.
		assertEquals(hero.getDirection() == 1 ? 6 : 7, hero.getAnimId());
	}
}
