/*
 * Fires TAISHI's power twice in practice. The first shot must hit and leave one spark in the
 * engine's blood-effect vector. The spark must stay there until isOver and be gone one frame
 * later. The second shot is fired after the hero has walked up to the cornered opponent and it has
 * run past. That power must then move right without ever colliding until it leaves the hero's
 * power vector at or beyond BGLayer.imageLastX. The hit count stays at 1 throughout.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.background.BGLayer;
import com.garlevel.player.Blood;
import com.garlevel.player.Hero;
import com.garlevel.player.Power;
import com.garlevel.player.Willian;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Issue 6 rules, in practice with TAISHI's travelling projectile: a hit spark stays while its
 * animation runs and is removed once it ends; a projectile with no one in its line flies on to
 * the arena's edge and is removed there. To clear the line the hero walks up to the cornered
 * practice opponent, which then runs past the hero while the power is wound up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectileTest {


	@Test
	public void sparkEndsWithItsAnimationAndAFreeProjectileStopsAtTheEdge() {
		Host host = Host.start().toMenu();
		host.toPractice(2, 3);
		KungFuCombatEngine engine = KungFuCombatEngine.getInstance();
		Hero hero = engine.getHero();
		Willian opponent = engine.getWillian();
		// The until conditions and the loop below keep reading this Vector instance as frames run.
		Vector<Blood> sparks = engine.getBloodEffectVector();

		// a power fired across the arena hits the opponent: one spark, kept until its animation ends
		host.tap(1126, 566);
		host.until(() -> !sparks.isEmpty(), 30);
		assertEquals(1, hero.getHitsDelivered());
		Blood spark = sparks.firstElement();
		// Fails when the spark leaves the vector before isOver, or when its animation takes 30
		// frames or more.
		for (int i = 0; !spark.isOver(); i++) {
			assertTrue(i < 30 && sparks.contains(spark));
			host.frame();
		}
		// The spark must be gone one frame after its animation ends.
		host.frame();
		assertFalse(sparks.contains(spark));

		// after the cooldown, walk up to the cornered opponent and wind up the power
		host.frames(300);
		// The walk starts only once the opponent is unhurt and in movement 6.
		host.until(() -> !opponent.isHurted() && opponent.getMovementId() == 6, 30);
		host.down(181, 650, 0);
		host.move(320, 650, 0);
		// The stick is held right until the fighters are less than 60 apart, and released before
		// the power is tapped.
		host.until(() -> hero.getMyDistance(opponent) < 60, 60);
		host.up(320, 650, 0);
		host.tap(1126, 566);
		assertEquals(4, hero.getMovementId());
		assertEquals(1, hero.getDirection());

		// the opponent has run past; the projectile flies right, untouched, beyond the edge, then goes
		Vector<Power> powers = hero.getPowerVector();
		host.until(() -> !powers.isEmpty(), 15);
		Power power = powers.firstElement();
		assertTrue(opponent.getX() < hero.getX());
		int lastX = power.getX();
		// Each frame asserts no collision and an x that never goes down. Reaching 30 frames while
		// the power is still in the vector fails.
		for (int i = 0; powers.contains(power); i++) {
			assertTrue("still flying after " + i + " frames", i < 30);
			assertFalse(power.isCollided());
			assertTrue(power.getX() >= lastX);
			lastX = power.getX();
			host.frame();
		}
		// lastX is the last position seen before removal, so the power was removed only once it
		// reached the arena's last x.
		assertTrue("last x " + lastX, lastX >= BGLayer.imageLastX);
		// Still 1 delivered hit: the second power struck nothing.
		assertEquals(1, hero.getHitsDelivered());
		assertFalse(opponent.isHurted());
	}
}
