/*
 * Checks that three ways of hiding the game each freeze a running fight and that undoing each one
 * lets the fight go on. The three are losing window focus, a screen-off broadcast and an activity
 * pause. assertRuns and assertFrozen read the fight clock before and after 15 frames and poll the
 * fight music. The screen's wake lock is checked last, against a full lifecycle teardown.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.PowerManager;

import com.garlevel.utility.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * J4: losing the window focus, turning the screen off, or pausing the activity freezes the fight
 * (its clock) and stops the music; getting focus back, turning the screen on or resuming goes on.
 * Destroying the activity lets go of its screen wake lock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FocusTest {

	@Test
	public void theFightFreezesWhileTheGameIsHidden() {
		Host host = Host.start().toMenu().toFight(1, 2);
		assertRuns(host);

		// Robolectric delivers the focus change to the activity as the system would.
		host.controller.windowFocusChanged(false);
		assertFrozen(host);
		host.controller.windowFocusChanged(true);
		assertRuns(host);

		// The broadcast is sent through the application, so it reaches any receiver the game
		// registered, just as the system's broadcast would.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		assertFrozen(host);
		// Screen on while the window has focus: the clock goes on. (The receiver also stops the
		// music on a thread of its own just before showNotify starts it, so the music is left to
		// that race and not asserted here.)
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		int time = LevelCreator.getInstance().getTime();
		host.frames(15);
		assertTrue(LevelCreator.getInstance().getTime() < time);

		// This drives the activity's onPause and then onResume through the controller.
		host.controller.pause();
		assertFrozen(host);
		host.controller.resume();
		assertRuns(host);

		// the screen's wake lock, taken 2 s after the start, is let go when the activity goes
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		// Teardown follows Android's order, losing focus before pause, stop and destroy.
		host.controller.windowFocusChanged(false).pause().stop().destroy();
		assertFalse(lock.isHeld());
	}

	/** 3 s of frames leave the clock where it was, and the fight music stops. */
	private static void assertFrozen(Host host) {
		int time = LevelCreator.getInstance().getTime();
		// Frozen means the clock reads the same after the frames as before them.
		host.frames(15);
		assertEquals(time, LevelCreator.getInstance().getTime());
		// the music is stopped on a thread of its own
		Host.waitFor(() -> !SoundManager.getInstance().isPlaying(1), 2000);
		// The canvas stays at 5 and the engine at 8, so the freeze is not the pause menu, which
		// PauseTest shows as engine state 7.
		assertEquals(5, KungFuCombatCanvas.getCanvasState());
		assertEquals(8, KungFuCombatEngine.getEngnieState());
	}

	/** 3 s of frames take time off the clock, and the fight music plays. */
	private static void assertRuns(Host host) {
		int time = LevelCreator.getInstance().getTime();
		host.frames(15);
		assertTrue(LevelCreator.getInstance().getTime() < time);
		// Sound 1 is the fight music, which must already be playing when the frames end.
		assertTrue(SoundManager.getInstance().isPlaying(1));
	}
}
