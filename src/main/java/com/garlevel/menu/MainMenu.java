/*
 * Runs the main menu screen as a single shared instance. loadMainMenu builds the menu container
 * from mainmenu.menuex and attaches a listener that only raises a pressed flag for each control
 * id. Each frame, MainMenuCustomControl calls paintItem, which routes by control id to a button
 * painter. When a flag is up, that painter draws an enlarged image once, performs the action
 * (toggle sound or music, exit, start a normal or practice match) and lowers the flag. Play and
 * practice only set playPressed, and update() then moves the canvas to character selection.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.tint.Tint;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatCanvas;
import com.game.kungfucombat.KungFuCombatMidlet;

public class MainMenu {
	private static MainMenu instance;

	private MainMenu() {

	}

	/**
	 * Creates the instance on the first call and returns the same one afterwards; the private
	 * constructor makes this the only way to get one.
	 */
	public static MainMenu getInstance() {
		if (instance == null) {
			instance = new MainMenu();
		}
		return instance;
	}

	/**
	 * Loads the exit menu and picks two distinct random ids. It then loads the container with the
	 * font and splash image registered in ResourceManager slot 0, and attaches the press listener.
	 * ResourceManager.clear sits after the try block, so the slots are emptied whether loading
	 * succeeded or threw.
	 */
	public void loadMainMenu() {
		ExitMenu.getInstance().load();
		heroId = Util.getRandomNumber(1, 4);
		willianId = Util.getRandomNumber(1, 4);
		// Redraws the second id until it differs from heroId, so the two are never equal when the
		// loop exits.
		while (willianId == heroId) {
			willianId = Util.getRandomNumber(1, 4);
		}
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.FONT_IMPACT);
			ResourceManager.getInstance().setImageResource(0, Constants.SPLASH_IMAGE.getImage());
			KungFuCombatCanvas.getInstance().setContainerMenu(
					com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData("/mainmenu.menuex", GameActivity.getInstance()),
							1280, 800, Constants.SCREEN_WIDTH,
							Constants.SCREEN_HEIGHT, Constants.isMobileTouch));

			// The listener only raises a flag, for event ids 4 and 0, on control ids 1 (play), 2
			// (sound), 3 (music), 4 (exit) or 13 (practice). The matching painter acts on the flag
			// the next time paintItem draws that control, so each press is consumed once.
			KungFuCombatCanvas.getInstance().getContainerMenu().setEventManager(new EventManager() {
				@Override
				public void event(Event event) {

					if (event.getEventId() == 4
							|| event.getEventId() == 0) {
						switch (event.getSource().getId()) {
						case 1:
							if (!playPointerPressed) {
								playPointerPressed = true;
							}
							break;
						case 2:
							if (!soundPointerPressed)
								soundPointerPressed = true;
							break;
						case 3:
							if (!musicPointerPressed)
								musicPointerPressed = true;
							break;
						case 4:
							if (!exitPointerPressed) {
								exitPointerPressed = true;
							}
							break;
						case 13:
							if (!practicePointerPressed) {
								practicePointerPressed = true;
							}
							break;
						}
					}
				}
			});

		} catch (Exception e) {

		}
		ResourceManager.getInstance().clear();
	}

	/**
	 * When the flag is up, this draws the background and icon rescaled by 110 and centred in the w
	 * by h box. It then flips SoundManager.isSoundOff, saves it and lowers the flag. The icon
	 * drawn in that frame matches the setting before the flip.
	 */
	private void paintSoundButton(Canvas g, int x, int y, int w, int h, Paint paintObject) {

		if (soundPointerPressed) {

			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(w, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(h, 110);

			// The offset centres the rescaled image in the box. With w = 100 and a rescaled width
			// of 110, (100 - 110) >> 1 = -5, so the image starts 5 px left of x.
			GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x + ((w - rescaleWidth) >> 1), y
					+ ((h - rescaleheight) >> 1), 110, Tint.getInstance().getHdPaint());

			rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_SoundOn.getWidth(), 110);
			rescaleheight = GraphicsUtil.getRescaleIamgeHeight(Constants.Img_SoundOn.getHeight(), 110);

			if (SoundManager.getInstance().isSoundOff) {
				GraphicsUtil.paintRescaleImage(g, Constants.Img_SoundOff.getImage(), x + ((w - rescaleWidth) >> 1), y
						+ ((h - rescaleheight) >> 1), 110, Tint.getInstance().getHdPaint());
				SoundManager.getInstance().isSoundOff = false;

			} else {

				GraphicsUtil.paintRescaleImage(g, Constants.Img_SoundOn.getImage(), x + ((w - rescaleWidth) >> 1), y
						+ ((h - rescaleheight) >> 1), 110, Tint.getInstance().getHdPaint());

				SoundManager.getInstance().isSoundOff = true;
			}
			SoundManager.saveSoundRms();
			soundPointerPressed = false;
		} else {

			// The unpressed path draws at natural size. Both the on and off icons are centred
			// using the Img_SoundOn dimensions.
			GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0, paintObject);
			int iconX = x + ((w - Constants.Img_SoundOn.getWidth()) >> 1);
			int iconY = y + ((h - Constants.Img_SoundOn.getHeight()) >> 1);

			if (SoundManager.getInstance().isSoundOff) {
				GraphicsUtil.drawBitmap(g, Constants.Img_SoundOff.getImage(), iconX, iconY, 0, paintObject);

			} else {
				GraphicsUtil.drawBitmap(g, Constants.Img_SoundOn.getImage(), iconX, iconY, 0, paintObject);

			}

		}

	}

	/**
	 * Works like the sound button, but turning music on also calls playSound on SOUND_SPLASH_BG
	 * with true, and turning it off stops that sound, before saveMusicRms stores the new flag.
	 */
	private void paintMusicButton(Canvas g, int x, int y, int w, int h, Paint paintObject) {

		if (musicPointerPressed) {

			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(w, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(h, 110);

			GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x + ((w - rescaleWidth) >> 1), y
					+ ((h - rescaleheight) >> 1), 110, Tint.getInstance().getHdPaint());

			rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_MusicOn.getWidth(), 110);
			rescaleheight = GraphicsUtil.getRescaleIamgeHeight(Constants.Img_MusicOn.getHeight(), 110);

			if (SoundManager.getInstance().isMusicOff) {
				GraphicsUtil.paintRescaleImage(g, Constants.Img_MusicOff.getImage(), x + ((w - rescaleWidth) >> 1), y
						+ ((h - rescaleheight) >> 1), 110, Tint.getInstance().getHdPaint());
				SoundManager.getInstance().isMusicOff = false;
				SoundManager.getInstance().playSound(SoundManager.SOUND_SPLASH_BG, true);
			} else {
				GraphicsUtil.paintRescaleImage(g, Constants.Img_MusicOn.getImage(), x + ((w - rescaleWidth) >> 1), y
						+ ((h - rescaleheight) >> 1), 110, Tint.getInstance().getHdPaint());
				SoundManager.getInstance().isMusicOff = true;
				SoundManager.getInstance().stopSound(SoundManager.SOUND_SPLASH_BG);

			}
			SoundManager.saveMusicRms();
			musicPointerPressed = false;
		} else {

			GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0, paintObject);

			int iconX = x + ((w - Constants.Img_MusicOn.getWidth()) >> 1);
			int iconY = y + ((h - Constants.Img_MusicOn.getHeight()) >> 1);

			if (SoundManager.getInstance().isMusicOff) {
				GraphicsUtil.drawBitmap(g, Constants.Img_MusicOff.getImage(), iconX, iconY, 0, paintObject);

			} else {
				GraphicsUtil.drawBitmap(g, Constants.Img_MusicOn.getImage(), iconX, iconY, 0, paintObject);

			}

		}

	}

	/**
	 * On the pressed frame this draws the enlarged exit icon, then calls OnBackPressed, which
	 * stops menu music and requests EXIT_STATE. Lowering the flag afterwards makes the request
	 * happen once per press.
	 */
	private void paintExitButton(Canvas g, int x, int y, int w, int h, Paint paintObject) {
		if (exitPointerPressed) {

			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(w, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(h, 110);

			GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x + ((w - rescaleWidth) >> 1), y
					+ ((h - rescaleheight) >> 1), 110, Tint.getInstance().getHdPaint());

			rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_Exit.getWidth(), 110);
			rescaleheight = GraphicsUtil.getRescaleIamgeHeight(Constants.Img_Exit.getHeight(), 110);

			GraphicsUtil.paintRescaleImage(g, Constants.Img_Exit.getImage(), (x + ((w - rescaleWidth) >> 1)), y
					+ ((h - rescaleheight) >> 1), 110, Tint.getInstance().getHdPaint());

			OnBackPressed();
			exitPointerPressed = false;

		} else {

			GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0, paintObject);
			int iconX = x + ((w - Constants.Img_Exit.getWidth()) >> 1);
			int iconY = y + ((h - Constants.Img_Exit.getHeight()) >> 1);
			GraphicsUtil.drawBitmap(g, Constants.Img_Exit.getImage(), iconX, iconY, 0, paintObject);

		}

	}

	/**
	 * Press flags are raised in the container listener and lowered by the painter that acts on
	 * them.
	 */
	protected boolean playPointerPressed = false;
	protected boolean exitPointerPressed = false;

	/**
	 * Dispatches on the control id from the menu file; ids other than 1, 2, 3, 4 and 13 draw
	 * nothing.
	 */
	public void paintItem(Canvas g, int id, int identifier, int x, int y, int w, int h, Paint paintObject) {
		switch (id) {
		case 1:
			paintPlayButton(g, x, y, w, h, paintObject);
			break;
		case 2:
			paintSoundButton(g, x, y, w, h, paintObject);
			break;
		case 3:
			paintMusicButton(g, x, y, w, h, paintObject);
			break;
		case 4:
			paintExitButton(g, x, y, w, h, paintObject);
			break;
		case 13:
			paintPracticeButton(g, x, y, w, h, paintObject);
			break;
		}

	}

	/**
	 * Set by the play or practice painter; update() reads it, changes canvas state and clears it.
	 */
	private boolean playPressed = false;

	/**
	 * Unlike the other buttons, the enlarged size here comes from the play image itself, not from
	 * w and h. The pressed frame marks the match as not practice, sets playPressed and reports the
	 * press to Analytics.
	 */
	private void paintPlayButton(Canvas g, int x, int y, int w, int h, Paint paintObject) {
		if (playPointerPressed) {
			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_PlayButton.getWidth(), 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(Constants.Img_PlayButton.getHeight(), 110);

			GraphicsUtil.paintRescaleImage(g, Constants.Img_PlayButton.getImage(), x + ((w - rescaleWidth) >> 1), y
					+ ((h - rescaleheight) >> 1), 110, Tint.getInstance().getHdPaint());

			Constants.IsPracticeMatch = false;
			playPressed = true;
			Analytics.MainMenuPlayButtonPressed();
			playPointerPressed = false;

		} else {

			GraphicsUtil.drawBitmap(g, Constants.Img_PlayButton.getImage(), x, y, 0, paintObject);

		}

	}

	/**
	 * The pressed frame draws the enlarged practice image with its caption fitted to the rescaled
	 * box. It marks a practice match, sets playPressed, increments PraticeCount and saves it
	 * through Constants.saveRMS before reporting to Analytics.
	 */
	private void paintPracticeButton(Canvas g, int x, int y, int w, int h, Paint paintObject) {
		if (practicePointerPressed) {
			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(w, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(h, 110);
			GraphicsUtil.paintRescaleImage(g, Constants.practiceButtonImage.getImage(), x + ((w - rescaleWidth) >> 1),
					y + ((h - rescaleheight) >> 1), 110, Tint.getInstance().getHdPaint());
			Constants.FONT_IMPACT.setColor(2);
			Constants.FONT_IMPACT.drawPage(g, "Practice Mode", x + ((w - rescaleWidth) >> 1),
					y + ((h - rescaleheight) >> 1), rescaleWidth, rescaleheight, 272,
					paintObject);
			Constants.IsPracticeMatch = true;
			playPressed = true;
			Constants.PraticeCount++;
			Constants.saveRMS();
			Analytics.MainMenuPraticeButtonPressed();

			practicePointerPressed = false;

		} else {
			GraphicsUtil.drawBitmap(g, Constants.practiceButtonImage.getImage(), x, y, 0, paintObject);
			Constants.FONT_IMPACT.setColor(2);
			Constants.FONT_IMPACT.drawPage(g, "Practice Mode", x, y, w, h, 272, paintObject);
		}

	}

	/**
	 * Draws the splash image centred on screen, then the container on top. For a 1280 wide screen
	 * and a 1000 wide image, the left edge is (1280 - 1000) >> 1 = 140. There is no null check, so
	 * this needs a loaded container.
	 */
	public void paint(Canvas g, Paint paintObject) {

		GraphicsUtil.drawBitmap(g, Constants.SPLASH_IMAGE.getImage(), ((Constants.SCREEN_WIDTH - Constants.SPLASH_IMAGE
				.getWidth()) >> 1), ((Constants.SCREEN_HEIGHT - Constants.SPLASH_IMAGE.getHeight()) >> 1), 0,
				paintObject);

		KungFuCombatCanvas.getInstance().getContainerMenu().paintUI(g, paintObject);

	}

	private int heroId;
	private int willianId;

	/**
	 * For a practice match, this also calls loadAd(1) after switching to character selection.
	 */
	public void update() {

		if (playPressed) {

			KungFuCombatCanvas.getInstance().setCanvasState(Constants.CHARACTER_SELCTION_STATE);
			playPressed = false;
			if (Constants.IsPracticeMatch)
				KungFuCombatMidlet.apponAds.loadAd(1);
		}

	}

	public void OnBackPressed() {
		if (SoundManager.getInstance().isPlaying(SoundManager.SOUND_SPLASH_BG)) {
			SoundManager.getInstance().stopSound(SoundManager.SOUND_SPLASH_BG);
		}
		KungFuCombatCanvas.getInstance().setCanvasState(Constants.EXIT_STATE);

	}

	public void reset() {

	}

	public void load() {
		loadMainMenu();

	}

	/**
	 * Unloads the exit menu and drops the container; the pointer methods check for null
	 * afterwards, but paint does not.
	 */
	public void unload() {
		ExitMenu.getInstance().unLoad();
		KungFuCombatCanvas.getInstance().setContainerMenu(null);

	}

	/**
	 * Touches go to the container, which raises events into the listener set in loadMainMenu; they
	 * are ignored when no container is loaded.
	 */
	public void pointerPressed(int x, int y) {
		if (KungFuCombatCanvas.getInstance().getContainerMenu() != null)
			KungFuCombatCanvas.getInstance().getContainerMenu().pointerPressed(x, y);

	}

	public void pointerReleased(int x, int y) {
		if (KungFuCombatCanvas.getInstance().getContainerMenu() != null)
			KungFuCombatCanvas.getInstance().getContainerMenu().pointerReleased(x, y);

	}

	public void pointerDragged(int x, int y) {

	}

	public static final int NormalState = 0;
	public static final int SettingState = 1;

	private boolean soundPointerPressed = false;
	private boolean musicPointerPressed = false;
	private boolean practicePointerPressed = false;

}
