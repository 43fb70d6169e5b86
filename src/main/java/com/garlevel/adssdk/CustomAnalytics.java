/*
 * Turns game moments into analytics events. Each public static method gathers profile values from
 * the FlurryAnalyticsData singleton (user ID, launch count), takes fight state from the
 * KungFuCombatEngine and LevelCreator singletons or from its arguments, and passes an event name
 * with a key array and an equally long value array to Analytics. Values become text by
 * concatenation with an empty string, so numbers and booleans arrive as text and a null object as
 * "null". Round and fight outcomes are each sent as a Part1 and a Part2 event that share a
 * connection string generated just before both are sent.
 */
package com.garlevel.adssdk;

import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatEngine;
import com.game.kungfucombat.LevelCreator;

/**
 * Holds no instance state, and all of its methods are static, so every call goes through the class
 * name.
 */
public abstract class CustomAnalytics implements AdsAnalyticsListener {
	/**
	 * Key names sent with events. In each method the key array pairs key i with data value i, so
	 * when either array is edited both must keep the same order and length.
	 */
	private static final String USERID = "UserId";
	private static final String LAUNCH_COUNT = "LaunchCount";
	/**
	 * The value sent under this key is the first-play flag from FlurryAnalyticsData, as "true" or
	 * "false".
	 */
	private static final String IsFirstTimePressed = "ftu?";
	private static final String PlayerXp = "PlayerXp";
	private static final String RoundCount = "RoundCount";
	private static final String FightCount = "FightCount";
	private static final String PraticeCount = "PraticeCount";
	private static final String GAME_START_DATE = "GameStartDate";
	private static final String HeroId = "PlayerCharacterId";
	private static final String WillianId = "OpponentCharacterId";
	private static final String Difficulty = "Difficulty";
	private static final String PowerUpUsed = "NoOfPowerUpUsed";
	private static final String Connection_string = "Connectionstring";
	private static final String HeroHealth = "PlayerHealth";
	private static final String WillianHealth = "OpponentHealth";
	private static final String TimeLeft = "TimeLeft";
	private static final String WonXp = "WonXp";

	/**
	 * Sends profile values that FlurryAnalyticsData.loadRMS fills in, so it belongs after that
	 * call; before it, the user ID and start date would be sent as "null" and the launch count as
	 * 0.
	 */
	public static void GameStarted() {
		
		String[] key = { USERID, LAUNCH_COUNT, GAME_START_DATE, FightCount };
		// The FightCount entry takes Constants.GameCount as it stands at call time. The quit and
		// outcome events instead receive fightCount from their caller.
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + FlurryAnalyticsData.getInstance().getGameStartingDate(),
				"" + Constants.GameCount };

		Analytics.logEventWithData("GameStarted", key, data);

	}

	public static void MainMenuPlayButtonPressed() {
		
		// The first-play flag is sent as it is currently held. Nothing here clears it, so later
		// presses report true until setFirstTimePlayed(false) is called elsewhere.
		String[] key = { USERID, LAUNCH_COUNT, IsFirstTimePressed };
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + FlurryAnalyticsData.getInstance().isFirstTimePlayed() };

		Analytics.logEventWithData("MainMenuPlayButtonPressed", key, data);

	}

	public static void MainMenuPraticeButtonPressed() {
		
		// Both counters are read from Constants at call time, and nothing here increments them.
		// The event therefore shows whatever values the caller has left there.
		String[] key = { USERID, LAUNCH_COUNT,PraticeCount,FightCount};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + Constants.PraticeCount,
				"" + Constants.GameCount};

		Analytics.logEventWithData("MainMenuPraticeButtonPressed", key, data);

	}

	/**
	 * Round and fight counts come from the caller, while total XP is read from LevelCreator when
	 * the event is built.
	 */
	public static void MainMenuQuitButtonPressed(int  fightCount,int roundCount ) {
		
		String[] key = {USERID,LAUNCH_COUNT, IsFirstTimePressed,PlayerXp,RoundCount,FightCount};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + FlurryAnalyticsData.getInstance().isFirstTimePlayed(),
				"" + LevelCreator.getInstance().getTotalXp(),
				"" + roundCount,
				"" + fightCount
				};

		Analytics.logEventWithData("MainMenuQuitButtonPressed", key, data);

	}

	/**
	 * The hero ID comes from the caller rather than the engine, so this event does not need the
	 * engine to have a hero yet.
	 */
	public static void CharacterSelected(int heroId) {
		
		String[] key = {USERID,LAUNCH_COUNT,HeroId,FightCount};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + heroId,
				"" + Constants.GameCount};

		Analytics.logEventWithData("CharacterSelected", key, data);

	}

	/**
	 * Mirrors CharacterSelected, sending the caller's opponent ID under the OpponentCharacterId
	 * key.
	 */
	public static void OpponentSelected(int opponentId) {
		
		String[] key = {USERID,LAUNCH_COUNT,WillianId,FightCount};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + opponentId,
				"" + Constants.GameCount};

		Analytics.logEventWithData("OpponentSelected", key, data);

	}

	public static void FightStarted() {
		
		String[] key = {USERID,LAUNCH_COUNT,HeroId,WillianId,Difficulty,PlayerXp};
		// Reads the IDs through the engine's getHeroId and getWillianId, while later round events
		// use getHero().getPlayerId(); both end up under the same keys. getMode supplies the
		// Difficulty value.
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + KungFuCombatEngine.getInstance().getHeroId(),
				"" + KungFuCombatEngine.getInstance().getWillianId(),
				"" + KungFuCombatEngine.getInstance().getMode(),
				"" + LevelCreator.getInstance().getTotalXp()
				};

		Analytics.logEventWithData("FightStarted", key, data);

	}

	/**
	 * Sends the same keys and values as RoundStarted and differs only in the event name. It
	 * dereferences getHero() and getWillian(), so both must be set on the engine or the call
	 * throws.
	 */
	public static void PowerUpUsed(int roundCount) {
		
		String[] key = {USERID,LAUNCH_COUNT,HeroId,WillianId,Difficulty,PlayerXp,RoundCount};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + KungFuCombatEngine.getInstance().getHero().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getWillian().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getMode(),
				"" + LevelCreator.getInstance().getTotalXp(),
				""+ roundCount
				};

		Analytics.logEventWithData("PowerUpUsed", key, data);

	}

	public static void RoundStarted(int roundCount) {
		
		String[] key = {USERID,LAUNCH_COUNT,HeroId,WillianId,Difficulty,PlayerXp, RoundCount};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + KungFuCombatEngine.getInstance().getHero().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getWillian().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getMode(),
				"" + LevelCreator.getInstance().getTotalXp(),
				""+ roundCount
				};

		Analytics.logEventWithData("RoundStarted", key, data);

	}

	/**
	 * Order matters here. Regenerating the connection string first means Part1 and Part2 both read
	 * the same new value. The pair can then be matched to each other and told apart from the
	 * previous outcome's pair.
	 */
	public static void RoundWon(int rountcount, int powerUpcount, int timeleft,
			int fightCount) {
		FlurryAnalyticsData.getInstance().generateConnectionString();
		RoundWonPart1(rountcount,powerUpcount,fightCount);
		RoundWonPart2(timeleft);
		

	}

	/**
	 * Sends the ten identifying and counting fields, ending with the connection string that Part2
	 * also carries.
	 */
	private static void RoundWonPart1(int rountcount, int powerUpcount, int fightCount) {
		
		String[] key = {USERID,LAUNCH_COUNT,HeroId,WillianId,Difficulty,PlayerXp, RoundCount,FightCount,PowerUpUsed,Connection_string};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + KungFuCombatEngine.getInstance().getHero().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getWillian().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getMode(),
				"" + LevelCreator.getInstance().getTotalXp(),
				""+ rountcount,
				""+ fightCount,
				""+powerUpcount,
				"" + FlurryAnalyticsData.getInstance().getConnectionString()
				};

		Analytics.logEventWithData("RoundWonPart1", key, data);

	
		
	}

	/**
	 * Health is read from the engine right after Part1 runs, so it reflects both sides at the
	 * moment the outcome is reported. The trailing comma in the initializer adds no element.
	 */
	private static void RoundWonPart2(int timeleft) {
		
		String[] key = {USERID,LAUNCH_COUNT,Connection_string,HeroHealth,WillianHealth,TimeLeft};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + FlurryAnalyticsData.getInstance().getConnectionString(),
				"" + KungFuCombatEngine.getInstance().getHero().getHealth(),
				"" + KungFuCombatEngine.getInstance().getWillian().getHealth(),
				"" + timeleft,
				};

		Analytics.logEventWithData("RoundWonPart2", key, data);
	}

	/**
	 * Follows the same flow as RoundWon under its own event names. The Part methods are separate
	 * copies, so a change to a key set has to be repeated in each copy.
	 */
	public static void RoundLost(int rountcount, int powerUpcount,
			int timeleft, int fightCount) {
		FlurryAnalyticsData.getInstance().generateConnectionString();
		RoundLostPart1(rountcount,powerUpcount,fightCount);
		RoundLostPart2(timeleft);
		

	}

	private static void RoundLostPart1(int rountcount, int powerUpcount,int fightCount) {
		
		String[] key = {USERID,LAUNCH_COUNT,HeroId,WillianId,Difficulty,PlayerXp, RoundCount,FightCount,PowerUpUsed,Connection_string};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + KungFuCombatEngine.getInstance().getHero().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getWillian().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getMode(),
				"" + LevelCreator.getInstance().getTotalXp(),
				""+ rountcount,
				""+ fightCount,
				""+powerUpcount,
				"" + FlurryAnalyticsData.getInstance().getConnectionString()
				};

		Analytics.logEventWithData("RoundLostPart1", key, data);

	
		
	
		
	}

	private static void RoundLostPart2(int timeleft) {
		
		String[] key = {USERID,LAUNCH_COUNT,Connection_string,HeroHealth,WillianHealth,TimeLeft};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + FlurryAnalyticsData.getInstance().getConnectionString(),
				"" + KungFuCombatEngine.getInstance().getHero().getHealth(),
				"" + KungFuCombatEngine.getInstance().getWillian().getHealth(),
				"" + timeleft,
				};

		Analytics.logEventWithData("RoundLostPart2", key, data);
	}

	/**
	 * wonXp goes only to Part2 and fightCount only to Part1; the regenerate-then-send order
	 * matches RoundWon.
	 */
	public static void FightWon(int rountcount, int powerUpcount,
			int timeleft, int wonXp, int fightCount) {
		FlurryAnalyticsData.getInstance().generateConnectionString();
		FightWonPart1(rountcount,powerUpcount,fightCount);
		FightWonPart2(wonXp,timeleft);
		
		

	}

	private static void FightWonPart1(int rountcount, int powerUpcount,int fightCount) {
		
		String[] key = {USERID,LAUNCH_COUNT,HeroId,WillianId,Difficulty,PlayerXp, RoundCount,FightCount,PowerUpUsed,Connection_string};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + KungFuCombatEngine.getInstance().getHero().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getWillian().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getMode(),
				"" + LevelCreator.getInstance().getTotalXp(),
				""+ rountcount,
				""+ fightCount,
				""+powerUpcount,
				"" + FlurryAnalyticsData.getInstance().getConnectionString()
				};

		Analytics.logEventWithData("FightWonPart1", key, data);

	
		
	
		
	}

	/**
	 * Places WonXp between the health entries and TimeLeft, so positions here differ from the
	 * round Part2 arrays.
	 */
	private static void FightWonPart2(int wonXp, int timeleft) {
		
		String[] key = {USERID,LAUNCH_COUNT,Connection_string,HeroHealth,WillianHealth,WonXp,TimeLeft};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + FlurryAnalyticsData.getInstance().getConnectionString(),
				"" + KungFuCombatEngine.getInstance().getHero().getHealth(),
				"" + KungFuCombatEngine.getInstance().getWillian().getHealth(),
				"" + wonXp,
				"" + timeleft,
				};

		Analytics.logEventWithData("FightWonPart2", key, data);
	}

	/**
	 * A lost fight also reports an XP amount under the WonXp key, taken from the caller.
	 */
	public static void FightLost(int rountcount, int powerUpcount, int timeleft,
			int wonXp, int fightCount) {
		
		FlurryAnalyticsData.getInstance().generateConnectionString();
		FightLostPart1(rountcount,powerUpcount,fightCount);
		FightLostPart2(wonXp,timeleft);
		

	}

	private static void FightLostPart1(int rountcount, int powerUpcount,int fightCount) {
		
		String[] key = {USERID,LAUNCH_COUNT,HeroId,WillianId,Difficulty,PlayerXp, RoundCount,FightCount,PowerUpUsed,Connection_string};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + KungFuCombatEngine.getInstance().getHero().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getWillian().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getMode(),
				"" + LevelCreator.getInstance().getTotalXp(),
				""+ rountcount,
				""+ fightCount,
				""+powerUpcount,
				"" + FlurryAnalyticsData.getInstance().getConnectionString()
				};

		Analytics.logEventWithData("FightLostPart1", key, data);

	
		
	
		
	}

	private static void FightLostPart2(int wonXp, int timeleft) {
		
		String[] key = {USERID,LAUNCH_COUNT,Connection_string,HeroHealth,WillianHealth,WonXp,TimeLeft};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + FlurryAnalyticsData.getInstance().getConnectionString(),
				"" + KungFuCombatEngine.getInstance().getHero().getHealth(),
				"" + KungFuCombatEngine.getInstance().getWillian().getHealth(),
				"" + wonXp,
				"" + timeleft,
				};

		Analytics.logEventWithData("FightLostPart2", key, data);
	}

	/**
	 * Records the fight at the moment it is left: round and time left come from the caller, and
	 * health of both sides comes from the engine. No connection string is generated or sent, so
	 * this event is not linked to an outcome pair.
	 */
	public static void PauseMenuRestart(int rountcount, int timeleft) {
		
		String[] key = {USERID,LAUNCH_COUNT,HeroId,WillianId,Difficulty,PlayerXp, RoundCount,TimeLeft,HeroHealth,WillianHealth};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + KungFuCombatEngine.getInstance().getHero().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getWillian().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getMode(),
				"" + LevelCreator.getInstance().getTotalXp(),
				""+ rountcount,
				"" + timeleft,
				"" + KungFuCombatEngine.getInstance().getHero().getHealth(),
				"" + KungFuCombatEngine.getInstance().getWillian().getHealth(),
				};

		Analytics.logEventWithData("PauseMenuRestart", key, data);

	
		

	}

	/**
	 * Sends the same keys and values as PauseMenuRestart; only the event name tells the two apart.
	 */
	public static void PauseMenuHome(int rountcount, int timeleft) {
		String[] key = {USERID,LAUNCH_COUNT,HeroId,WillianId,Difficulty,PlayerXp, RoundCount,TimeLeft,HeroHealth,WillianHealth};
		String[] data = { "" + FlurryAnalyticsData.getInstance().getUserID(),
				"" + FlurryAnalyticsData.getInstance().getLaunchCounter(),
				"" + KungFuCombatEngine.getInstance().getHero().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getWillian().getPlayerId(),
				"" + KungFuCombatEngine.getInstance().getMode(),
				"" + LevelCreator.getInstance().getTotalXp(),
				""+ rountcount,
				"" + timeleft,
				"" + KungFuCombatEngine.getInstance().getHero().getHealth(),
				"" + KungFuCombatEngine.getInstance().getWillian().getHealth(),
				};

		Analytics.logEventWithData("PauseMenuHome", key, data);

	
		

	}
	/**
	 * Sends a bare event with no keys, so no user ID or launch count is attached.
	 */
	public static void NativeAdClicked() {
		Analytics.logEvent("NativeAdClicked");
	}
	
	/**
	 * Only the event name is sent; no XP amount or profile field goes with it.
	 */
	public static void FBShear() {
		Analytics.logEvent("FB Share For 100 Xp");
	}
}
