/*
 * Steps through the fight's start with separate taps instead of Host.toFight, so each stage can be
 * checked as it goes. The stages are the VS screen, the automatic help panel, the round intro and
 * the help panel opened again from the HUD. Each stage checks that the clock, the fighters and
 * isStartGamePlay stay still while input is held back, then that they move once it is let through.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.menu.HudMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J19 the VS screen loads the fight with the fighters chosen; J21 the help panel opens at the
 * first fight and freezes the game until its X is tapped, and the HUD help button opens it again;
 * J22 the round intro ignores input and then starts play.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FightStartTest {

	@Test
	public void vsScreenLoadsTheFightThenHelpAndRoundIntroGateThePlay() {
		Host host = Host.start().toMenu();
		KungFuCombatEngine engine = KungFuCombatEngine.getInstance();
		// These are the same taps Host.enterFight makes: Play, fighter 2, fighter 4 and Play. They
		// are written out here so the VS screen can be seen before the fight loads.
		host.tap(640, 360);
		host.frames(3);
		host.tap(Host.cellX(2), Host.CELL_Y);
		host.frames(2);
		host.tap(Host.cellX(4), Host.CELL_Y);
		host.frames(2);
		host.tap(1200, 725);

		// J19: the VS screen ignores Back, then loads the fight with the chosen fighters
		assertEquals(4, KungFuCombatCanvas.getCanvasState());
		host.back();
		// Canvas 4 is still shown after Back, so Back did nothing on the VS screen.
		assertEquals(4, KungFuCombatCanvas.getCanvasState());
		host.until(() -> KungFuCombatCanvas.getCanvasState() == 5 && KungFuCombatEngine.getEngnieState() == 8, 300);
		// The engine's ids and the created fighters' player ids must both match the tapped cells,
		// 2 and 4.
		assertEquals(2, engine.getHeroId());
		assertEquals(4, engine.getWillianId());
		assertEquals(2, engine.getHero().getPlayerId());
		assertEquals(4, engine.getWillian().getPlayerId());
		// 90 is the full clock that a new round starts with.
		assertEquals(90, LevelCreator.getInstance().getTime());

		// J21: help opens by itself at the first fight and nothing moves while it is open
		host.frames(10);
		assertFalse(HudMenu.getInstance().isHelpOver());
		// The opponent's x is taken so the 40 frames below can show it never moved while help was
		// open.
		int opponentX = engine.getWillian().getX();
		host.frames(40);
		assertEquals(90, LevelCreator.getInstance().getTime());
		assertEquals(opponentX, engine.getWillian().getX());
		assertFalse(engine.isStartGamePlay());
		// This is the help panel's X, the same point Host.enterFight taps after its 15 frames.
		host.tap(1040, 120);
		host.frames(6);
		assertTrue(HudMenu.getInstance().isHelpOver());

		// J22: during the round intro the joystick is ignored and the clock waits
		int heroX = engine.getHero().getX();
		// The stick goes down at its centre, 181, and is dragged to 320. MovementTest shows that
		// this drag runs the hero, so an unchanged x means the intro ignored it.
		host.down(181, 650, 0);
		host.move(320, 650, 0);
		host.frame();
		host.up(320, 650, 0);
		host.frame();
		assertFalse(engine.isStartGamePlay());
		assertEquals(heroX, engine.getHero().getX());
		assertEquals(90, LevelCreator.getInstance().getTime());
		// Play must start on its own within 60 frames, with no further input.
		host.until(engine::isStartGamePlay, 60);
		host.frames(12);
		assertTrue(LevelCreator.getInstance().getTime() < 90);

		// J21: the HUD help button opens the panel in play and freezes the clock again
		host.tap(1080, 72);
		host.frames(6);
		assertFalse(HudMenu.getInstance().isHelpOver());
		int time = LevelCreator.getInstance().getTime();
		host.frames(30);
		assertEquals(time, LevelCreator.getInstance().getTime());
		host.tap(1040, 120);
		host.frames(20);
		assertTrue(HudMenu.getInstance().isHelpOver());
		// The clock has run again after the panel's X, so closing help undoes the freeze.
		assertTrue(LevelCreator.getInstance().getTime() < time);
	}
}
