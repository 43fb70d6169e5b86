/*
 * Leaves a challenge and then a practice fight with the pause menu's Home. Both go through the
 * reload screen (canvas 2), whose central ad starts a view intent. The assertions show that a
 * challenge returns to character selection (9) and practice to the main menu (3).
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J33 with J20: Home in the pause menu leaves the fight through the menu reload (canvas 2), whose
 * house ad opens the store; a challenge lands in character selection, practice in the main menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseHomeTest {

	@Test
	public void homeLeavesAChallengeForSelectionAndPracticeForTheMenu() {
		Host host = Host.start().toMenu().toFight(1, 2);
		// The first tap opens the pause menu, and 800,330 is its Home button.
		host.tap(1210, 72);
		host.tap(800, 330);
		// The reload screen is already up right after the Home tap.
		assertEquals(2, KungFuCombatCanvas.getCanvasState());

		// The house ad in the middle of the reload screen.
		host.frame();
		host.tap(640, 400);
		// Robolectric records activities started by the ad tap, and this takes the next one.
		Intent store = shadowOf(host.controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.app&referrer=utm_source%3Dnativefight",
				store.getDataString());
		// After the reload, a challenge lands in character selection within 40 frames.
		host.until(() -> KungFuCombatCanvas.getCanvasState() == 9, 40);

		// Practice: Back to the main menu, Practice Mode, the fighters, Play.
		host.back();
		host.frame();
		assertEquals(3, KungFuCombatCanvas.getCanvasState());
		host.tap(640, 560);
		host.until(() -> KungFuCombatCanvas.getCanvasState() == 9, 10);
		// Character selection is already showing, so selectAndPlay is used instead of toPractice.
		host.selectAndPlay(1, 2);
		host.tap(1210, 72);
		host.tap(800, 330);
		assertEquals(2, KungFuCombatCanvas.getCanvasState());
		// After the reload, practice lands in the main menu.
		host.until(() -> KungFuCombatCanvas.getCanvasState() == 3, 40);
	}
}
