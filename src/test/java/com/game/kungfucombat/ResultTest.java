/*
 * Plays two fights and checks each ending against what the test saw round by round. playFight
 * either waits out each round or lets fightRound attack. It counts a round as won when the hero's
 * health is at least the opponent's, and it adds up the health XP. Once the engine leaves state 8
 * for good, it checks the frame colour, the round in the last Flurry log entry, and the stored XP,
 * level and game count against the fields xp and games. The first fight must be lost; the second
 * is retried up to three times until BOB wins.
 */
package com.game.kungfucombat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.player.Hero;
import com.garlevel.player.Willian;
import com.garlevel.utility.GlobalStorage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * J35-J36: two lost rounds end the fight on "You Lose" (red frame), two won rounds on "You Won"
 * (green frame). The fight's XP (10 a won round, 10 an opponent knock-out, 10 x health left / life
 * a round) is added and saved with level and game count, and the fight's analytics event has the
 * round it ended in; Next leaves through the menu reload for character selection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultTest {

	/**
	 * Opaque ARGB red and green; frame pixels must equal one of them exactly.
	 */
	private static final int RED = 0xffff0000, GREEN = 0xff00ff00;

	/**
	 * These totals run across both fights, because the saved XP and game count keep growing from
	 * one fight to the next.
	 */
	private int xp, games;

	@Test
	public void twoRoundsDecideTheFightAndItsXpIsSaved() {
		// DINA (700 life) standing still against BOB (950) is behind at every round's end.
		Host host = Host.start().toMenu().toFight(3, 1);
		// Standing still, the hero is behind at the end of each round, so no round counts as won.
		assertEquals(0, playFight(host, false));

		// Next: the menu reload, then character selection.
		host.tap(970, 710);
		// State 2, the menu reload, comes right after Next and before selection state 9.
		assertEquals(2, KungFuCombatCanvas.getCanvasState());
		host.until(() -> KungFuCombatCanvas.getCanvasState() == 9, 60);

		// BOB fighting back against DINA; the computer plays at random, so a lost fight is played
		// again.
		boolean won = false;
		for (int fight = 0; fight < 3 && !won; fight++) {
			if (fight > 0) {
				host.tap(970, 710);
				host.until(() -> KungFuCombatCanvas.getCanvasState() == 9, 60);
			}
			host.selectAndPlay(1, 3);
			// Two rounds won ends the retries; a lost fight goes back through Next and chooses the
			// same fighters again.
			won = playFight(host, true) >= 2;
		}
		assertTrue(won);
	}

	/**
	 * Plays rounds until the fight is over, standing still or fighting back, then checks the
	 * result screen and the saved progress against the rounds seen; returns the rounds won.
	 */
	private int playFight(Host host, boolean fightBack) {
		KungFuCombatEngine engine = KungFuCombatEngine.getInstance();
		int won = 0, healthXp = 0, rounds = 0;
		while (true) {
			rounds++;
			if (fightBack) {
				fightRound(host);
			} else {
				host.until(() -> KungFuCombatEngine.getEngnieState() != 8, 600);
			}
			// the round is over (13: the rate-us popup over the third fight's result)
			int state = KungFuCombatEngine.getEngnieState();
			assertTrue("state " + state, state == 12 || state == 13);
			Hero hero = engine.getHero();
			// The test's own way of scoring a round: a tie in health counts as won for the hero.
			if (hero.getHealth() >= engine.getWillian().getHealth()) {
				won++;
			}
			// Integer division: 350 health of a 700 life span gives 350 * 10 / 700 = 5, and 349
			// gives 4.
			healthXp += hero.getHealth() * 10 / hero.getLifeSpan();
			// Waits up to 100 frames on the round's result; state 8 afterwards means another
			// round, and any other state means the fight is over.
			for (int i = 0; i < 100 && KungFuCombatEngine.getEngnieState() == 12; i++) {
				host.frame();
			}
			if (KungFuCombatEngine.getEngnieState() != 8) {
				break;
			}
			// The next round is played only once the engine allows play again, so fightRound does
			// not use up its turns on the round's opening.
			host.until(() -> engine.isStartGamePlay(), 100);
		}
		if (KungFuCombatEngine.getEngnieState() == 13) {
			host.tap(505, 525); // the rate-us popup from the third fight on: Not Now
		}
		host.frames(2);
		// Two frames after the result, the frame colour must match: two won rounds give green,
		// fewer give red.
		assertEquals(won >= 2 ? GREEN : RED, frameColour(host));
		assertEquals("the round it ended in", rounds, lastRound(won >= 2 ? "FightWonPart1" : "FightLostPart1"));
		// Worked example: 2 won rounds, 1 opponent knock-out and 12 health XP add 20 + 10 + 12 =
		// 42.
		xp += 10 * won + 10 * engine.getWillian().getKnockOutCount() + healthXp;
		games++;
		// Saved XP is the remainder below 100, and the level is 1 plus the hundreds. A total of
		// 142 saves XP 42 and level 2.
		assertEquals(xp % 100, GlobalStorage.getInstance().getValue("FIGHT_GAME_XP"));
		assertEquals(1 + xp / 100, GlobalStorage.getInstance().getValue("FIGHT_GAME_LEVEL"));
		assertEquals(games, GlobalStorage.getInstance().getValue("KFC_GAME_COUNT"));
		return won;
	}

	/** The power whenever it is charged, a punch whenever one would land. */
	private static void fightRound(Host host) {
		KungFuCombatEngine engine = KungFuCombatEngine.getInstance();
		// Starting above 305 lets the first ready turn fire the power at once.
		int sincePower = 1000;
		for (int i = 0; i < 900 && KungFuCombatEngine.getEngnieState() == 8; i++, sincePower++) {
			Hero hero = engine.getHero();
			Willian opponent = engine.getWillian();
			boolean ready = engine.isStartGamePlay() && hero.getGenericAttackId() == -1 && !hero.isHurted()
					&& !hero.isInAir() && !opponent.isHurted();
			// 1126,566 is the power button, fired again only after more than 305 loop turns;
			// 986,718 punches when canExecuteCounters(0, ...) reports that a punch would reach.
			if (ready && sincePower > 305) {
				host.tap(1126, 566);
				sincePower = 0;
			} else if (ready && hero.canExecuteCounters(0, opponent.getBodyCollisionRect())) {
				host.tap(986, 718);
			} else {
				host.frame();
			}
		}
	}

	/** The round count of the analytics event's last log entry. */
	private static int lastRound(String event) {
		int round = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
			// A message like "logEvent FightLostPart1 ... RoundCount=2" gives 2. Later matches
			// overwrite earlier ones, so the result is the last logged fight, and 0 if none
			// matched.
			Matcher m = Pattern.compile("logEvent " + event + " .*RoundCount=(\\d+)").matcher(item.msg);
			if (m.find()) {
				round = Integer.parseInt(m.group(1));
			}
		}
		return round;
	}

	/** The colour of the result screen's frame: pure red or green on its left side at mid height. */
	private static int frameColour(Host host) {
		// Scans x 0 to 99 on row 400. It returns 0 when neither colour is found, which then fails
		// the assert.
		for (int x = 0; x < 100; x++) {
			int c = host.frame.getPixel(x, 400);
			if (c == RED || c == GREEN) {
				return c;
			}
		}
		return 0;
	}
}
