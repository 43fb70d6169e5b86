/*
 * Runs the in-match part of the game as one shared engine. A static state value decides what
 * updateEngnie, paintEngnie and the three pointer handlers do each frame, sending work to
 * gameplay, pause, opponent loading, level loading, game-over or rate-us. Entering a match goes
 * through loadEngnie, which the update loop calls once per frame in the level-loading state; each
 * call does one load step, and the engine switches to playing once the counter passes its maximum.
 * During play, the round intro holds back the fight, a frame counter drives the match clock, and a
 * growing time-up banner leads to the game-over state.
 */
package com.game.kungfucombat;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.background.Background;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.joystick.JoyStick;
import com.garlevel.menu.HudMenu;
import com.garlevel.menu.InGameMenu;
import com.garlevel.menu.OpponentLoadingScreen;
import com.garlevel.menu.RateUsMenu;
import com.garlevel.menu.WinMenu;
import com.garlevel.player.Blood;
import com.garlevel.player.Hero;
import com.garlevel.player.Willian;
import com.garlevel.tint.Tint;
import com.garlevel.utility.FPSChecker;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.GameThread;
import com.garlevel.utility.SoundManager;

import java.util.Vector;

/**
 * Holds a single instance built on the first getInstance call, while the engine state is static so
 * menus can change it without that instance.
 */
public class KungFuCombatEngine {

	/**
	 * Current in-match state; every per-frame dispatch below switches on it, and values with no
	 * matching case do nothing.
	 */
	private static int engineState;
	/**
	 * Set from the old engineState on each setEngnieState call, so screens can return to where
	 * they came from.
	 */
	private static int prevousEngineState;

	private static KungFuCombatEngine instance = null;

	/**
	 * Stored and returned as-is; nothing in this class reads it.
	 */
	private int currentMode = 0;


	private int heroId = 1;
	private int willianId = 3;
	
	/**
	 * Step index shared by loadEngnie, unLoadEngnie and the load bar; it must be 0 before a load
	 * or unload sequence starts.
	 */
	private int loadingCounter = 0;
	/**
	 * Last counter value still drawn by the load bar; loadEngnie finishes once the counter goes
	 * past it, so a full load takes 21 calls.
	 */
	private int engineMaxloadingCount = 20;

	Hero hero = null;
	/**
	 * Only the first element is updated and used for the time-up and power checks, but every
	 * element is painted.
	 */
	Vector<Willian> enemies = new Vector<Willian>();

	Vector<Blood> bloodEffectVector = new Vector<Blood>();
	/**
	 * Scratch list used by removeEffects to gather finished effects, so none are removed while the
	 * main list is being indexed.
	 */
	Vector<Blood> tempBloodEffectVector = new Vector<Blood>();

	Background background = new Background();

	/**
	 * Stored and returned only; -1 is its value until a caller sets one.
	 */
	private static int backUpState = -1;

	/**
	 * Counts frames between clock ticks; it is compared against GameThread.FPS so the clock drops
	 * by one roughly once per second of frames.
	 */
	private int timecounter = 0;
	/**
	 * False during the round intro; fighters and the clock are not updated, and most touch input
	 * is blocked, until the intro sets it to true.
	 */
	private boolean startGamePlay = false;
	private boolean isRoundSoundPlayed = false;

	/**
	 * Set when the clock reaches zero with both fighters alive; it blocks input and starts the
	 * time-up banner.
	 */
	private boolean isTimeUp = false;

	/**
	 * Read and cleared by the first loading step, which then tears down the previous match instead
	 * of picking a new background.
	 */
	public static boolean ReplayPressed = false;

	/**
	 * Current scale of the time-up text, moved by increment and decrement around the screen
	 * center.
	 */
	private float timeUpScale;
	private int timeUpcurrentsteps = 0;
	/**
	 * Number of grow steps; with 10, the scale runs 0.1, 0.2 … 1.1 as increment is called.
	 */
	private int timeUpsteps = 10;
	private int timeUpReversesteps = 10;
	private boolean isTimeUpAnimOver = false;
	/**
	 * Frames counted after the banner has finished; when it reaches timeUpAnimMaxShowCount (20)
	 * the match is ended.
	 */
	private int timeUpAnimShowCount = 0;
	private int timeUpAnimMaxShowCount = 20;
	private LevelCreator levelCreator;

	private KungFuCombatEngine() {
		levelCreator = LevelCreator.getInstance();
		
	}

	public void setHero(Hero hero) {
		this.hero = hero;
	}

	public Hero getHero() {
		return hero;
	}

	public Willian getWillian() {
		// Vector.firstElement throws NoSuchElementException when no enemy has been added yet.
		return enemies.firstElement();
	}
	
	public Vector<Willian> getEnemies() {
	    return enemies;
	}
	
	public static void setBackUpState(int backUpState) {
		KungFuCombatEngine.backUpState = backUpState;
	}

	public static int getBackUpState() {
		return backUpState;
	}

	public boolean isStartGamePlay() {
		return startGamePlay;
	}

	public static KungFuCombatEngine getInstance() {
		if (instance == null) {
			instance = new KungFuCombatEngine();
		}

		return instance;
	}

	
	/**
	 * Besides storing the state, this updates sound for the new state and turns ads off; entering
	 * the pause menu also resets that menu so it opens fresh.
	 */
	public static void setEngnieState(int ingameState) {
		prevousEngineState = engineState;	
		engineState = ingameState;	
		SoundManager.getInstance().updateSoundInEngineState(engineState);
		GameActivity.disableAdvertise();
		if(engineState == Constants.INGAME_PAUSE_MENU) {
			InGameMenu.getInstance().reset();
		}
	}

	public static int getEngnieState() {
		return engineState;
	}

	public static int getPrevousEngineState() {
        return prevousEngineState;
    }
    
    public LevelCreator getLevelCreator(){
    	return levelCreator;
    }
	
	public static void setPrevousEngineState(int prevousEngineState) {
		KungFuCombatEngine.prevousEngineState = prevousEngineState;
	}
	
    /**
     * Draws the loading backdrop, label and a bar whose filled width follows loadingCounter; the
     * three bar images are loaded here if needed, so the bar can appear before any other asset.
     */
    public void paintLoadBarForIngame(Canvas g, int level, Paint paint) {
		GraphicsUtil.fillGradientRect(0, 0, Constants.SCREEN_WIDTH,Constants.SCREEN_HEIGHT, g, paint,
				Constants.LOADING_BG_COLORS);
		
	
		if (Constants.IMG_LOADING_0.isNull()) {
			Constants.IMG_LOADING_0.loadImage();
		}
		if (Constants.IMG_LOADING_1.isNull()) {
			Constants.IMG_LOADING_1.loadImage();
		}
		if (Constants.IMG_LOADING_2.isNull()) {
			Constants.IMG_LOADING_2.loadImage();
		}
		
		String loadingString = "";
		
		// A level of -1 means menu loading; paintEngnie passes 0, so in-match loading shows the
		// practice or challenge label.
		if(level != -1)
		   loadingString = Constants.IsPracticeMatch ? "Loading Practice Mode" : "Loading Challenge";
		 else
			 loadingString = "Menu Loading...";
			
		
		// After the counter passes the maximum (for example while unLoadEngnie keeps counting),
		// only the background and images loaded here remain.
		if(loadingCounter <= engineMaxloadingCount){
			
			int loadBarImageWidth = Constants.IMG_LOADING_0.getWidth();
			int loadBarX = (Constants.SCREEN_WIDTH >> 1) - (loadBarImageWidth >> 1);
			// Places the bar one and a half image heights above the bottom; with a 40-pixel image
			// on an 800-pixel screen it starts at y = 740.
			int loadBarY = (Constants.SCREEN_HEIGHT
					- (Constants.IMG_LOADING_0.getHeight() + (Constants.IMG_LOADING_0.getHeight() >> 1)));
			
			
			// Dividing by one more than the maximum keeps the fill just short of full; with a
			// 300-pixel bar and counter 7, the fill is 7 × 300 / 21 = 100 pixels.
			int loadBarLimit = engineMaxloadingCount + 1;
	
			int fillWidth = loadingCounter * loadBarImageWidth
					/ loadBarLimit;
	
			Constants.FONT_IMPACT.setColor(2);
			Constants.FONT_IMPACT.drawString(g, loadingString, (Constants.SCREEN_WIDTH >> 1)
					- (Constants.FONT_IMPACT.getStringWidth(loadingString) >> 1), loadBarY
					- (Constants.FONT_IMPACT.getFontHeight() + (Constants.FONT_IMPACT.getFontHeight() >> 2)), 0,
					paint);
			g.drawBitmap(Constants.IMG_LOADING_0.getImage(), loadBarX, loadBarY, paint);
	
			// The clip shows only the left fillWidth pixels of the full bar image; save and
			// restore keep that clip from affecting later drawing.
			g.save();
			g.clipRect(loadBarX, loadBarY, loadBarX + fillWidth, (loadBarY
					+ Constants.IMG_LOADING_0.getHeight()));
			g.drawBitmap(Constants.IMG_LOADING_1.getImage(), loadBarX, loadBarY, paint);
			g.restore();
			// The marker sits at the fill edge, shifted left by a quarter of its width so it
			// overlaps the filled part.
			g.drawBitmap(Constants.IMG_LOADING_2.getImage(), (loadBarX + fillWidth)
					- (Constants.IMG_LOADING_2.getWidth() >> 2), loadBarY, paint);
		}
	}
	
	public void setEngineLoadingCounter(int loadingCounter){
		this.loadingCounter = loadingCounter;
	}
	
	public int getEngineLoadingCounter(){
		return loadingCounter;
	}
  
	/**
	 * Frees in-match assets one step per call, in the same order that loadEngnie loads them. It
	 * has no completion check and keeps counting past the maximum, so the caller decides when to
	 * stop and must reset the counter.
	 */
	public void unLoadEngnie(){
		
		switch(loadingCounter){
		
		case 0:
			loadingCounter++;
		break;
		case 1: 
					unloadImages();
					loadingCounter++;
		break;
		case 2:
					LevelCreator.getInstance().unLoadHero();
					loadingCounter++;
		break;
		case 3:
					LevelCreator.getInstance().unLoadWillian();
					loadingCounter++;
		break;
		case 4:
					background.unload();
					loadingCounter++;
		break;
		case 5:
					HudMenu.getInstance().unLoad();
					loadingCounter++;
		break;
		case 6:
					InGameMenu.getInstance().unLoad();
					loadingCounter++;
		break;
		case 7:
					WinMenu.getInstance().unLoad();
					loadingCounter++;
		break;
		// Has no asset to free, matching the joystick reset in the load order, but still advances
		// so later steps keep their numbers.
		case 8:							
					
					loadingCounter++;
		break;
		case 9:
					Constants.unLoadEffects();
					loadingCounter++;
		break;
		case 10:
					RateUsMenu.getInstance().unLoad();
					loadingCounter++;
					
		break;
		
		// Steps 11 and up only count, so the load bar keeps moving at a steady pace.
		default:
			loadingCounter++;
		break;
			
		}
	}

	private void loadImages() {
		Constants.Img_Replay.loadImage();
		Constants.Img_Pause.loadImage();
		Constants.Img_Help_Icon.loadImage();
		Constants.Img_Help.loadImage();
		Constants.Img_Cross.loadImage();
		Constants.IMG_BUTTON_MOVEMENT.loadImage();
		Constants.IMG_BUTTON_MOVEMENT_RING.loadImage();
		Constants.IMG_BUTTON.loadImage();
		Constants.IMG_BUTTON_ESCAPE.loadImage();
		Constants.IMG_BUTTON_POWER.loadImage();
		Constants.IMG_BUTTON_PUNCH.loadImage();
		Constants.IMG_BUTTON_KICK.loadImage();
		Constants.Img_FB_SHARE.loadImage();
	}
	
	private void unloadImages() {
        Constants.Img_Replay.clear();
		Constants.Img_Pause.clear();
		Constants.Img_Help_Icon.clear();
		Constants.Img_Help.clear();
		Constants.Img_Cross.clear();
		Constants.IMG_BUTTON_MOVEMENT.clear();
		Constants.IMG_BUTTON_MOVEMENT_RING.clear();
		Constants.IMG_BUTTON.clear();
		Constants.IMG_BUTTON_ESCAPE.clear();
		Constants.IMG_BUTTON_POWER.clear();
		Constants.IMG_BUTTON_PUNCH.clear();
		Constants.IMG_BUTTON_KICK.clear();
		Constants.Img_FB_SHARE.clear();
	}
	
	/**
	 * Called once per frame from updateEngnie; each call performs the step chosen by
	 * loadingCounter and advances it, spreading the load over frames so the load bar can be
	 * repainted in between.
	 */
	public void loadEngnie(){
		switch (loadingCounter){
		
		
		
		case  0:
			// On replay, everything from the previous match is torn down first; otherwise the
			// background and win menu are set up for a new match.
			if(ReplayPressed) {
				resetEngine();
				ReplayPressed = false;
			} else {
				background.setBgID();
				WinMenu.getInstance().reset();
			}
			HudMenu.getInstance().reset();
			GameIds.resetIndexs();
			loadingCounter++;
		break;
		case 1:
			loadImages();
			loadingCounter++;
		break;
		
		case 2:   LevelCreator.getInstance().loadHero();
		          loadingCounter++;
		
		break;
		case 3 :  LevelCreator.getInstance().loadWillian();
		          loadingCounter++;
        
		break;
		case 4:  
		         
				  // Health is reset before the background and HUD assets are loaded, so the HUD
				  // starts at full.
				  HudMenu.getInstance().resetHealth();
				  background.load();
				  loadingCounter++;
		break;
		case 5:  
				 HudMenu.getInstance().load();
				 loadingCounter++;
		break;
		case 6: 		 
				InGameMenu.getInstance().load();
				loadingCounter++;
		break;
		case 7:
					WinMenu.getInstance().load();
					loadingCounter++;
		break;
		case 8:
					JoyStick.getInstance().reset();
					loadingCounter++;
		break;
			
		case 9:
				
				    Constants.loadEffects();
					loadingCounter++;
		break;
		case 10:
				    RateUsMenu.getInstance().load();
					loadingCounter++;
		break;
		
		// Steps 11 to 20 do no work and only pad the load-bar animation.
		default:
					loadingCounter++;
		break;	
		}
		
		
		// Runs on the 21st call (counter 20 → 21): it clears both loading counters, makes sure the
		// canvas is in game, resets the level, enters play, and re-arms the round intro and its
		// one-time sound.
		if(loadingCounter > engineMaxloadingCount ){
			KungFuCombatCanvas.getInstance().setMenuCurrentloadingCount(0);
			loadingCounter = 0;
			if(KungFuCombatCanvas.getCanvasState() != Constants.INGAME_STATE) {
				KungFuCombatCanvas.getInstance().setCanvasState(Constants.INGAME_STATE);
				
			}
			
			LevelCreator.getInstance().reset();
			setEngnieState(Constants.INGAME_PLAYING_STATE);
			startGamePlay = false;
			isRoundSoundPlayed = false;
		}
	    
	}
	
	public void setRoundSoundPlayed(boolean roundSound ) {
		isRoundSoundPlayed = roundSound;
	}
	
	/**
	 * Frees all match assets and clears blood effects in a single call, unlike the stepwise
	 * unLoadEngnie; used when replaying before the load steps run again.
	 */
	public void resetEngine(){
		bloodEffectVector.removeAllElements();
		tempBloodEffectVector.removeAllElements();
		
		unloadImages();
		background.unload();
		Constants.unLoadEffects();
		LevelCreator.getInstance().unLoadHero();
		LevelCreator.getInstance().unLoadWillian();
		HudMenu.getInstance().unLoad();
		InGameMenu.getInstance().unLoad();
		WinMenu.getInstance().unLoad();
		OpponentLoadingScreen.getInstance().reset();
		RateUsMenu.getInstance().unLoad();
	}

	/**
	 * Advances one frame of whichever screen the engine state selects.
	 */
	public void updateEngnie() {

		switch (engineState) {

		case Constants.INGAME_PAUSE_MENU:
			InGameMenu.getInstance().updateInGameMenu();
			break;
		case Constants.INGAME_PLAYING_STATE:
			updateGamePlay();
			break;

		case Constants.INGAME_OPPONENT_LOADING_STATE:
			OpponentLoadingScreen.getInstance().update();
			break;
			
		case Constants.INGAME_LEVEL_LOADING:
			// Loading waits until the opponent screen's animation has finished, then takes one
			// load step per frame.
			if(OpponentLoadingScreen.getInstance().isAnimOver()){
			 OpponentLoadingScreen.getInstance().update();
			 loadEngnie();
			}
			break;
			
		case Constants.INGAME_GAME_OVER:
			WinMenu.getInstance().update();
			break;
		case Constants.INGAME_RATE_US:
			RateUsMenu.getInstance().update();
			break;

		default:
			break;

		}

	}

	/**
	 * Screens drawn over gameplay (pause, game over) paint the match first; rate-us paints the win
	 * menu under it instead.
	 */
	public void paintEngnie(Canvas g, Paint paint) {

		switch (engineState) {
		case Constants.INGAME_PAUSE_MENU:
			paintInGamePlay(g, paint);
			InGameMenu.getInstance().paintInGameMenu(g, paint);
			break;
		case Constants.INGAME_PLAYING_STATE:
			paintInGamePlay(g, paint);
			FPSChecker.paint(g, paint);
			break;
		case Constants.INGAME_OPPONENT_LOADING_STATE:
			OpponentLoadingScreen.getInstance().paint(g, paint);
			break;
			
		case Constants.INGAME_LEVEL_LOADING:
			paintLoadBarForIngame(g,0,paint);
			OpponentLoadingScreen.getInstance().paint(g, paint);
			break;
			
		case Constants.INGAME_GAME_OVER:
			paintInGamePlay(g, paint);
			WinMenu.getInstance().paint(g, paint);
			break;
				
		case Constants.INGAME_RATE_US:
		    WinMenu.getInstance().paint(g, paint);
			RateUsMenu.getInstance().paint(g,paint);
			break;
			
		default:
			break;
		}

	}

	/**
	 * Updates the match only after the intro has started play and the help has finished. It runs
	 * the clock, raises time-up at zero, then holds the finished banner for 20 frames before
	 * ending the match.
	 */
	private void updateGamePlay() {

		if (startGamePlay && HudMenu.getInstance().isHelpOver()) {
		    // Only the first enemy is updated, although every enemy is painted.
		    enemies.firstElement().update();
		    hero.update();
		    JoyStick.getInstance().update();
            HudMenu.getInstance().update();
            background.update();
            
            removeEffects();
            // Once the level reports game over, fighters still update but the clock and time-up
            // logic stop.
            if(!LevelCreator.getInstance().isGameOver()) {
                if (LevelCreator.getInstance().getTime() > 0) {
                    // Because timecounter is checked before it is incremented, the first tick
                    // comes after FPS + 1 frames and each later tick after FPS frames.
                    if (timecounter >= GameThread.FPS) {
                        // Practice matches skip the countdown, so the clock holds at its start
                        // value.
                        if (!Constants.IsPracticeMatch) {
                            LevelCreator.getInstance().setCurrentTime(LevelCreator.getInstance().getTime() - 1);
                        }
                        if(LevelCreator.getInstance().getTime() <= 10 && LevelCreator.getInstance().getTime() >= 0 && !isTimeUp) {
                            SoundManager.getInstance().playSound(SoundManager.SOUND_TIMER_RED);
                        }
                        timecounter = 0;
                    }

                    timecounter++;
                    // Checked in the same frame as the decrement, so time-up is raised on the
                    // frame the clock reaches zero, and only if both fighters are still alive.
                    if ((LevelCreator.getInstance().getTime() <= 0 && getHero().isAlive() && getWillian().isAlive())) {
                        isTimeUp = true;
                        SoundManager.getInstance().playSound(SoundManager.SOUND_TIMER_UP);
                    }
                } else {
                    // Waits for both the time-up animation and the text growth run by increment
                    // during painting before counting the extra display frames.
                    if (Constants.timeUp.isAnimOver() && isTimeUpAnimOver) {
                        if (timeUpAnimShowCount >= timeUpAnimMaxShowCount) {
                            LevelCreator.getInstance().setGameOver(true);
                            setEngnieState(Constants.INGAME_GAME_OVER);
                            resetTimeUp();
                        } else {
                            timeUpAnimShowCount++;
                        }
                    }
                }
		    }
		}
		
		// Keeps the HUD, and with it the help overlay, updating while play is held back by help.
		if(!HudMenu.getInstance().isHelpOver() || !HudMenu.getInstance().isHelpshown()) {
			HudMenu.getInstance().update();
		}
		
	}

	/**
	 * Clears all time-up state so the next match can raise it again; the text scale is left as
	 * increment last set it.
	 */
	public void resetTimeUp() {
	    Constants.timeUp.reset();
		isTimeUp = false;
        isTimeUpAnimOver = false;
        timeUpcurrentsteps = 0;
        timeUpAnimShowCount = 0;
	}
	
	public boolean isTimeUp() {
		return isTimeUp;
	}
	
	public void setStartGamePlay(boolean startGamePlay) {
		// Starting or stopping play also resets the ko animation so it can play again.
		Constants.ko.reset();
		this.startGamePlay = startGamePlay;
	}

	/**
	 * Draws the world under a zoom about the screen center taken from the background layer, then
	 * restores the canvas so the time-up banner is drawn unzoomed.
	 */
	private void paintGamePlay(Canvas g, Paint paint) {

		g.save();
		g.clipRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		g.scale(getBackground().getbGLayer().getCurrentPercentage(),
				getBackground().getbGLayer().getCurrentPercentage(), Constants.SCREEN_WIDTH >> 1,
				Constants.SCREEN_HEIGHT >> 1);

		background.paint(g, paint);
		
		// Dims the background with an alpha of 180 while either fighter has active powers, so the
		// powers stand out.
		if(!getHero().getPowerVector().isEmpty() || !getWillian().getPowerVector().isEmpty()) {
		     background.getbGLayer().paintAplha(g, 180, Tint.getInstance().getNormalPaint());
		}
        // While paused, only the background is drawn and the fighters, effects and intro are
        // hidden behind the pause menu.
        if (getEngnieState() != Constants.INGAME_PAUSE_MENU){

		for (int i = 0; i < enemies.size(); i++) {
			enemies.elementAt(i).paint(g, paint);
		}
		
		
		if (hero != null) {
			hero.paint(g, paint);
		}
		
		// Powers are painted after all bodies so projectiles appear on top of both fighters.
		for (int i = 0; i < enemies.size(); i++) {
            enemies.elementAt(i).paintPower(g, paint);
        }
        
        
        if (hero != null) {
            hero.paintPower(g, paint);
        }
        
        
		for (int i = 0; i < bloodEffectVector.size(); i++) {
			bloodEffectVector.elementAt(i).paint(g, paint);
		}
		
		paintStartingEffect(g, paint);
		paintDistance(g, paint);
		
		}
        
		g.restore();
		
		// The banner is shown only while both fighters are alive; a knockout in the same frame
		// suppresses it.
		if(isTimeUp && getHero().isAlive() && getWillian().isAlive()) {
				 paintTimeUpEffect(g, paint);
		}

	}
	
	/**
	 * Plays the time-up animation and, from its fifth frame, overlays the text. Each painted frame
	 * grows the text through increment until growth ends, after which it is drawn at normal size.
	 */
	private void paintTimeUpEffect(Canvas g, Paint paint) {
	    Constants.timeUp.render(g, Constants.SCREEN_WIDTH >> 1, (Constants.SCREEN_HEIGHT >> 1),
                Constants.goAnimgroup,Tint.getInstance().getNormalPaint(), false);
        if(Constants.timeUp.getCurrentTimeFrame() >= 5) {
        if(isTimeUpAnimOver) {
            Constants.FONT_IMPACT.setColor(16);
            Constants.FONT_IMPACT.drawPage(g, "Time Up", 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 272, paint);
        } else {
            g.save();
            g.scale(getControlScale(), getControlScale(), Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
            Constants.FONT_IMPACT.setColor(16);
            Constants.FONT_IMPACT.drawPage(g, "Time Up", 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 272, paint);
            g.restore();
            // Growth advances per painted frame, not per update, so its speed follows the paint
            // rate.
            increment();
        }
        }
    }
	
	/**
	 * Runs the round intro before play: round sound once, the round banner, then the go banner,
	 * and when both have finished the fight sound is played and play begins. Practice skips the
	 * sound and round banner but still shows go.
	 */
	private void paintStartingEffect(Canvas g, Paint paint) {
	    if (!startGamePlay &&  HudMenu.getInstance().isHelpshown() && HudMenu.getInstance().isHelpOver()) {
	        // Only rounds 1 to 3 are handled; for any other round value nothing is drawn and play
	        // is not started here.
	        switch (WinMenu.getInstance().getRound()) {
			case 1:
			    if(!isRoundSoundPlayed && !Constants.IsPracticeMatch) {
			        SoundManager.getInstance().playSound(SoundManager.SOUND_ROUND1);
			        // Only the first round reports a round start to analytics.
			        Analytics.RoundStarted(WinMenu.getInstance().getRound());
			        isRoundSoundPlayed = true;
			    }
			    if(!Constants.round1.isAnimOver() && !Constants.IsPracticeMatch) {
	                 Constants.round1.render(g, Constants.SCREEN_WIDTH >> 1, (Constants.SCREEN_HEIGHT >> 1),
	                         Constants.goAnimgroup,Tint.getInstance().getNormalPaint(), false);
	            } else if(!Constants.go.isAnimOver()) {
	                 Constants.go.render(g, Constants.SCREEN_WIDTH >> 1, (Constants.SCREEN_HEIGHT >> 1),
	                         Constants.goAnimgroup,Tint.getInstance().getNormalPaint(),false);
	            } else {
	                 
	            	SoundManager.getInstance().playSound(SoundManager.SOUND_FIGHT);
	                 // Both animations are reset before play starts so the next round's intro
	                 // plays from the beginning.
	                 Constants.round1.reset();
	                 Constants.go.reset();
	                 startGamePlay = true;
	                 
	             }
			    break;
			case 2:
			    if(!isRoundSoundPlayed && !Constants.IsPracticeMatch) {
                    SoundManager.getInstance().playSound(SoundManager.SOUND_ROUND2);
                    isRoundSoundPlayed = true;
                }
			    if(!Constants.round2.isAnimOver() && !Constants.IsPracticeMatch) {
	                 Constants.round2.render(g, Constants.SCREEN_WIDTH >> 1, (Constants.SCREEN_HEIGHT >> 1),
	                         Constants.goAnimgroup,Tint.getInstance().getNormalPaint(), false);
	            } else if(!Constants.go.isAnimOver()) {
	                 Constants.go.render(g, Constants.SCREEN_WIDTH >> 1, (Constants.SCREEN_HEIGHT >> 1),
	                         Constants.goAnimgroup, Tint.getInstance().getNormalPaint(),false);
	            } else {
	            	SoundManager.getInstance().playSound(SoundManager.SOUND_FIGHT);
	                 Constants.round2.reset();
	                 Constants.go.reset();
	                 startGamePlay = true;
	                 
	             }
			    break;
				
			case 3:
			    if(!isRoundSoundPlayed && !Constants.IsPracticeMatch) {
                    SoundManager.getInstance().playSound(SoundManager.SOUND_ROUND3);
                    isRoundSoundPlayed = true;
                }
			    if(!Constants.round3.isAnimOver() && !Constants.IsPracticeMatch) {
	                 Constants.round3.render(g, Constants.SCREEN_WIDTH >> 1, (Constants.SCREEN_HEIGHT >> 1),
	                         Constants.goAnimgroup,Tint.getInstance().getNormalPaint(), false);
	            } else if(!Constants.go.isAnimOver()) {
	                 Constants.go.render(g, Constants.SCREEN_WIDTH >> 1, (Constants.SCREEN_HEIGHT >> 1),
	                         Constants.goAnimgroup,Tint.getInstance().getNormalPaint(), false);
	            } else {
	            	SoundManager.getInstance().playSound(SoundManager.SOUND_FIGHT);
	                 Constants.round3.reset();
	                 Constants.go.reset();
	                 startGamePlay = true;
	                 
	             }
			    break;
	        }
			
		}
		
		
	}
	
	/**
	 * Two-pass removal: finished effects are gathered first and then removed together, which
	 * avoids index shifts while looping.
	 */
	private void removeEffects() {
		tempBloodEffectVector.removeAllElements();
		for (int i = 0; i < bloodEffectVector.size(); i++) {
			if (bloodEffectVector.elementAt(i).isOver()) {
				tempBloodEffectVector.add(bloodEffectVector.elementAt(i));
			}
		}
		bloodEffectVector.removeAll(tempBloodEffectVector);

	}

	public void paintInGamePlay(Canvas g, Paint paint) {
		
		paintGamePlay(g, paint);
		
		// While paused, the HUD is left out so the pause menu is drawn over the bare background.
		if (getEngnieState() != Constants.INGAME_PAUSE_MENU) {
			paintHud(g, paint);
		}
		
		

	}
	
	public Background getBackground() {
	    return background;
	}
	
	/**
	 * Draws nothing; it is called every frame from paintGamePlay.
	 */
	private void paintDistance(Canvas g, Paint paint) {
	}
	
	

	private void paintHud(Canvas g, Paint paint) {
		HudMenu.getInstance().paint(g, paint);
	}

	/**
	 * Routes a press to the current screen; loading states other than opponent loading ignore
	 * input.
	 */
	public void pointerPressed(int x, int y, int ptrId) {

		switch (engineState) {

		case Constants.INGAME_PAUSE_MENU:
			InGameMenu.getInstance().pointerPressedInGameMenu(x, y);
			break;
		case Constants.INGAME_PLAYING_STATE:
			IngamePointerPressed(x, y, ptrId);
			
			break;
		case Constants.INGAME_OPPONENT_LOADING_STATE:
			OpponentLoadingScreen.getInstance().pointerPressed(x, y);
			break;
			
		case Constants.INGAME_GAME_OVER:
			WinMenu.getInstance().pointerPressed(x, y);
			break;
				
		case Constants.INGAME_RATE_US:
		    RateUsMenu.getInstance().pointerPressed(x, y);
			break;
			
		default:
			break;

		}
	}

	public void pointerReleased(int x, int y, int ptrId) {
		switch (engineState) {

		case Constants.INGAME_PAUSE_MENU:
			InGameMenu.getInstance().pointerReleasedInGameMenu(x, y);
			break;
		case Constants.INGAME_PLAYING_STATE:
			IngamePointerReleased(x, y, ptrId);
			break;
		case Constants.INGAME_OPPONENT_LOADING_STATE:
			OpponentLoadingScreen.getInstance().pointerReleased(x, y);
			break;
			
		case Constants.INGAME_GAME_OVER:
			WinMenu.getInstance().pointerReleased(x, y);
			break;
			
		case Constants.INGAME_RATE_US:
		    RateUsMenu.getInstance().pointerReleased(x, y);
			break;
			
			
		default:
			break;

		}
		
	}

	public void pointerDragged(int x, int y, int ptrId) {
      switch (engineState) {

		case Constants.INGAME_PAUSE_MENU:
			InGameMenu.getInstance().pointerDraggedInGameMenu(x, y);
			break;
		case Constants.INGAME_PLAYING_STATE:
			IngamePointerDragged(x, y, ptrId);
			break;
		case Constants.INGAME_OPPONENT_LOADING_STATE:
			OpponentLoadingScreen.getInstance().pointerDragged(x, y);
			break;
			
		case Constants.INGAME_GAME_OVER:
			WinMenu.getInstance().pointerDragged(x, y);
			break;
				
		case Constants.INGAME_RATE_US:
		    RateUsMenu.getInstance().pointerDragged(x, y);
			break;
			
		default:
			break;

		}	
		
	}
	
	private void IngamePointerPressed(int x, int y, int ptrId) {
	    // Presses are blocked only after help is over; while help is on screen they reach the HUD,
	    // which lets the player dismiss it before the intro has started play.
	    if ((!startGamePlay || isTimeUp) && HudMenu.getInstance().isHelpOver()) {
            return;
        } else {
            HudMenu.getInstance().pointerPressed(x, y , ptrId);
        }
	}
	
	private void IngamePointerReleased(int x, int y, int ptrId) {
	    // Unlike presses, releases are dropped whenever play has not started or time is up, even
	    // while help is shown.
	    if ((!startGamePlay || isTimeUp)) {
            return;
        } else {
        	HudMenu.getInstance().pointerReleased(x, y, ptrId);
        }
	}
	
	private void IngamePointerDragged(int x, int y, int ptrId) {
	    if ((!startGamePlay || isTimeUp)) {
            return;
        } else {
        	HudMenu.getInstance().pointerDragged(x, y, ptrId);
        }
	}

	public Vector<Blood> getBloodEffectVector() {
		return bloodEffectVector;
	}

	public int getHeroId() {
		return heroId;
	}

	public int getWillianId() {
		return willianId;
	}

	
	public void setHeroId(int heroId) {
		this.heroId = heroId;
	}

	public void setWillianId(int willianId) {
		this.willianId = willianId;
	}
	
	public void setMode(int modeId) {
	    currentMode = modeId;
	}
	
	public int getMode() {
	    return currentMode;
	}
	
	/**
	 * Puts both fighters back at their default x and updates the background once so its zoom
	 * follows the new positions; needs a hero and at least one enemy.
	 */
	public void setDefaultValue() {
	    getHero().setDefaultX();
	    getWillian().setDefaultX();
	    background.update();
	}
	
	public void setControlScale(float controlScale) {
		this.timeUpScale = controlScale;
	}

	public float getControlScale() {
		return timeUpScale;
	}
	
    /**
     * Sets the scale from the step count and then advances it: steps 0 to 10 give 0.1 to 1.1. On
     * the 11th call the step passes 10, growth ends and the scale returns to 0.
     */
    public void increment() {
        setControlScale(getIncreasedScaleValue());
        timeUpcurrentsteps++;
        if (timeUpcurrentsteps > timeUpsteps) {
        	isTimeUpAnimOver = true;
            setControlScale(0.0f);
        }
    }

    float getIncreasedScaleValue() {
        // The cast is needed before dividing; integer division would give 0 for every step below
        // 9.
        return  (float)(1 + timeUpcurrentsteps) / timeUpsteps;
    }

    /**
     * Steps down and recomputes the scale; from step 5 it goes to 4 and the scale to (4 − 1) / 10
     * = 0.3. At zero it marks the animation over and clamps a negative scale (−0.1) to 0.
     */
    public void decrement() {
        timeUpcurrentsteps--;
        setControlScale(getDecreasedScaleValue());
        if (timeUpcurrentsteps <= 0) {
        	isTimeUpAnimOver = true;
            if (getControlScale() < 0.0f) {
                setControlScale(0.0f);
            }
        }
    }
    
    float getDecreasedScaleValue() {
        // Uses timeUpReversesteps rather than timeUpsteps, so shrinking can run at a different
        // rate than growing.
        return  (float)(-1 + timeUpcurrentsteps) / timeUpReversesteps;
    }

	

}
