/*
 * Covers the HUD pause button's hit area, the frozen clock while paused, and three ways out of the
 * pause menu. Resume and Back lead back to engine 8. Restart goes through reloading (11) back to a
 * round with a full clock of 90.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J31-J32: the HUD pause button (over its drawn area, not below it; Back does not pause) pauses
 * the fight and its clock; Resume, or Back, plays on; Restart reloads the round with a full clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseTest {

	@Test
	public void pauseStopsTheClockAndResumeOrRestartPlaysOn() {
		Host host = Host.start().toMenu().toFight(1, 2);

		// Back does not pause, nor a tap just below the drawn button (120 x 120 from y 12).
		host.back();
		// The button reaches down to y 132 (12 + 120), so y 145 is just below it and must not
		// pause.
		host.tap(1210, 145);
		assertEquals(8, KungFuCombatEngine.getEngnieState());

		// Its lower right corner pauses, and the clock stands still.
		host.tap(1265, 128);
		assertEquals(7, KungFuCombatEngine.getEngnieState());
		int time = LevelCreator.getInstance().getTime();
		host.frames(25);
		assertEquals(time, LevelCreator.getInstance().getTime());

		// Resume: the clock runs again.
		host.tap(480, 330);
		assertEquals(8, KungFuCombatEngine.getEngnieState());
		host.frames(10);
		assertTrue(LevelCreator.getInstance().getTime() < time);

		// Back resumes too.
		host.tap(1210, 72);
		assertEquals(7, KungFuCombatEngine.getEngnieState());
		host.back();
		assertEquals(8, KungFuCombatEngine.getEngnieState());

		// Restart: reloading (11), then the round again from 90.
		host.tap(1210, 72);
		host.tap(640, 330);
		// Reloading (11) shows at once, before any frame.
		assertEquals(11, KungFuCombatEngine.getEngnieState());
		host.until(() -> KungFuCombatEngine.getEngnieState() == 8, 100);
		assertEquals(5, KungFuCombatCanvas.getCanvasState());
		// The restarted round keeps the fight canvas (5) and begins with the full 90 clock.
		assertEquals(90, LevelCreator.getInstance().getTime());
	}
}
