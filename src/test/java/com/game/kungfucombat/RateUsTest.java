/*
 * Plays six lost fights between the same fighters, returning each time through Next and
 * selectAndPlay in next(). After each fight it reads the engine state, 12 for the result screen
 * and 13 for the rate-us popup, and the KFC_ storage keys. The popup's buttons are then tapped by
 * screen position: Not Now at 505,525 and Sure at 775,525. Sure must also start a view intent for
 * the store page, which is read off the activity's shadow.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garlevel.utility.GlobalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J37: the rate-us popup comes over the result screen from the third fight on, at every third
 * fight (counter 0, 3, ...); Back leaves it up, Not Now closes it, Sure closes it for good and
 * opens the store page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateUsTest {

	@Test
	public void theRateUsPopupComesEveryThirdFightFromTheThird() {
		GlobalStorage storage = GlobalStorage.getInstance();
		// next() selects 3 and 1 again, so every fight has the same pairing.
		Host host = Host.start().toMenu().toFight(3, 1);
		host.loseFight();
		assertEquals(12, KungFuCombatEngine.getEngnieState());
		next(host);
		host.loseFight();
		assertEquals(12, KungFuCombatEngine.getEngnieState());
		// No popup has been shown before the third fight, so the key was never written and reads
		// as null.
		assertNull(storage.getValue("KFC_rateactivated"));

		// Third fight: the popup, which Back leaves up and Not Now closes.
		next(host);
		host.loseFight();
		assertEquals(13, KungFuCombatEngine.getEngnieState());
		assertEquals(true, storage.getValue("KFC_rateactivated"));
		// The counter after each fight from the third on reads 1, 2, 3 and then 4. The popup comes
		// at the third and sixth fights, which the class comment pairs with counter values 0 and
		// 3.
		assertEquals(1, storage.getValue("KFC_counter"));
		host.back();
		// One frame after Back, the state must still be 13.
		host.frame();
		assertEquals(13, KungFuCombatEngine.getEngnieState());
		host.tap(505, 525);
		assertEquals(12, KungFuCombatEngine.getEngnieState());
		assertNull(storage.getValue("KFC_rate"));

		// Fourth and fifth: none, the counter goes on.
		for (int counter = 2; counter <= 3; counter++) {
			next(host);
			host.loseFight();
			assertEquals(12, KungFuCombatEngine.getEngnieState());
			assertEquals(counter, storage.getValue("KFC_counter"));
		}

		// Sixth: the popup again; Sure ends prompting and opens the store.
		next(host);
		host.loseFight();
		assertEquals(13, KungFuCombatEngine.getEngnieState());
		host.tap(775, 525);
		assertEquals(12, KungFuCombatEngine.getEngnieState());
		assertEquals(true, storage.getValue("KFC_rate"));
		assertEquals(4, storage.getValue("KFC_counter"));
		// getNextStartedActivity returns the intent that Sure started and removes it from the
		// shadow's queue.
		Intent store = shadowOf(host.controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.game.kungfucombat", store.getDataString());
	}

	/** Next on the result screen, then the same fighters and Play. */
	private static void next(Host host) {
		// 970,710 is Next on the result screen. State 9 is the character selection that
		// selectAndPlay taps through.
		host.tap(970, 710);
		host.until(() -> KungFuCombatCanvas.getCanvasState() == 9, 60);
		host.selectAndPlay(3, 1);
	}
}
