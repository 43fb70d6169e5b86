/*
 * Starts a fight of fighter 1 against fighter 3. It checks that escape dashes forward, that a
 * punch and a kick in reach each cost the opponent one of the hero's damage values, and that the
 * power move counts once and ignores a press during its cooldown. landBlow drives the joystick and
 * a button frame by frame until exactly one blow lands, and returns the health it took.
 * assertHeroDamage checks that loss against the hero's damage row.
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
 * J24 and J25: escape dashes toward the opponent; a punch and a kick that land in reach take one
 * of the hero's damage values off the opponent, count a hit each side and queue a hit spark;
 * the power move starts its cooldown and a second press during it is ignored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttackTest {

	/**
	 * Screen points of the punch and kick buttons in the 1280x800 layout.
	 */
	private static final int PUNCH_X = 986, PUNCH_Y = 718, KICK_X = 1168, KICK_Y = 718;

	/**
	 * Walks the hero into reach with the joystick and presses the button (when both fighters stand
	 * on the ground) until one blow lands. Returns the opponent's health lost by that blow.
	 */
	private static int landBlow(Host host, int buttonX, int buttonY) {
		KungFuCombatEngine engine = KungFuCombatEngine.getInstance();
		Hero hero = engine.getHero();
		Willian opponent = engine.getWillian();
		int hits = hero.getHitsDelivered();
		int health = opponent.getHealth();
		int stickX = -1;
		// Runs until the hero's hit count rises, for up to 300 frames. stickX carries the joystick
		// state that host.walk returns from one frame to the next, starting at -1.
		for (int i = 0; i < 300 && hero.getHitsDelivered() == hits; i++) {
			boolean far = hero.getMyDistance(opponent) > 40;
			stickX = host.walk(stickX, far);
			// Presses only when no attack is running, neither fighter is hurt and the opponent is
			// on the ground, so each press starts a fresh attack against a grounded target.
			if (!far && !hero.isHurted() && !opponent.isHurted() && hero.getGenericAttackId() == -1
					&& opponent.getY() == opponent.getGroundY()) {
				host.down(buttonX, buttonY, 1);
				host.up(buttonX, buttonY, 1);
			}
			host.frame();
		}
		host.walk(stickX, false);
		// Exactly one more hit: a second blow landing within the loop would fail here.
		assertEquals(hits + 1, hero.getHitsDelivered());
		// The loss is measured across the whole loop, so it equals one blow's damage only if
		// nothing else hurt the opponent meanwhile.
		return health - opponent.getHealth();
	}

	private static void assertHeroDamage(int lost) {
		// Row 0 is fighter 1's three damage values, and the loss must equal one of them.
		int[] damage = GameIds.PLAYER_ATTACK_DAMAGE[0];
		assertTrue("lost " + lost, lost == damage[0] || lost == damage[1] || lost == damage[2]);
	}

	@Test
	public void blowsInReachCostHealthAndPowerWaitsForItsCooldown() {
		Host host = Host.start().toMenu().toFight(1, 3);
		KungFuCombatEngine engine = KungFuCombatEngine.getInstance();
		Hero hero = engine.getHero();
		Willian opponent = engine.getWillian();

		// escape with the stick at rest dashes toward the opponent
		int x = hero.getX();
		host.tap(944, 566);
		// Movement 7, the escape, shows at once after the tap. The until then waits up to 10
		// frames for it to end.
		assertEquals(7, hero.getMovementId());
		host.until(() -> hero.getMovementId() != 7, 10);
		assertTrue(hero.getX() > x + 100);

		// a punch in reach: health lost by one of the hero's damage values, a hit each side, a spark
		int taken = opponent.getHitsTaken();
		assertHeroDamage(landBlow(host, PUNCH_X, PUNCH_Y));
		assertEquals(taken + 1, opponent.getHitsTaken());
		assertFalse(engine.getBloodEffectVector().isEmpty());

		// a kick in reach does the same
		assertHeroDamage(landBlow(host, KICK_X, KICK_Y));
		assertEquals(taken + 2, opponent.getHitsTaken());

		// power: the move is used once; after it, a second press during the cooldown is ignored
		for (int i = 0; i < 5 && hero.getPowerUsedCount() == 0; i++) {
			host.until(() -> hero.getMovementId() == 6 && !hero.isHurted() && !opponent.isHurted(), 100);
			host.tap(1126, 566);
		}
		assertEquals(1, hero.getPowerUsedCount());
		host.until(() -> hero.getMovementId() == 6 && !hero.isHurted() && !opponent.isHurted(), 100);
		host.tap(1126, 566);
		host.frame();
		// One frame after the press during the cooldown, the count is still 1 and the hero is not
		// in movement 4.
		assertEquals(1, hero.getPowerUsedCount());
		assertTrue(hero.getMovementId() != 4);
	}
}
