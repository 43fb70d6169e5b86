/*
 * Runs the screen shown after each round of a best-of-three fight. On its first update() after a
 * round, it scores the round by comparing hero and villain health, adds XP, reports analytics and,
 * once either side has two round wins, totals the fight's XP, fills the result texts and saves the
 * game count. Between rounds it fades an overlay in, resets hero, villain, engine, timer, level
 * and HUD one step per update while held at full alpha, then fades out and restarts play. After a
 * fight it keeps the result screen up with home and share buttons and requests an ad. load() must
 * run first, because every step looks up controls in the container it sets on the canvas.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.facebook.FacebookManager;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.tint.Tint;
import com.garlevel.utility.SoundManager;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.GameIds;
import com.game.kungfucombat.KungFuCombatCanvas;
import com.game.kungfucombat.KungFuCombatEngine;
import com.game.kungfucombat.KungFuCombatMidlet;
import com.game.kungfucombat.LevelCreator;

public class WinMenu {

	
	/**
	 * Lazily created single instance; its round counts and XP must live across rounds, so callers
	 * always go through getInstance().
	 */
	private static WinMenu instance = null;
	private WinMenu() {
		
	}
	
	public static WinMenu getInstance() {
		if (instance ==null) {
			instance = new WinMenu(); 
		}
		return instance;
	}
	
	/**
	 * Set by the container's event handler on a tap and consumed by the next paint of that button,
	 * which performs the action and clears the flag.
	 */
	private boolean fbPointerPressed = false;
	private boolean homePointerPressed = false;
	/**
	 * variables used by round level engine
	 */
	private boolean  isCalculationComplete = false;
	/**
	 * Round wins and losses in the current fight; reaching 2 on either side ends the fight.
	 */
	int  playerWonRoundCount = 0, playerLossRoundCount = 0;
	int  roundCount = 0;
	/**
	 * XP from getWinXP summed over every round of the fight, won or lost; it shows as "Health XP"
	 * in the result.
	 */
	int currentXP = 0;
	
	/**
	 * Outcome of the latest round, used to colour and word the "You" and "Win"/"Lose" items;
	 * isWinner holds the outcome of the whole fight.
	 */
	private boolean isRoundWon = false;
	private boolean isWinner = false;
	
	/**
	 * Ad request pending once a fight ends; cleared after the single loadAd call.
	 */
	private boolean loadAd;
	
	private boolean isGameOver = false;
	private boolean isEffectOver = false;
	
	/**
	 * Overlay strength for the between-round fade, moving in steps of 10 within 0..0xFF.
	 */
	private int alpha = 0;
	/**
	 * Counts updates spent at full alpha; values 2 to 7 each trigger one reset step.
	 */
	private int fpscounter = 0;
	
	public void update(){
		
		// Runs once per round: isCalculationComplete stays true until onNextPressed or reset()
		// clears it, so scoring, sounds and analytics are not repeated on later frames.
		if (!isCalculationComplete) {
			
			//ROUND CALCULATION IF ROUND IS OVER
			loadAd = false;
			// Fade and ad state is cleared here rather than in reset(), so each round starts its
			// animation from alpha 0.
			alpha = 0;
			isEffectOver = false;
			reverseAlpha = false;
			fpscounter = 0;
			// A health tie counts as a round win for the player because the test is >=.
			if (KungFuCombatEngine.getInstance().getHero().getHealth() >= KungFuCombatEngine.getInstance().getWillian().getHealth()) {
				//Player Win 
				isRoundWon = true;
				playerWonRoundCount ++;
				
				int currentXpWon=KungFuCombatEngine.getInstance().getHero().getWinXP(GameIds.PLAYER_XPS[KungFuCombatEngine.getInstance().getHero().getPlayerIndex()]);
				
				currentXP += currentXpWon;
				SoundManager.getInstance().playSound(SoundManager.SOUND_WIN_SOUND);
				
				// getRound() is read before roundCount is advanced below, so the first round
				// reports 1.
				Analytics.RoundWon( getRound(),KungFuCombatEngine.getInstance().getHero().getPowerUsedCount(),
						LevelCreator.getInstance().getTime(),Constants.GameCount);
				Constants.RoundCount=getRound();
			}
			 else {
				//Player Lose
				isRoundWon = false;
				playerLossRoundCount ++;
				int currentXpWon=KungFuCombatEngine.getInstance().getHero().getWinXP(GameIds.PLAYER_XPS[KungFuCombatEngine.getInstance().getHero().getPlayerIndex()]);
				currentXP += currentXpWon;
				SoundManager.getInstance().playSound(SoundManager.SOUND_LOSE_SOUND);
				
				Analytics.RoundLost(getRound(),KungFuCombatEngine.getInstance().getHero().getPowerUsedCount(),
						LevelCreator.getInstance().getTime(),Constants.GameCount);
				Constants.RoundCount=getRound();
			}
			 
			// Wins are tested first, so the loss branch can only run with at most one player round
			// win.
			if (playerWonRoundCount >= 2) { //Player win Fight
				
				 // Example: currentXP 50, one knockout and 2 round wins gives 50 + 10 + 20 = 80.
				 // setText receives the parts in the order round, health, total, knockout.
				 totalXp = currentXP+KungFuCombatEngine.getInstance().getWillian().getKnockOutCount()*10 + (playerWonRoundCount * 10);
				 setText( (playerWonRoundCount * 10), currentXP , totalXp, KungFuCombatEngine.getInstance().getWillian().getKnockOutCount()*10 , true,KungFuCombatEngine.getInstance().getHero().getHitsDelivered(), KungFuCombatEngine.getInstance().getHero().getHitsTaken());
					
					LevelCreator.getInstance().addPlayersXP(totalXp);
					
					// Round counts and XP carry across rounds and are cleared here when a fight
					// ends, the round count once the fight's analytics have it (reset() clears them
					// too, for the next fight).
					playerWonRoundCount = 0;
					playerLossRoundCount = 0;
					currentXP = 0;
					
					isWinner = true;
					isGameOver = true;
					loadAd = true;// for Ads
					SoundManager.getInstance().playSound(SoundManager.SOUND_WINNER);
					
					Analytics.FightWon(getRound(),KungFuCombatEngine.getInstance().getHero().getPowerUsedCount(),
							LevelCreator.getInstance().getTime(),
							totalXp,Constants.GameCount);
					roundCount = 0;
					
					Constants.GameCount++;
					// The incremented game count is saved right away, so later analytics calls see
					// the new number.
					Constants.saveRMS();
				}
				else if (playerLossRoundCount >= 2) { //Player Lose Fight
					
					// Same formula as a win. Example: currentXP 30, no knockouts and 1 round win
					// gives 30 + 0 + 10 = 40.
					totalXp = currentXP+KungFuCombatEngine.getInstance().getWillian().getKnockOutCount()*10 + (playerWonRoundCount * 10);
					
					
					setText((playerWonRoundCount * 10),  currentXP , totalXp, KungFuCombatEngine.getInstance().getWillian().getKnockOutCount()*10, false,KungFuCombatEngine.getInstance().getHero().getHitsDelivered(), KungFuCombatEngine.getInstance().getHero().getHitsTaken());
					
					LevelCreator.getInstance().addPlayersXP(totalXp);
					
					playerWonRoundCount = 0;
					playerLossRoundCount = 0;
					currentXP = 0;
					
					isWinner = false;
					isGameOver = true;

					loadAd = true;// for Ads
					SoundManager.getInstance().playSound(SoundManager.SOUND_LOSER);
					
					Analytics.FightLost(getRound(),KungFuCombatEngine.getInstance().getHero().getPowerUsedCount(),
							LevelCreator.getInstance().getTime(),
							totalXp,Constants.GameCount);
					roundCount = 0;
					Constants.GameCount++;
					Constants.saveRMS();
				}
			// Caps roundCount at 2, so getRound() stays in the range 1 to 3.
			if (roundCount < 2) { //Upto 3 (2nd positon) Rounds are there so
				roundCount++;
			}
			
			if (!isGameOver) {
				((LinearLayout)Util.findControl(KungFuCombatCanvas.getInstance().getWinMenu(), 1).getLayout()).setPadding(Util.getScaleValue(10, Constants.X_SCALE));
				// Control 9 is hidden between rounds and shown only on the final result screen.
				Util.findControl(KungFuCombatCanvas.getInstance().getWinMenu(), 9).setVisible(false);
			}else {
				((LinearLayout)Util.findControl(KungFuCombatCanvas.getInstance().getWinMenu(), 1).getLayout()).setPadding(Util.getScaleValue(10, Constants.X_SCALE));
				Util.findControl(KungFuCombatCanvas.getInstance().getWinMenu(), 9).setVisible(true);
			}
			// Runs every round so that a finished share removes the FB button before the result
			// screen is laid out.
			setFbShearInvisible();
				
				isCalculationComplete = true;
				
				// Only at fight end does the engine switch to the rate-us state, and only when
				// RateUsMenu says rate-us is available.
				if (isGameOver && RateUsMenu.getInstance().isRateUsAvailable()) {
					KungFuCombatEngine.setEngnieState(Constants.INGAME_RATE_US);
				}	
		}
		// The fade runs only between rounds; after a fight the screen stays until the player
		// presses home.
		if (!isGameOver) {
			if (!reverseAlpha) {
				// Rising by 10 per update, alpha passes 0xFF on the 26th update (250, then 260
				// clamped to 255).
				alpha += 10;
				if (alpha >= 0xFF) {
					alpha = 0xFF;
					// Each reset step runs once, since fpscounter only ever rises by one and is
					// compared with ==. The steps run while alpha is held at 0xFF.
					fpscounter++;  
					if (fpscounter == 2) {
						KungFuCombatEngine.getInstance().getHero().setDefaultValue();
					}else if (fpscounter == 3) {
						KungFuCombatEngine.getInstance().getWillian().setDefaultValue();
					}else if (fpscounter == 4) {
						KungFuCombatEngine.getInstance().setDefaultValue();
					}else if (fpscounter == 5) {
						KungFuCombatEngine.getInstance().resetTimeUp();
					}else if (fpscounter == 6) {
						LevelCreator.getInstance().reset();
						KungFuCombatEngine.getInstance().setEngineLoadingCounter(0);
					}else if (fpscounter == 7) {
						HudMenu.getInstance().reset();
						HudMenu.getInstance().resetHealth();
					}if (fpscounter > maxCount) {
						KungFuCombatEngine.getInstance().setRoundSoundPlayed(false);
						reverseAlpha = true;
					}
				}
			}
			if (reverseAlpha) {
				// In the update that sets reverseAlpha this runs too, so 255 drops to 245 at once;
				// 26 decrements bring it to 0.
				alpha -= 10;
				if (alpha <= 0) {
					alpha = 0;
					isEffectOver = true;
				}
			}
		}
		
		// The ad is requested only after the start animations of controls 2 and 3 ("You" and the
		// result word) have finished, and only once per fight.
		if (isGameOver && loadAd && Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 2).getStartAnimation().isAnimationOver() &&
				Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 3).getStartAnimation().isAnimationOver() ) {
			KungFuCombatMidlet.apponAds.loadAd(1);// for Ads
			loadAd = false;
		} 
		if (isEffectOver) {
			// Ending the fade hands control back to gameplay through onNextPressed.
			onNextPressed();
		}
	}
	
	/**
	 * Fills the result container: title control 11 in palette 22 or 21, label controls 12, 13, 14
	 * and 19, colon controls 28 to 31, and value controls 33 to 36 in the same row order. The K.O.
	 * row uses palette 23 and the others 17.
	 */
	private void setText(int roundXp, int healthXp, int totalXP , int knouckOutXp,boolean isWinner, int hitsDelivered, int hitsTaken){
		if(isWinner){
			TextControl textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 11));
			textControl.setPallate(22);
			textControl.setSelectionPallate(22);
			textControl.setText("You Won");
		}else{
			TextControl textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 11));
			textControl.setPallate(21);
			textControl.setSelectionPallate(21);
			textControl.setText("You Lose");
		}
		
		
		// Each control has its normal and selection palette set to the same value, so it looks the
		// same when selected.
		TextControl textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 12));
		textControl.setPallate(17);
		textControl.setSelectionPallate(17);
		textControl.setText("Round XP ");
		
		textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 13));
		textControl.setPallate(23);
		textControl.setSelectionPallate(23);
		textControl.setText("K.O. XP ");
		
		textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 14));
		textControl.setPallate(17);
		textControl.setSelectionPallate(17);
		textControl.setText("Health XP ");
		
		textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 19));
		textControl.setPallate(17);
		textControl.setSelectionPallate(17);
		textControl.setText("Total XP ");
		
		
		
		textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 28));
		textControl.setPallate(17);
		textControl.setSelectionPallate(17);
		textControl.setText(":");
		
		textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 29));
		textControl.setPallate(23);
		textControl.setSelectionPallate(23);
		textControl.setText(":");
		
		textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 30));
		textControl.setPallate(17);
		textControl.setSelectionPallate(17);
		textControl.setText(":");
		
		textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 31));
		textControl.setPallate(17);
		textControl.setSelectionPallate(17);
		textControl.setText(":");
		
		
		
		
		
		
		textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 33));
		textControl.setPallate(17);
		textControl.setSelectionPallate(17);
		textControl.setText(" "+roundXp);
		
		
		textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 34));
		textControl.setPallate(23);
		textControl.setSelectionPallate(23);
		textControl.setText(" "+knouckOutXp);
		
		textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 35));
		textControl.setPallate(17);
		textControl.setSelectionPallate(17);
		textControl.setText(" "+healthXp);
		
		textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 36));
		textControl.setPallate(17);
		textControl.setSelectionPallate(17);
		textControl.setText(" "+totalXP);
		
		
		
		
		// Hit statistics use their own palettes, 20 and 19, apart from the XP rows.
		textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 25));
		textControl.setPallate(20);
		textControl.setSelectionPallate(20);
		textControl.setText("Hits Delivered : "+hitsDelivered);
		
		textControl = ((TextControl)Util.findControl( KungFuCombatCanvas.getInstance().getWinMenu(), 26));
		textControl.setPallate(19);
		textControl.setSelectionPallate(19);
		textControl.setText("Hits Taken : "+hitsTaken);
		
		
		
	}
	
	/**
	 * Acts only between rounds once the fade has finished. Clearing isCalculationComplete lets the
	 * next round's end be scored, and the engine is sent back to the playing state with gameplay
	 * not yet started.
	 */
	private void onNextPressed() {
		if (!isGameOver) {
			if (isEffectOver) {
				isCalculationComplete = false;
				LevelCreator.getInstance().reset();
				KungFuCombatEngine.getInstance().setEngineLoadingCounter(0);
				KungFuCombatEngine.getInstance().setStartGamePlay(false);
				KungFuCombatEngine.setEngnieState(Constants.INGAME_PLAYING_STATE);
			}
		}
		
	}
	
	/**
	 * Clears round and result flags, won/lost counts and accumulated XP for a new fight.
	 */
	public void reset() {
		// Fade fields such as alpha, fpscounter, reverseAlpha and loadAd are left as they are;
		// update() resets them when it next scores a round.
		roundCount = 0;
		playerWonRoundCount = 0;
		playerLossRoundCount = 0;
		currentXP = 0;
		isCalculationComplete = false;
		isRoundWon = false;
		isWinner = false;
		isGameOver = false;
		
	}
	
	public void paint(Canvas g, android.graphics.Paint paintObject){
		// Nothing is drawn until the current round has been scored, so stale results never appear.
		if (isCalculationComplete) {
		if (!isGameOver) {
			if(!isEffectOver){
				KungFuCombatCanvas.getInstance().paintAplha(g, alpha,Tint.getInstance().getNormalPaint());
				KungFuCombatCanvas.getInstance().getWinMenu().paintUI(g, paintObject);
			}
		}else{
			// The result screen uses a full 0xFF overlay plus a border inset by 10 scaled units
			// and 3 scaled units thick, green for a fight win and red for a loss.
			KungFuCombatCanvas.getInstance().paintAplha(g, 0xFF,Tint.getInstance().getNormalPaint());
			if (isWinner) {
				GraphicsUtil.drawRectthick(g, com.garlevel.utility.Util.getScaleValue(10, Constants.X_SCALE), com.garlevel.utility.Util.getScaleValue(10, Constants.Y_SCALE),
						Constants.SCREEN_WIDTH - com.garlevel.utility.Util.getScaleValue(10, Constants.X_SCALE), Constants.SCREEN_HEIGHT - com.garlevel.utility.Util.getScaleValue(10, Constants.Y_SCALE), 
						0xff00ff00, com.garlevel.utility.Util.getScaleValue(3, Constants.Y_SCALE),Tint.getInstance().getNormalPaint());
			}else{
				GraphicsUtil.drawRectthick(g, com.garlevel.utility.Util.getScaleValue(10, Constants.X_SCALE), com.garlevel.utility.Util.getScaleValue(10, Constants.Y_SCALE),
						Constants.SCREEN_WIDTH - com.garlevel.utility.Util.getScaleValue(10, Constants.X_SCALE), Constants.SCREEN_HEIGHT - com.garlevel.utility.Util.getScaleValue(10, Constants.Y_SCALE), 
						0xffff0000, com.garlevel.utility.Util.getScaleValue(3, Constants.Y_SCALE),Tint.getInstance().getNormalPaint());
			}
			KungFuCombatCanvas.getInstance().getWinMenu().paintUI(g, paintObject);
		}
	  }
	}
	
	/**
	 * Number of updates at full alpha before the fade-out starts; see update().
	 */
	private int maxCount = 15;
	
	/**
	 * Custom-draw callback for container items, chosen by item id. Items 2 and 3 show only during
	 * the between-round fade; items 4, 5 and 8 show only once the fight is over; item 6, the XP
	 * panel, is always drawn.
	 */
	public void paintItem(Canvas g, int id, int identifier, int x, int y, int w , int h, android.graphics.Paint paintObject){
		switch (id) {
		
		case 2:
			
			if (!isGameOver && !isEffectOver) {
				// "You" takes colour 14 only when neither the fight nor the latest round was won.
				if (!isWinner && !isRoundWon) {
					Constants.FONT_IMPACT.setColor(14);
				}else {
					Constants.FONT_IMPACT.setColor(15);	
				}
				Constants.FONT_IMPACT.drawPage(g, "You", x, y, w , h, 272,paintObject);
			}
				break;
				
		case 3:
			if (!isGameOver && !isEffectOver) {
				if (isRoundWon) {
					Constants.FONT_IMPACT.setColor(15);
					Constants.FONT_IMPACT.drawPage(g, "Win", x, y, w , h, 272,paintObject);
				}else {
					Constants.FONT_IMPACT.setColor(14);
					Constants.FONT_IMPACT.drawPage(g, "Lose", x, y, w , h, 272,paintObject);
				}
				 
			}
				break;
		case 4:
			if (isGameOver) {
				// The hero's win frame is anchored at the bottom centre of the cell, at x + w/2
				// and y + h.
				KungFuCombatEngine.getInstance().getHero().getPlayerGTantra().DrawFrame(g, GameIds.Game_WIN_FRAME_IDS[KungFuCombatEngine.getInstance().getHero().getPlayerIndex()][0], x+(w>>1), y+h, 0, true, 200,Tint.getInstance().getHdPaint());
			}
				break;
		case 5:	//Home Button
			if (isGameOver) {
				paintButtonHome(g, x, y, w, h,paintObject);
			}
				
				break;
		case 6:
			paintXP(g,x,y,w,h,paintObject);
			break;	
			
		case 8:	//FB BUTTON
			if (isGameOver) {
				paintFbShare(g, x, y, w, h,paintObject);
			}
			break;		
			
		}
	}
	
	/**
	 * Input reaches the container only on the result screen; taps during the between-round fade
	 * are ignored.
	 */
	public void pointerPressed(int x,int y){
		if (isGameOver) {
			KungFuCombatCanvas.getInstance().getWinMenu().pointerPressed(x, y);
		}
		
	}
	
	public void pointerReleased(int x,int y){
		if (isGameOver) {
			KungFuCombatCanvas.getInstance().getWinMenu().pointerReleased(x, y);
		}
		
	}
	public void pointerDragged(int x,int y){
		if (isGameOver) {
			KungFuCombatCanvas.getInstance().getWinMenu().pointerDragged(x, y);
		}
		
	}
	
	private int xpLevelX,xpLevelY,xpLevelW,xpLevelH;
	private int xpX,xpY,xpW,xpH;
	/**
	 * The two collision rects of the HUD XP frame give, at index 0, the level box and, at index 1,
	 * the XP text box, as offsets from the frame origin that paintXP adds to its x and y.
	 */
	public void load(){
		int[] colRect = new int[4];
		Constants.HUD_GTantra.getCollisionRect(Constants.HUD_XP_FRAME_ID, colRect, 0);	//Level X,Y,W,H
		xpLevelX = colRect[0];
		xpLevelY = colRect[1];
		xpLevelW = colRect[2];
		xpLevelH = colRect[3];
		
		Constants.HUD_GTantra.getCollisionRect(Constants.HUD_XP_FRAME_ID, colRect, 1);	//XP X,Y,W,H
		xpX = colRect[0];
		xpY = colRect[1];
		xpW = colRect[2];
		xpH = colRect[3];
		
		ResourceManager.getInstance().setFontResource(0, Constants.FONT_IMPACT);
		try {
			
			// The menu is laid out for a 1280x800 design and scaled to the real screen size; font
			// slot 0 is registered first so the container can use it, and the resource cache is
			// cleared afterwards.
			KungFuCombatCanvas.getInstance().setWinMenu(Util.loadContainer(GTantra.getFileByteData("/winMenu.menuex", KungFuCombatMidlet.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));
			Util.reallignContainer(KungFuCombatCanvas.getInstance().getWinMenu());
			KungFuCombatCanvas.getInstance().getWinMenu().setEventManager(new EventManager() {
				@Override
				public void event(Event event) {
					// Event id 4 on the home (5) or FB (8) button only sets a flag; the matching
					// paint method performs the action on the next frame.
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {
							case 8:		//FB BUTTON
								if(!fbPointerPressed){
									fbPointerPressed = true;
								}
							break;
							case 5:		//HOME BUTTON
								if(!homePointerPressed){
									homePointerPressed = true;
								}
							break;
						}
					}
				}
			});
			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void unLoad(){
		KungFuCombatCanvas.getInstance().setWinMenu(null);
	}

	private void paintButtonHome(Canvas g, int x, int y, int width,
			int height, android.graphics.Paint paintObject) {
		// When pressed, the background and icon are drawn once at the 110 rescale, centred in the
		// cell; then the flag is cleared, media playback stops and the home action runs.
		if(homePointerPressed){
			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(width, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(height, 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x+((width - rescaleWidth)>>1), y+((height - rescaleheight)>>1), 110, Tint.getInstance().getHdPaint());
			rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_Next.getWidth(), 110);
			rescaleheight = GraphicsUtil.getRescaleIamgeHeight(Constants.Img_Next.getHeight(), 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_Next.getImage(), x+((width - rescaleWidth)>>1), y+((height - rescaleheight)>>1), 110, Tint.getInstance().getHdPaint());
			homePointerPressed = false;
			SoundManager.getInstance().stopMediaPlayer();
			onHomePressed();
		}else {
			GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0, paintObject);
			// Centres the icon in the cell. Example: a cell 120 wide and an icon 80 wide give x +
			// 20.
			x = x + ((width - Constants.Img_Next.getWidth())>>1);
			y = y + ((height - Constants.Img_Next.getHeight())>>1);
			GraphicsUtil.drawBitmap(g, Constants.Img_Next.getImage(), x, y, 0, paintObject);
		}
	}

	private void paintFbShare(Canvas g, int x, int y, int width,
			int height, android.graphics.Paint paintObject) {
		// Same press-then-act pattern as the home button: draw the enlarged image once, clear the
		// flag, stop media, then start the share.
		if(fbPointerPressed){
			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(width, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(height, 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_FB_SHARE.getImage(), x+((width - rescaleWidth)>>1), y+((height - rescaleheight)>>1), 110, Tint.getInstance().getHdPaint());
			fbPointerPressed = false;
			SoundManager.getInstance().stopMediaPlayer();
			onFbShare();
		}else{
			GraphicsUtil.drawBitmap(g, Constants.Img_FB_SHARE.getImage(), x, y, 0, paintObject);
		}
	}
	
	private void onFbShare() {
		FacebookManager.getInstance().doShear();
	}
	
	/**
	 * Stops the in-game background sound before moving the canvas to the menu loading state.
	 */
	private void onHomePressed() {
		SoundManager.getInstance().stopSound(SoundManager.SOUND_INGAME_BG);
		KungFuCombatCanvas.getInstance().setCanvasState(Constants.MENU_LOADING_STATE);
	}
	
	private boolean reverseAlpha = false;
	private int totalXp = 0;
	
	/**
	 * Converts the 0-based roundCount into the 1-based round number used for analytics and
	 * Constants.RoundCount.
	 */
	public int getRound(){
		return roundCount+1;
	}
	
	private void paintXP(Canvas g, int x, int y, int w, int h, android.graphics.Paint paintObject){
		g.save();
		// The 1.1 scale also applies to x and y, so the panel is drawn at 1.1 times the cell
		// position; save and restore keep the scale off later drawing.
		g.scale(1.1f, 1.1f);
		Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_XP_FRAME_ID, x, y, 0, paintObject);
		
		Constants.FONT_IMPACT.setColor(7);
		// Levels below 10 are zero-padded to two digits. Example: level 7 is drawn as "07".
		if (LevelCreator.getInstance().getPlayerLevel() < 10) {
			Constants.FONT_IMPACT.drawPage(g, "0"+LevelCreator.getInstance().getPlayerLevel(), x+xpLevelX, y+xpLevelY, xpLevelW, xpLevelH, 272,paintObject);
		}else {
			Constants.FONT_IMPACT.drawPage(g, ""+LevelCreator.getInstance().getPlayerLevel(), x+xpLevelX, y+xpLevelY, xpLevelW, xpLevelH, 272,paintObject);	
		}
		// XP is shown as current/max. Example: "120/300".
		String str = LevelCreator.getInstance().getPlayerXP()+"/"+LevelCreator.getInstance().getPlayerMaxXp();
		Constants.FONT_IMPACT.drawPage(g, str, x+xpX, y+xpY, xpW, xpH, 272,paintObject);
		g.restore();
	}

	/**
	 * Used for Fb Share button control
	 */
	public void setFbShearInvisible() {
		// After a completed share, the FB button (8) is removed from its container (10). The
		// container is re-aligned either way, so the remaining controls are laid out again.
		if (FacebookManager.getInstance().isShearCompleted() ) {
			((Container)Util.findControl(KungFuCombatCanvas.getInstance().getWinMenu(), 10)).removeChildren(Util.findControl(KungFuCombatCanvas.getInstance().getWinMenu(), 8));
		}
		Util.reallignContainer(KungFuCombatCanvas.getInstance().getWinMenu());
	}
	
}
