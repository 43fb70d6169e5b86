/*
 * Follows a cold start from the logo (canvas 0) through the splash (canvas 1) to the main menu. At
 * each of the first two stages, Back and a centre tap must not move the canvas on. It also checks
 * the launch count and sync marker saved in storage, and prints the boot time and the time of 40
 * frames.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garlevel.utility.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J1-J3: a cold launch shows the logo, loads at the splash and reaches the main menu; taps and Back
 * on the logo and during the loading are ignored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	@Test
	public void launchShowsLogoThenLoadsToTheMainMenu() throws InterruptedException {
		// The time is taken before start, so the printed boot time includes the launch.
		long t0 = System.currentTimeMillis();
		Host host = Host.start();
		host.frame();
		assertEquals(0, KungFuCombatCanvas.getCanvasState());
		host.back();
		host.tap(640, 360);
		// The Back and tap just sent left the logo in place.
		assertEquals(0, KungFuCombatCanvas.getCanvasState());
		host.frames(10);
		assertEquals(1, KungFuCombatCanvas.getCanvasState());
		host.frames(6);
		host.back();
		host.tap(640, 360);
		// The tap is given time to reach the canvas, so a state change it caused would show up in
		// the assert below.
		Thread.sleep(300); // the touch thread hands the tap on while the splash still loads
		assertEquals(1, KungFuCombatCanvas.getCanvasState());
		long t1 = System.currentTimeMillis();
		host.frames(40);
		System.out.println("boot " + (t1 - t0) + " 40 frames " + (System.currentTimeMillis() - t1));
		assertEquals(Constants.MENU_STATE, KungFuCombatCanvas.getCanvasState());
		// The launch count is stored as the string "1".
		assertEquals("1", GlobalStorage.getInstance().getValue("KFC_launchCount"));
		// Only its presence is checked, not its value.
		assertNotNull(GlobalStorage.getInstance().getValue("refdatasynced"));
	}
}
