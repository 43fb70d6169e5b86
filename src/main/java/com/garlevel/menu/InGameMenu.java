/*
 * Runs the pause screen shown over a fight. load() builds a layout from a menu file scaled to the
 * screen, hands it to the canvas, and sizes a "Paused" label box against control 1. Touches reach
 * that layout through the pointer methods, and its event handler only raises a per-button flag.
 * The real action happens later, when the layout paints each custom control through paintItem: a
 * button that finds its flag set draws once at scale 110, clears the flag, then toggles sound or
 * music, resumes, replays or goes home. load() must run before painting or input, since both rely
 * on the container it creates and registers.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.tint.Tint;
import com.garlevel.utility.Resources;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatCanvas;
import com.game.kungfucombat.KungFuCombatEngine;
import com.game.kungfucombat.KungFuCombatMidlet;
import com.game.kungfucombat.LevelCreator;

public class InGameMenu {
	/**
	 * Single shared instance, created on the first getInstance call with no locking.
	 */
	private static InGameMenu instance = null;
	
	
	
	/**
	 * Press flags, one per button: the event handler sets them on event id 4, and the matching
	 * paint method clears them on its next paint, which is when that button's action runs.
	 */
	private boolean musicPointerPressed;
	private boolean soundPointerPressed;
	private boolean homePointerPressed;
	private boolean replayPointerPressed;
	private boolean resumePointerPressed;
	/**
	 * Border width for the label box: 1 unit scaled by the vertical screen scale.
	 */
	private int rectThickness;
	
	
	/**
	 * Bounds of the "Paused" label box, computed in load() from the text size and control 1's
	 * position.
	 */
	private int  textBoxX, textBoxY, textBoxH, textBoxW;
	/**
	 * Layout built in load() from the menu file; the same object is registered with the canvas,
	 * whose getter the pointer methods use.
	 */
	private ScrollableContainer container;
	
	 private boolean challengePointerPressed;
	 /**
	  * Starts with no pending presses.
	  */
	 private InGameMenu(){
		 musicPointerPressed = false;
		 soundPointerPressed = false;
		 homePointerPressed = false;
		 replayPointerPressed = false;
		 resumePointerPressed = false;
		 rectThickness = Util.getScaleValue(1, Constants.Y_SCALE);
	 }
	 public static InGameMenu getInstance() {
		if (instance == null) {
			instance = new InGameMenu();
		}
		return instance;
	}
	 
	 /**
	  * Paints in order: a dim layer with alpha 180 over the game, then the layout (which calls
	  * paintItem for each custom control), then the label box last so it sits on top.
	  */
	 public void paintInGameMenu(Canvas g , Paint paintObject){
		 KungFuCombatCanvas.getInstance().paintAplha(g, 180, Tint.getInstance().getNormalPaint());
		 container.paintUI( g,
					 paintObject);
		paintText(g, paintObject);
	 }
	 
	 /**
	  * True only between a press and a release that began in this menu, so a release with no
	  * matching press here is not forwarded.
	  */
	 private boolean  inGameMenuPointerPressed = false;  
	 
	 
	 /**
	  * Draws the box as a filled rounded rectangle with an opaque light border, then centers the
	  * text in it; for a 100-wide box and 60-wide text the text starts at textBoxX + 20.
	  */
	 private void paintText(Canvas g, Paint paintObject) {
		 Tint.getInstance().getNormalPaint().setColor(0xff134659);
		 GraphicsUtil.fillRoundRect(textBoxX, textBoxY, textBoxW, textBoxH, g, Tint.getInstance().getNormalPaint());
		 GraphicsUtil.drawRoundBorder(g, textBoxX, textBoxY, textBoxW, textBoxH, 255, 0xfffeffff, rectThickness, Tint.getInstance().getNormalPaint());
		 Constants.FONT_IMPACT.setColor(0x9);
			Constants.FONT_IMPACT.drawString(g, "Paused", textBoxX + ((textBoxW - Constants.FONT_IMPACT.getStringWidth("Paused")) >> 1), textBoxY + ((textBoxH - Constants.FONT_IMPACT.getStringHeight("Paused")) >> 1), 0, paintObject);
	}
	 

	/**
	 * Paints one button chosen by its control id (7 resume, 8 replay, 6 home, 13 sound, 12 music)
	 * at the given origin and size; any other id draws nothing.
	 */
	public void paintItem(Canvas g, int id, int identifier, int x, int y, int w, int h, Paint paintObject) {
		switch (id) {
		
		case 7:{
			paintButtonResume(g, x, y, w, h, paintObject);
		}
		break;
		
		case 8:{
			paintButtonReplay(g, x, y, w, h, paintObject);
		}
		break;

		
		case 6:{
			paintButtonHome(g, x, y, w, h, paintObject);
		}
		break;

		
		case 13:{
			paintSoundButton(g, x, y, w, h, paintObject);
		}
		break;

		
		case 12:{
			paintMusicButton(g, x, y, w, h, paintObject);
		}
		break;

		}
	}

	public void updateInGameMenu() {
	}

	/**
	 * Clears any pending menu press and asks the ad object to load with argument 1.
	 */
	public void reset() {
		inGameMenuPointerPressed = false;
		KungFuCombatMidlet.apponAds.loadAd(1);
	}

	/**
	 * Marks that a press started inside the menu before handing it to the canvas's registered
	 * layout.
	 */
	public void pointerPressedInGameMenu(int x, int y) {
		inGameMenuPointerPressed = true;
		KungFuCombatCanvas.getInstance().getContainerIngameMenu().pointerPressed(x, y);
	}

	/**
	 * Forwards the release only when a press was recorded here, then clears the mark so a second
	 * release is ignored.
	 */
	public void pointerReleasedInGameMenu(int x, int y) {
		if (inGameMenuPointerPressed) {
			KungFuCombatCanvas.getInstance().getContainerIngameMenu().pointerReleased(x, y);
			inGameMenuPointerPressed = false;
		}
	}
	/**
	 * Drags are forwarded with no press check.
	 */
	public void pointerDraggedInGameMenu(int x, int y) {
		KungFuCombatCanvas.getInstance().getContainerIngameMenu().pointerDragged(x, y);
	}

	/**
	 * Builds the menu in order: fonts, layout file, low-resolution width tweak, realignment, label
	 * box bounds, then the event handler. Any exception is printed and the remaining steps are
	 * skipped.
	 */
	public void load() {
		inGameMenuPointerPressed = false;
		// Font slots 0 and 1 both get the same font before the layout file is read;
		// ResourceManager.clear() empties them again near the end.
		ResourceManager.getInstance().setFontResource(0,
				Constants.FONT_IMPACT);
		ResourceManager.getInstance().setFontResource(1,
				Constants.FONT_IMPACT);
		try {
			// The layout's 1280x800 reference size is passed along with the actual screen size,
			// plus the touch flag.
			container = com.garlevel.miniframework.Util.loadContainer(
					GTantra.getFileByteData("/ingameMenu.menuex", KungFuCombatMidlet.getInstance()), 1280, 800,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch);
			KungFuCombatCanvas.getInstance().setIngameMenu(container);
			// With the lres resource folder, control 1 gets width weight 60; this is set before
			// reallignContainer runs and before control 1's size is read for the label box.
			if (Resources.getResDirectory().equals("lres")) {
				((Container) com.garlevel.miniframework.Util.findControl(container, 1)).setWidthWeight(60);
			}
			com.garlevel.miniframework.Util.reallignContainer(container);
			Constants.FONT_IMPACT.setColor(9);
			// Box size is the text size plus a margin of 15 scaled horizontally and 10 scaled
			// vertically.
			textBoxW = Constants.FONT_IMPACT.getStringWidth("Paused") + com.garlevel.miniframework.Util.getScaleValue(15, Constants.X_SCALE);
			textBoxH = Constants.FONT_IMPACT.getStringHeight("Paused") + com.garlevel.miniframework.Util.getScaleValue(10, Constants.Y_SCALE);
			Container container1 = ((Container) com.garlevel.miniframework.Util.findControl(container, 1));
			// Centers the box on control 1: with control width 300 and box width 100 the box
			// starts 100 to the right of the control's actual x.
			textBoxX = com.garlevel.miniframework.Util.getActualX(container1) + ((container1.getWidth() - textBoxW) >>1);
			// Places the box half its height above control 1's top, so it straddles that edge.
			textBoxY  = com.garlevel.miniframework.Util.getActualY(container1) -(textBoxH>>1);
			
			// The handler only records which button was touched and never runs actions, so a tap
			// takes effect on the next paint of that button.
			KungFuCombatCanvas.getInstance().getContainerIngameMenu().setEventManager(new EventManager() {
				
				public void event(Event event) {

					// Only event id 4 is handled; other events are ignored. A flag already set
					// stays set, so repeat taps before the next paint count once.
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {

						case 7: {
							if (!resumePointerPressed) {
								resumePointerPressed = true;
							}
							break;
						}
						
						case 8: {
							if (!replayPointerPressed) {
								replayPointerPressed = true;
							}
							break;
						}

						
						case 6: {
							if (!homePointerPressed) {
								homePointerPressed = true;
							}
							break;
						}

						
						case 13: {
							if(!soundPointerPressed){
								soundPointerPressed = true;
							}
						}
						break;

						
						case 12: {
							if (!musicPointerPressed) {
								musicPointerPressed    = true;
							}
						}
						break;

						
						case 19: {
							if (!challengePointerPressed) {
								challengePointerPressed = true;
							}
						}
							break;
						}
					}

				}
			});
			
			ResourceManager.getInstance().clear();
			com.garlevel.miniframework.Util.prepareDisplay(container);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Drops the canvas's reference to the layout; the field here keeps it until the next load.
	 */
	public void unLoad() {
		KungFuCombatCanvas.getInstance().setIngameMenu(null);
	}
	
	/**
	 * Sound button. On a pending press it draws background and icon at scale 110, toggles the
	 * sound setting, clears the flag and saves the setting; otherwise it draws both bitmaps at
	 * normal size, icon centered, showing the off or on icon.
	 */
	private  void paintSoundButton(Canvas g , int x , int y , int w , int h, Paint paintObject ){
		
		if(soundPointerPressed){
			// Enlarged images are re-centered by the size difference: if w is 100 and the rescaled
			// width is 110, x shifts by (100 - 110) >> 1 = -5.
			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(w, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(h, 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x + ((w - rescaleWidth) >>1),
					y + ((h - rescaleheight) >>1), 110, Tint.getInstance().getHdPaint());
			
			// The icon offset is computed from the on icon's size and reused for the off icon.
			rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_SoundOn.getWidth(), 110);
			 rescaleheight = GraphicsUtil.getRescaleIamgeHeight(Constants.Img_SoundOn.getHeight(), 110);	
			// The icon drawn reflects the state before the toggle, so the pressed frame shows the
			// old state and the next frame shows the new one.
			if(SoundManager.getInstance().isSoundOff){
				GraphicsUtil.paintRescaleImage(g, Constants.Img_SoundOff.getImage(), x + ((w - rescaleWidth) >>1),
						y + ((h - rescaleheight) >>1), 110, Tint.getInstance().getHdPaint());
				SoundManager.getInstance().isSoundOff = false;
			}else{
				GraphicsUtil.paintRescaleImage(g, Constants.Img_SoundOn.getImage(), x + ((w - rescaleWidth) >>1),
						y + ((h - rescaleheight) >>1), 110, Tint.getInstance().getHdPaint());
				// Turning sound off also stops the media player and all sounds.
				SoundManager.getInstance().stopMediaPlayer();
				SoundManager.getInstance().stopSound();
				SoundManager.getInstance().isSoundOff = true;
			}
			
			soundPointerPressed = false;
			SoundManager.saveSoundRms();
		} else {
			GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0, paintObject);	
			int tempX  = x+  ( (w - Constants.Img_SoundOn.getWidth()) >>1) ;
			int tempY = y +  ((h - Constants.Img_SoundOn.getHeight()) >>1);
			if(SoundManager.getInstance().isSoundOff){
				GraphicsUtil.drawBitmap(g, Constants.Img_SoundOff.getImage(), tempX, tempY, 0, paintObject);
			}else{
				
				GraphicsUtil.drawBitmap(g, Constants.Img_SoundOn.getImage(), tempX, tempY, 0, paintObject);
			}
		}
		
		
	}
	

	/**
	 * Music button, same scheme as the sound button: the pressed frame draws enlarged with the old
	 * state, then the setting flips and is saved before the flag is cleared.
	 */
	private void paintMusicButton(Canvas g, int x, int y, int w, int h, Paint paintObject) {
		
		
		if (musicPointerPressed) {
			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(w, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(h, 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x + ((w - rescaleWidth) >>1),
					y + ((h - rescaleheight) >>1), 110, Tint.getInstance().getHdPaint());
			
			rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_MusicOn.getWidth(), 110);
			 rescaleheight = GraphicsUtil.getRescaleIamgeHeight(Constants.Img_MusicOn.getHeight(), 110);			
			if(SoundManager.getInstance().isMusicOff){
				GraphicsUtil.paintRescaleImage(g, Constants.Img_MusicOff.getImage(), x + ((w - rescaleWidth) >>1),
						y + ((h - rescaleheight) >>1), 110, Tint.getInstance().getHdPaint());
				SoundManager.getInstance().isMusicOff = false;
				// Turning music on starts the splash background track, not the in-game one;
				// turning it off stops the media player and that same splash track.
				SoundManager.getInstance().playSound(SoundManager.SOUND_SPLASH_BG, true);
			}else{
				GraphicsUtil.paintRescaleImage(g, Constants.Img_MusicOn.getImage(), x + ((w - rescaleWidth) >>1),
						y + ((h - rescaleheight) >>1), 110, Tint.getInstance().getHdPaint());
				SoundManager.getInstance().isMusicOff = true;
				SoundManager.getInstance().stopMediaPlayer();
				SoundManager.getInstance().stopSound(SoundManager.SOUND_SPLASH_BG);
			}
			 SoundManager.saveMusicRms();
			musicPointerPressed = false;
		} else {
			GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0, paintObject);
			int tempX = x + ((w - Constants.Img_MusicOn.getWidth()) >>1);
			int tempY = y + ((h - Constants.Img_MusicOn.getHeight()) >>1);
			if(SoundManager.getInstance().isMusicOff){
				
				GraphicsUtil.drawBitmap(g, Constants.Img_MusicOff.getImage(), tempX, tempY, 0, paintObject);
			} else {
				GraphicsUtil.drawBitmap(g, Constants.Img_MusicOn.getImage(), tempX, tempY, 0, paintObject);
			}
		}
	
	}
	
	/**
	 * Home button: on a pending press it draws enlarged once, clears the flag, stops the media
	 * player and leaves for the main menu; otherwise it draws at normal size.
	 */
	private void paintButtonHome( Canvas g, int x, int y, int width, int height, Paint paintObject) {
		

		if(homePointerPressed){
			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(width, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(height, 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x + ((width - rescaleWidth) >>1),
					y + ((height - rescaleheight) >>1), 110, Tint.getInstance().getHdPaint());
			
			rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_Home.getWidth(), 110);
			 rescaleheight = GraphicsUtil.getRescaleIamgeHeight(Constants.Img_Home.getHeight(), 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_Home.getImage(), x + ((width - rescaleWidth) >>1),
					y + ((height - rescaleheight) >>1), 110, Tint.getInstance().getHdPaint());
			homePointerPressed = false;
			SoundManager.getInstance().stopMediaPlayer();
			onHomePressed();
		} else {
			GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0, paintObject);
			int tempX = x + ((width - Constants.Img_Home.getWidth()) >>1);
			int tempY = y + ((height - Constants.Img_Home.getHeight()) >>1);
			GraphicsUtil.drawBitmap(g, Constants.Img_Home.getImage(), tempX, tempY, 0, paintObject);
		}
		
	}
	/**
	 * Leaves the game and goes back to the main menu.
	 */
	private void onHomePressed() {
		
		// Reports the current round and level time before leaving.
		Analytics.PauseMenuHome(WinMenu.getInstance().getRound(),
				LevelCreator.getInstance().getTime());
		
		SoundManager.getInstance().stopSound(SoundManager.SOUND_INGAME_BG);
		// Sets the menu loading count back to 0 before switching the canvas to the menu loading
		// state.
		KungFuCombatCanvas.getInstance().setMenuCurrentloadingCount(0);
		KungFuCombatCanvas.getInstance().setCanvasState(Constants.MENU_LOADING_STATE);
	}

	/**
	 * Replay button, same draw-once-then-act scheme as Home; the flag is cleared before
	 * onReplayPressed runs.
	 */
	private void paintButtonReplay( Canvas g, int x, int y, int width, int height, Paint paintObject) {
		

		if(replayPointerPressed){
			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(width, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(height, 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x + ((width - rescaleWidth) >>1),
					y + ((height - rescaleheight) >>1), 110, Tint.getInstance().getHdPaint());
			
			rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_Replay.getWidth(), 110);
			 rescaleheight = GraphicsUtil.getRescaleIamgeHeight(Constants.Img_Replay.getHeight(), 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_Replay.getImage(), x + ((width - rescaleWidth) >>1),
					y + ((height - rescaleheight) >>1), 110, Tint.getInstance().getHdPaint());
			replayPointerPressed = false;
			SoundManager.getInstance().stopMediaPlayer();
			onReplayPressed();
		} else {
			GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0, paintObject);
			int tempX = x + ((width - Constants.Img_Replay.getWidth()) >>1);
			int tempY = y + ((height - Constants.Img_Replay.getHeight()) >>1);
			GraphicsUtil.drawBitmap(g, Constants.Img_Replay.getImage(), tempX, tempY, 0, paintObject);
		}
		
	}
	
	
	
	/**
	 * Reports round and time, then restarts the level: engine loading counter back to 0, the
	 * engine's ReplayPressed flag set, and the engine moved to the level loading state.
	 */
	private void onReplayPressed() {
		Analytics.PauseMenuRestart(WinMenu.getInstance().getRound(), LevelCreator.getInstance().getTime());
		KungFuCombatEngine.getInstance().setEngineLoadingCounter(0);
		KungFuCombatEngine.ReplayPressed = true;
		KungFuCombatEngine.setEngnieState(Constants.INGAME_LEVEL_LOADING);
	}

	/**
	 * Resume button, same scheme; unlike Home and Replay, the media player is not stopped here.
	 */
	private void paintButtonResume( Canvas g, int x, int y, int width, int height, Paint paintObject) {
		
		if(resumePointerPressed){
			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(width, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(height, 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x + ((width - rescaleWidth) >>1),
					y + ((height - rescaleheight) >>1), 110, Tint.getInstance().getHdPaint());
			
			rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_Play.getWidth(), 110);
			 rescaleheight = GraphicsUtil.getRescaleIamgeHeight(Constants.Img_Play.getHeight(), 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_Play.getImage(), x + ((width - rescaleWidth) >>1),
					y + ((height - rescaleheight) >>1), 110, Tint.getInstance().getHdPaint());
			resumePointerPressed = false;
			onResumePressed();
		} else {
			GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0, paintObject);
			int tempX = x + ((width - Constants.Img_Play.getWidth()) >>1);
			int tempY = y + ((height - Constants.Img_Play.getHeight()) >>1);
			GraphicsUtil.drawBitmap(g, Constants.Img_Play.getImage(), tempX, tempY, 0, paintObject);
		}
	}

	/**
	 * Restarts the in-game background track only when music is on and that track is not already
	 * playing, then puts the engine back in the playing state. Public, so it can also be called
	 * from outside the menu.
	 */
	public void onResumePressed() {
		if (!SoundManager.getInstance().isMusicOff && !SoundManager.getInstance().isPlaying(SoundManager.SOUND_INGAME_BG)) {
			SoundManager.getInstance().playSound(SoundManager.SOUND_INGAME_BG, true);
		}
		KungFuCombatEngine.setEngnieState(Constants.INGAME_PLAYING_STATE);
	}
};
