/*
 * Enters practice with fighter 2 against fighter 3 and drives the hero with single-finger joystick
 * gestures. The gestures are a short and a long drag right, a release, a quick drag up and a drag
 * left. After each one, the hero's movement id and x or y show walking (0), running (2), standing
 * (6), jumping (3) or walking back (1). BGLayer's wall fields set the left limit.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.background.BGLayer;
import com.garlevel.player.Hero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J23: the joystick walks and runs the hero toward the opponent, release stands, a fast drag up
 * jumps and lands, a drag away walks back and the left wall holds the hero. Played in practice,
 * where the opponent stays in its corner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MovementTest {


	@Test
	public void joystickWalksRunsJumpsAndTheWallHolds() {
		Host host = Host.start().toMenu();
		host.toPractice(2, 3);
		Hero hero = KungFuCombatEngine.getInstance().getHero();
		// Direction 1 is the start facing, so dragging right moves toward the opponent.
		assertEquals(1, hero.getDirection());

		// a short drag right walks toward the opponent, a long one runs
		int x = hero.getX();
		host.down(181, 650, 0);
		// A 34 px drag from the 181 centre walks, and the later one to 320 runs.
		host.move(215, 650, 0);
		host.frames(3);
		assertEquals(0, hero.getMovementId());
		assertTrue(hero.getX() > x);
		x = hero.getX();
		host.move(320, 650, 0);
		host.frames(3);
		assertEquals(2, hero.getMovementId());
		assertTrue(hero.getX() > x);

		// release: the hero stands still
		host.up(320, 650, 0);
		host.frame();
		assertEquals(6, hero.getMovementId());
		x = hero.getX();
		host.frames(3);
		assertEquals(x, hero.getX());

		// fast up: a jump that rises, lands on the ground and stands again
		int ground = hero.getY();
		host.down(181, 650, 0);
		host.move(181, 520, 0);
		// Down, up-drag and up come with no frame between them, so the game sees a fast 130 px
		// drag up.
		host.up(181, 520, 0);
		host.frames(3);
		assertEquals(3, hero.getMovementId());
		// The hero has risen more than 100 px above where it stood.
		assertTrue(hero.getY() < ground - 100);
		host.until(() -> hero.getMovementId() == 6, 30);
		// The hero lands back at the y it jumped from.
		assertEquals(ground, hero.getY());

		// drag away: the hero walks back and the left wall stops it
		int wall = BGLayer.imageStartX + BGLayer.WallPaddingX;
		host.down(181, 650, 0);
		host.move(60, 650, 0);
		for (int i = 0; i < 40; i++) {
			host.frame();
			assertEquals(1, hero.getMovementId());
			// Every frame of the 40 keeps walking back (1), and the hero's start x never goes left
			// of the wall.
			assertTrue(hero.getStartX() >= wall);
		}
		// Ending within 10 px of the wall shows the hero reached it and was stopped there.
		assertTrue(hero.getStartX() < wall + 10);
		host.up(60, 650, 0);
	}
}
