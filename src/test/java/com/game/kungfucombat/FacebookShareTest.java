/*
 * Sends a cancelled dialog result early, then loses a fight to reach the result screen. There it
 * presses Share once offline and once online, reading the toast each time. It then checks that XP,
 * the stored share count and the share control are unchanged, that the view is invalidated again
 * after one frame wait, and that Next still leads on. Connectivity is switched by setting the
 * shadowed active network.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.garlevel.miniframework.Util;
import com.garlevel.utility.GameCanvas;
import com.garlevel.utility.GlobalStorage;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * J38: Share on the result screen. Offline it only says so; online the feed dialog opens and is
 * cancelled (the sign-in service's stand-in cancels as a user would): no XP, the button stays, the
 * frame loop runs again and the game goes on. A result that comes before the activity has set up
 * its sign-in helper is passed by.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacebookShareTest {

	@Test
	public void aCancelledShareGivesNoXpAndTheGameGoesOn() {
		// A dialog's result delivered before the activity's 2 s set-up (as after a recreation) is
		// passed by.
		Host host = Host.start();
		// Request code 0, cancelled, no data: the test would fail here if the activity could not
		// take a result this early.
		shadowOf(host.controller.get()).callOnActivityResult(0, Activity.RESULT_CANCELED, null);

		// DINA (700 life) standing still against BOB (950) loses the fight.
		host.toMenu().toFight(3, 1);
		// loseFight leaves engine state 12, the result screen that holds the share button at 750,
		// 710.
		host.loseFight();
		assertEquals(12, KungFuCombatEngine.getEngnieState());
		int xp = LevelCreator.getInstance().getPlayerXP();

		ConnectivityManager network = (ConnectivityManager) host.controller.get()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		// Clearing the active network makes Share see no connection. The original info is kept so
		// it can be restored.
		shadowOf(network).setActiveNetworkInfo(null);
		host.tap(750, 710);
		host.frame();
		assertEquals("Please check network connection...", ShadowToast.getTextOfLatestToast());

		shadowOf(network).setActiveNetworkInfo(online);
		host.tap(750, 710);
		host.frame();
		assertEquals("Share cancelled.", ShadowToast.getTextOfLatestToast());
		assertEquals(xp, LevelCreator.getInstance().getPlayerXP());
		assertNull(GlobalStorage.getInstance().getValue("KFC_FACEBOOK_COUNT"));
		// Control 8 on the win menu, the share button, is still there after the cancel.
		assertNotNull(Util.findControl(KungFuCombatCanvas.getInstance().getWinMenu(), 8));

		// The frame loop asks for frames again.
		shadowOf(host.view).clearWasInvalidated();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameCanvas.WAIT_TIME));
		assertTrue(shadowOf(host.view).wasInvalidated());

		// Next still leaves for character selection.
		host.tap(970, 710);
		host.until(() -> KungFuCombatCanvas.getCanvasState() == 9, 60);
	}
}
