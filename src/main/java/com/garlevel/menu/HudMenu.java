/*
 * Draws and drives the in-match HUD, a single shared instance that holds the joystick, the punch,
 * kick, power and escape buttons, the pause and help buttons, both health bars, the player names,
 * the timer and round labels, and a help overlay that scales in and out. load() works out every
 * position from the HUD frame collision rects and the screen size, so it must run before painting;
 * until then the bar widths and button rects are zero. Each tick, update() recomputes bar fills,
 * advances the power cooldown and steps the help animation, and paint() draws either the HUD or
 * the overlay. pointerPressed only records which control was hit: action buttons reach the hero on
 * the next drag or release, while pause, help and cross act on the next paint.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.joystick.JoyStick;
import com.garlevel.tint.Tint;
import com.garlevel.utility.Util;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatEngine;
import com.game.kungfucombat.LevelCreator;
import com.game.kungfucombat.StringConstants;

public class HudMenu {

	/**
	 * Created lazily on the first getInstance() call and then returned to every caller.
	 */
	private static HudMenu instance = null;

	/**
	 * Screen-pixel rects filled by load(); width and height are the IMG_BUTTON size and serve as
	 * the hit box for all four action buttons.
	 */
	int width, height, punchX, punchY, kickX, kickY, powerX, powerY, escapeX, escapeY, pauseX, pauseY, pauseW, pauseH, helpX, helpY, helpW, helpH, crossX, crossY, crossW, crossH, roundX, roundY, roundW, roundH;

	int healthBarWidth, healthBarHeight;

	/**
	 * Offsets of each bar's fill area from hudX/hudY, taken from collision rect 0 of each bar
	 * frame.
	 */
	private float heroHealthBarX, heroHealthBarY, willianHealthBarX, willianHealthBarY;

	int heroImageX, heroImageY, willianImageX, willianImageY;

	/**
	 * Action flags are cleared when pointerDragged or pointerReleased hands the action to the
	 * hero; pause, help and cross flags are cleared by their paint methods.
	 */
	private boolean punchPressed = false, KickPressed = false, powerPressed = false, escapePressed = false, pausePressed = false, helpPressed = false, crossPressed = false;

	/**
	 * Fill width in pixels, healthBarWidth scaled by health over lifespan.
	 */
	private int currentHeroHealthBarWidth;

	private int currentWillianHealthBarWidth;

	int timeX, timeY, timeW, timeH;

	private int hudX, hudY;

	/**
	 * Set on tap and cleared after one paintHud, so each tap glows for exactly one frame.
	 */
	private boolean punchGlow = false, kickGlow = false, powerGlow = false, escapeGlow = false;

	/**
	 * maxcooldownHeight is the button image height from load(); cooldownHeight is the lit part of
	 * it, measured from the bottom.
	 */
	private int cooldownHeight = 0, maxCooldownWidth = 0, maxcooldownHeight = 0;

	private int player1X, player1Y, player1W, player1H;

	private int player2X, player2Y, player2W, player2H;

	/**
	 * True from when the overlay is asked to open until the cross closes it, including the
	 * scale-in time.
	 */
	private boolean helpActivated = false;

	/**
	 * Only ever set to true, by update(), so the automatic opening happens once for the life of
	 * the instance.
	 */
	private boolean ishelpShown = false;

	/**
	 * When false, update() counts ticks and the power button is drawn faded and ignores taps.
	 */
	private boolean powerUsageAllowed = true;
	
	private int powerCurrentCount = 0;
	/**
	 * Cooldown length in update() ticks; it divides the cooldown height, so it must stay non-zero.
	 */
	private int powertotalCount = 300;

	/**
	 * Step counter shared by increment() and decrement(); it ends at 6 after scaling in and at 0
	 * after scaling out.
	 */
	private int helpcurrentsteps = 0;

	private int helpsteps = 5;

	/**
	 * False while the overlay scales in; the end flag is false while it scales out. When both are
	 * true no animation runs.
	 */
	private boolean isHelpStartAnimOver = true;
	private boolean isHelpEndAnimOver = true;
	/**
	 * Scale factor applied to the whole help overlay by paintHelp.
	 */
	private float controlScale;

	private HudMenu() {
	}

	public static HudMenu getInstance() {

		if (instance == null) {
			instance = new HudMenu();

		}

		return instance;

	}

	public boolean isHelpshown() {
		return ishelpShown;
	}

	/**
	 * Uses integer math, so the fraction is truncated: width 200, health 35, lifespan 100 gives
	 * 7000/100 = 70. Lifespan must be non-zero. Unlike update() it does not advance the cooldown.
	 */
	public void resetHealth() {
		currentHeroHealthBarWidth = ((healthBarWidth * KungFuCombatEngine.getInstance().getHero().getHealth()) / KungFuCombatEngine.getInstance().getHero()
				.getLifeSpan());
		currentWillianHealthBarWidth = ((healthBarWidth * KungFuCombatEngine.getInstance().getWillian().getHealth()) / KungFuCombatEngine.getInstance().getWillian()
				.getLifeSpan());
		cooldownHeight = powerCurrentCount*maxcooldownHeight/powertotalCount;
	}

	/**
	 * Expected once per game tick; each cooldown step and help animation step advances one unit
	 * per call.
	 */
	public void update() {

		currentHeroHealthBarWidth = ((healthBarWidth * KungFuCombatEngine.getInstance().getHero().getHealth()) / KungFuCombatEngine.getInstance().getHero()
				.getLifeSpan());
		currentWillianHealthBarWidth = ((healthBarWidth * KungFuCombatEngine.getInstance().getWillian().getHealth()) / KungFuCombatEngine.getInstance().getWillian()
				.getLifeSpan());
		// Example: with a 90 px button, after 150 of 300 ticks cooldownHeight = 150*90/300 = 45,
		// so half the button is lit; at 300 the count wraps to 0 and power is usable again.
		if(!powerUsageAllowed) {
			powerCurrentCount += 1;
			if(powerCurrentCount >= powertotalCount) {
				powerCurrentCount = 0;
				powerUsageAllowed = true;
			}
		}
		cooldownHeight = powerCurrentCount*maxcooldownHeight/powertotalCount;
		// onHelpPressed and onCrossPressed clear a flag only while both flags are true, so at most
		// one of these animations runs at a time.
		if(!isHelpStartAnimOver) {
			increment();
		}
		
		if(!isHelpEndAnimOver) {
			decrement();
		}
		// Opens the overlay on the first tick in the playing state, so the help shows before the
		// first fight input is accepted.
		if (KungFuCombatEngine.getEngnieState() == Constants.INGAME_PLAYING_STATE && !ishelpShown) {
			onHelpPressed();
			ishelpShown = true;
		}
	}

	/**
	 * Ignored while the overlay is already open or still animating, so repeated taps cannot
	 * restart the scale-in.
	 */
	private void onHelpPressed() {
		
		if(isHelpStartAnimOver && isHelpEndAnimOver) {
			
			if (!helpActivated) {
				isHelpStartAnimOver  = false;
				helpActivated = true;
			}
		}
	}

	/**
	 * Starts the scale-out only when the overlay is fully open and idle.
	 */
	private void onCrossPressed() {
		
		if(isHelpStartAnimOver && isHelpEndAnimOver) {
			if (helpActivated) {
				isHelpEndAnimOver  = false;	
				helpActivated = false;
			}
		}
	}
	
	/**
	 * Gates both HUD painting and gameplay input; while false, only the help and cross buttons
	 * respond.
	 */
	public boolean isHelpOver() {		
		return (isHelpStartAnimOver && isHelpEndAnimOver && !helpActivated);
	}

	/**
	 * Clears only the power cooldown; health fills and help state are left as they are.
	 */
	public void reset() {
		powerCurrentCount = 0;
		powerUsageAllowed = true;
	}
	
	
	/**
	 * Because '-' binds tighter than '>>', the overlay is centred: on an 800 px screen with a 600
	 * px image, x = (800-600)>>1 = 100.
	 */
	public void paint(Canvas g, Paint paintObject) {
		if(isHelpOver()) {
			paintHud(g, paintObject);
		} else {
			Tint.getInstance().paintAplha(g, 130, Tint.getInstance().getNormalPaint());
			paintHelp(g, Constants.SCREEN_WIDTH - Constants.Img_Help.getWidth() >> 1, Constants.SCREEN_HEIGHT - Constants.Img_Help.getHeight() >> 1,
					Constants.Img_Help.getWidth(), Constants.Img_Help.getHeight(), paintObject);
		}
		
		// Hidden from the moment help opens until the cross closes it, so help cannot be opened
		// twice.
		if(!helpActivated) {
			paintButtonHelp(g, helpX, helpY, helpW, helpH, paintObject);
		}
		// Practice matches show a centred label in the health bar frame's height instead of the
		// bars, names, timer and round.
		if (!Constants.IsPracticeMatch) {
			painyHealthbar(g, hudX, hudY, paintObject);
		} else {
			Constants.FONT_IMPACT.setColor(24);
			Constants.FONT_IMPACT.drawPage(g, "Practice Mode", 0, hudY, Constants.SCREEN_WIDTH, Constants.HUD_GTantra.getFrameHeight(Constants.HUD_HEALTH_BAR_FRAME_ID),
					272, paintObject);
		}
	}
	
	/**
	 * Each action button is drawn as the shared base image plus its icon, and a pending glow is
	 * drawn over the pair then consumed.
	 */
	private void paintHud(Canvas g, Paint paintObject) {		
		JoyStick.getInstance().paint(g, paintObject);
		GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON.getImage(),punchX, punchY, 0, Tint.getInstance().getHdPaint());
		GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON_PUNCH.getImage(),punchX, punchY, 0, Tint.getInstance().getHdPaint());
		if (punchGlow) {
			Tint.getInstance().PaintGlow(g, Constants.IMG_BUTTON.getImage(),punchX, punchY, width, height, 0);
			punchGlow = false;
		}
		GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON.getImage(),kickX, kickY, 0, Tint.getInstance().getHdPaint());
		GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON_KICK.getImage(),kickX, kickY, 0, Tint.getInstance().getHdPaint());
		if (kickGlow) {
			Tint.getInstance().PaintGlow(g, Constants.IMG_BUTTON.getImage(),kickX, kickY, width, height, 0);
			kickGlow = false;
		}
		paintPowerUpButton(g, paintObject);
		GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON.getImage(),escapeX, escapeY, 0, Tint.getInstance().getHdPaint());
		GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON_ESCAPE.getImage(),escapeX, escapeY, 0, Tint.getInstance().getHdPaint());
		if (escapeGlow) {
			Tint.getInstance().PaintGlow(g, Constants.IMG_BUTTON.getImage(),escapeX, escapeY, width, height, 0);
			escapeGlow = false;
		}
		paintButtonPause(g, pauseX, pauseY, pauseW, pauseH, paintObject);
	}
	

	/**
	 * The scale pivot is the centre of the help button, so the overlay grows out of it and shrinks
	 * back into it. The cross is drawn inside the same scale, and pointerPressed accepts it only
	 * after scale-in, when the scale is back at 1.0 and the drawn cross matches its hit rect.
	 */
	private void paintHelp(Canvas g, int x, int y, int w, int h, Paint paintObject) {
		g.save();
		g.scale(getControlScale(), getControlScale(), helpX + (helpW >> 1), helpY + (helpH >> 1));
		GraphicsUtil.drawBitmap(g, Constants.Img_Help.getImage(), x, y, 0, paintObject);
		paintButtonCross(g, crossX, crossY, crossW, crossH, paintObject);
		g.restore();
	}

	/**
	 * Taps on this button are ignored while it is drawn faded, because pointerPressed checks
	 * powerUsageAllowed too.
	 */
	private void paintPowerUpButton(Canvas g, Paint paintObject) {
		if (powerUsageAllowed) {
			GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON.getImage(), powerX, powerY, 0, Tint.getInstance().getHdPaint());
			GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON_POWER.getImage(), powerX, powerY, 0, Tint.getInstance().getHdPaint());
			if (powerGlow) {
				Tint.getInstance().PaintGlow(g, Constants.IMG_BUTTON.getImage(),powerX, powerY, width, height, 0);
				powerGlow = false;
			}

		} else {
			// faded button, with the cooldown progress filled in from the bottom
			g.save();
			// paintObject is the caller's paint, so its alpha is restored after both passes.
			int backup = paintObject.getAlpha();
			paintObject.setAlpha(30);
            GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON.getImage(), powerX, powerY, 0, paintObject);
			GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON_POWER.getImage(), powerX, powerY, 0, paintObject);
			paintObject.setAlpha(130);
			// With a 90 px button and cooldownHeight 45, the clip runs from powerY+45 to
			// powerY+90, so the brighter copy fills upward as the cooldown nears its end.
			g.clipRect(powerX, powerY + maxcooldownHeight - cooldownHeight, powerX + maxCooldownWidth,powerY + maxcooldownHeight ); 
			GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON.getImage(), powerX, powerY, 0, paintObject);
			GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON_POWER.getImage(), powerX, powerY, 0, paintObject);
			paintObject.setAlpha(backup) ;
			 g.restore();
		}
	}

	/**
	 * The hero clip is anchored on the left edge and shrinks toward it. The willian clip is
	 * anchored on the right and starts at healthBarWidth - current: width 200, current 150 starts
	 * the clip 50 px in. Name lookup uses id - 1, so ids start at 1.
	 */
	private void painyHealthbar(Canvas g, int x, int y, Paint paintObject) {
		Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_HEALTH_BAR_FRAME_ID, x, y, 0, paintObject);
		g.save();
		g.clipRect(x + heroHealthBarX, y + heroHealthBarY, x + heroHealthBarX + currentHeroHealthBarWidth, y + heroHealthBarY + healthBarHeight);
		Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_HERO_HEALTH_BAR_FRAME_ID, x, y, 0, paintObject);
		g.restore();
		g.save();
		g.clipRect(x + willianHealthBarX + (healthBarWidth - currentWillianHealthBarWidth), y + willianHealthBarY, x + willianHealthBarX + healthBarWidth, y
				+ willianHealthBarY + healthBarHeight);
		Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_WILLIAN_HEALTH_BAR_FRAME_ID, x, y, 0, paintObject);
		g.restore();
		Constants.paintPlayers(g, true, KungFuCombatEngine.getInstance().getHeroId(), x + heroImageX, y + heroImageY, 0, 0, 70, Tint.getInstance().getHdPaint());
		Constants.paintPlayers(g, false, KungFuCombatEngine.getInstance().getWillianId(), x + willianImageX, y + willianImageY, 0, 0, 70, Tint.getInstance()
				.getHdPaint());
		Constants.FONT_IMPACT.setColor(7);
		Constants.FONT_IMPACT.drawPage(g, StringConstants.PlayerName[KungFuCombatEngine.getInstance().getHeroId() - 1], x + player1X, y + player1Y, player1W,
				player1H, 257, paintObject);

		Constants.FONT_IMPACT.drawPage(g, StringConstants.PlayerName[KungFuCombatEngine.getInstance().getWillianId() - 1], x + player2X, y + player2Y, player2W,
				player2H, 258, paintObject);
		Constants.FONT_IMPACT.setColor(1);
		Constants.FONT_IMPACT.drawPage(g, "" + LevelCreator.getInstance().getTime(), x + timeX, y + timeY, timeW, timeH, 272, paintObject);
		Constants.FONT_IMPACT.setColor(9);
		Constants.FONT_IMPACT.drawPage(g, "Round " + WinMenu.getInstance().getRound(), x + roundX, y + roundY, roundW, roundH, 272, paintObject);
	}

	/**
	 * A tap is shown for one frame with both images drawn at the size getRescaleIamgeWidth/Height
	 * returns for 110, centred on the button box. That same paint sets the engine to the pause
	 * menu state.
	 */
	private void paintButtonPause(Canvas g, int x, int y, int width, int height, Paint paintObject) {
		if (pausePressed) {
			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(width, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(height, 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x + ((width - rescaleWidth) >> 1), y + ((height - rescaleheight) >> 1), 110, Tint
					.getInstance().getHdPaint());
			rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_Pause.getWidth(), 110);
			rescaleheight = GraphicsUtil.getRescaleIamgeHeight(Constants.Img_Pause.getHeight(), 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_Pause.getImage(), x + +((width - rescaleWidth) >> 1), y + +((height - rescaleheight) >> 1), 110, Tint
					.getInstance().getHdPaint());
			pausePressed = false;
			KungFuCombatEngine.setEngnieState(Constants.INGAME_PAUSE_MENU);
		} else {
			GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0, paintObject);
			int iconX = x + ((width - Constants.Img_Pause.getWidth()) >> 1);
			int iconY = y + ((height - Constants.Img_Pause.getHeight()) >> 1);
			GraphicsUtil.drawBitmap(g, Constants.Img_Pause.getImage(), iconX, iconY, 0, paintObject);
		}
	}

	/**
	 * Same one-frame pressed look as pause, then the overlay opening is requested through
	 * onHelpPressed.
	 */
	private void paintButtonHelp(Canvas g, int x, int y, int width, int height, Paint paintObject) {
		if (helpPressed) {
			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(width, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(height, 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x + ((width - rescaleWidth) >> 1), y + ((height - rescaleheight) >> 1), 110, Tint
					.getInstance().getHdPaint());
			rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_Help_Icon.getWidth(), 110);
			rescaleheight = GraphicsUtil.getRescaleIamgeHeight(Constants.Img_Help_Icon.getHeight(), 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_Help_Icon.getImage(), x + +((width - rescaleWidth) >> 1), y + +((height - rescaleheight) >> 1), 110, Tint
					.getInstance().getHdPaint());
			onHelpPressed();

			helpPressed = false;
		} else {
			GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0, paintObject);
			int iconX = x + ((width - Constants.Img_Help_Icon.getWidth()) >> 1);
			int iconY = y + ((height - Constants.Img_Help_Icon.getHeight()) >> 1);
			GraphicsUtil.drawBitmap(g, Constants.Img_Help_Icon.getImage(), iconX, iconY, 0, paintObject);
		}
	}

	/**
	 * Same pressed look, then the scale-out is requested through onCrossPressed.
	 */
	private void paintButtonCross(Canvas g, int x, int y, int width, int height, Paint paintObject) {
		if (crossPressed) {
			int rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(width, 110);
			int rescaleheight = GraphicsUtil.getRescaleIamgeHeight(height, 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x + ((width - rescaleWidth) >> 1), y + ((height - rescaleheight) >> 1), 110, Tint
					.getInstance().getHdPaint());
			rescaleWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_Cross.getWidth(), 110);
			rescaleheight = GraphicsUtil.getRescaleIamgeHeight(Constants.Img_Cross.getHeight(), 110);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_Cross.getImage(), x + +((width - rescaleWidth) >> 1), y + +((height - rescaleheight) >> 1), 110, Tint
					.getInstance().getHdPaint());
			onCrossPressed();

			crossPressed = false;
		} else {
			GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0, paintObject);
			int iconX = x + ((width - Constants.Img_Cross.getWidth()) >> 1);
			int iconY = y + ((height - Constants.Img_Cross.getHeight()) >> 1);
			GraphicsUtil.drawBitmap(g, Constants.Img_Cross.getImage(), iconX, iconY, 0, paintObject);
		}
	}
	
	/**
	 * Each collision rect index of the health bar frame is one slot: 0 time, 1 round, 2 and 3
	 * portrait anchors, 6 and 7 names. Rects are relative to the point the frame is drawn at.
	 */
	public void load() {
		maxCooldownWidth = Constants.IMG_BUTTON.getWidth();
		maxcooldownHeight = Constants.IMG_BUTTON.getHeight();
		int[] colRect = new int[4];
		Constants.HUD_GTantra.getCollisionRect(Constants.HUD_HEALTH_BAR_FRAME_ID, colRect, 0);
		timeX = colRect[0];
		timeY = colRect[1];
		timeW = colRect[2];
		timeH = colRect[3];
		
		Constants.HUD_GTantra.getCollisionRect(Constants.HUD_HEALTH_BAR_FRAME_ID, colRect, 1);
		roundX = colRect[0];
		roundY = colRect[1];
		roundW = colRect[2];
		roundH = colRect[3];

		Constants.HUD_GTantra.getCollisionRect(Constants.HUD_HEALTH_BAR_FRAME_ID, colRect, 2);
		// The hero portrait is moved left and up by its frame size, rescaled with the same 70 that
		// paintPlayers gets; the willian portrait is moved up only.
		heroImageX = colRect[0] - GraphicsUtil.getRescaleIamgeWidth(Constants.HUD_GTantra.getFrameWidth(Constants.HUD_HERO_FRAME_ID), 70);
		heroImageY = colRect[1] - GraphicsUtil.getRescaleIamgeHeight(Constants.HUD_GTantra.getFrameHeight(Constants.HUD_HERO_FRAME_ID), 70);

		 Constants.HUD_GTantra.getCollisionRect(Constants.HUD_HEALTH_BAR_FRAME_ID, colRect, 3);
		 willianImageX = colRect[0];
		 willianImageY = colRect[1] - GraphicsUtil.getRescaleIamgeHeight(Constants.HUD_GTantra.getFrameHeight(Constants.HUD_WILLIAN_FRAME_ID), 70);

		Constants.HUD_GTantra.getCollisionRect(Constants.HUD_HEALTH_BAR_FRAME_ID, colRect, 6);
		player1X = colRect[0];
		player1Y = colRect[1];
		player1W = colRect[2];
		player1H = colRect[3];

		Constants.HUD_GTantra.getCollisionRect(Constants.HUD_HEALTH_BAR_FRAME_ID, colRect, 7);
		player2X = colRect[0];
		player2Y = colRect[1];
		player2W = colRect[2];
		player2H = colRect[3];

		Constants.HUD_GTantra.getCollisionRect(Constants.HUD_HERO_HEALTH_BAR_FRAME_ID, colRect, 0);
		heroHealthBarX = colRect[0];
		heroHealthBarY = colRect[1];
		
		Constants.HUD_GTantra.getCollisionRect(Constants.HUD_WILLIAN_HEALTH_BAR_FRAME_ID, colRect, 0);
		willianHealthBarX = colRect[0];
		willianHealthBarY = colRect[1];
		
		// colRect still holds the rect of frame 21, so both bars use that width and height. Keep this
		// after the frame 21 lookup.
		healthBarWidth = colRect[2];
		healthBarHeight = colRect[3];
		int diffx = Util.getScaleValue(8, Constants.X_SCALE);
		int diffy = Util.getScaleValue(5, Constants.Y_SCALE);
		// The health bar frame is drawn at the horizontal screen centre, just below the top
		// margin.
		hudX = (Constants.SCREEN_WIDTH) >> 1;
		hudY = diffy;

		pauseW = Constants.Img_BTN_BG.getWidth();
		pauseH = Constants.Img_BTN_BG.getHeight();
		// Pause sits at the right edge with a scaled 2 px gap; help sits to its left with the same
		// gap and the same size.
		pauseX = Constants.SCREEN_WIDTH - (pauseW + Util.getScaleValue(2, Constants.X_SCALE));
		pauseY = diffy;
		
		helpW = pauseW;
		helpH = pauseH;
		helpX = pauseX - (helpW + Util.getScaleValue(2, Constants.X_SCALE));
		helpY = pauseY;

		crossW = pauseW;
		crossH = pauseH;
		// The cross is centred on the help image's right edge. It is raised by three quarters of
		// its height, so for crossH 40 it sits 30 px above the image top and 10 px below it.
		crossX = (Constants.SCREEN_WIDTH >> 1) + (Constants.Img_Help.getWidth() >> 1);
		crossX = crossX - (crossW >> 1);
		
		crossY = (Constants.SCREEN_HEIGHT - Constants.Img_Help.getHeight() >> 1);
		crossY = crossY -(crossH  - (crossH >> 2));
		
		width = Constants.IMG_BUTTON.getWidth();
		height = Constants.IMG_BUTTON.getHeight();

		// Example with an 800x480 screen, 100 px buttons and diffx 8: kick 692, punch 584, power
		// 684, escape 576. The upper row is shifted diffx left of the lower one.
		kickX = Constants.SCREEN_WIDTH - (width +  diffx);
		kickY = Constants.SCREEN_HEIGHT - (height +  diffy);
		punchX = kickX - (width +  diffx);
		punchY = kickY;
		powerX = Constants.SCREEN_WIDTH - ((diffx << 1) + width);
		powerY = kickY - (height +  diffy);
		escapeX = powerX - (width +  diffx);
		escapeY = powerY;

	}

	public void unLoad() {
	}

	/**
	 * Setting false starts the cooldown counting from the current powerCurrentCount, which this
	 * method does not reset.
	 */
	public void setPowerUsageAllowed(boolean powerUsageAllowed) {
		this.powerUsageAllowed = powerUsageAllowed;

	}

	/**
	 * Priority is cross, then help, then pause, then the action buttons. At most one action flag
	 * is set per press, and the joystick still gets every non-pause press during play, including
	 * ones on a button.
	 */
	public void pointerPressed(int x, int y, int ptrId) {
		if (Util.isInRect(crossX, crossY, crossW, crossH, x, y) && !crossPressed && isHelpStartAnimOver && helpActivated) {
			crossPressed = true;
		} else if (Util.isInRect(helpX, helpY, helpW, helpH, x, y) && !helpPressed && !helpActivated) {
			helpPressed = true;
		} else if(isHelpOver()) {
			if (Util.isInRect(pauseX, pauseY, pauseW, pauseH, x, y) && !pausePressed) {
				pausePressed = true;
			} else {

				if (Util.isInRect(punchX, punchY, width, height, x, y)) {
					punchPressed = true;
					punchGlow = true;
				} else if (Util.isInRect(kickX, kickY, width, height, x, y)) {
					KickPressed = true;
					kickGlow = true;
				} else if (Util.isInRect(powerX, powerY, width, height, x, y)) {
					if (powerUsageAllowed) {
						powerPressed = true;
						powerGlow = true;
					}
				}
				else if (Util.isInRect(escapeX, escapeY, width, height, x, y)) {
					escapePressed = true;
					escapeGlow = true;
				}

				JoyStick.getInstance().pointerPressed(x, y, ptrId);

			}
		}
	}

	/**
	 * The joystick is updated first, so a pending punch or kick is sent with the joystick's
	 * current direction id. With no pending button and the joystick held, that id alone is sent as
	 * movement.
	 */
	public void pointerDragged(int x, int y, int ptrId) {
		
		if(isHelpOver()) {
			JoyStick.getInstance().pointerDragged(x, y, ptrId);
			if (!punchPressed && !KickPressed && !escapePressed && !powerPressed && JoyStick.getInstance().isJoyStickPressed()) {
				KungFuCombatEngine.getInstance().getHero().pointerPressed(JoyStick.getID(), false, false);
			} else if (punchPressed) {
				KungFuCombatEngine.getInstance().getHero().pointerPressed(JoyStick.getID(), true, false);
				punchPressed = false;
			} else if (KickPressed) {
				KungFuCombatEngine.getInstance().getHero().pointerPressed(JoyStick.getID(), false, true);
				KickPressed = false;
			} else if (powerPressed) {
				// Power is always sent as id 4, whatever the joystick direction.
				KungFuCombatEngine.getInstance().getHero().pointerPressed(4, false, false);
				powerPressed = false;
			} else if (escapePressed) {
				// escape movement depends on facing direction and joystick direction
				if (KungFuCombatEngine.getInstance().getHero().getDirection() == 0) {
					if (JoyStick.getID() != 0 && JoyStick.getID() != 2) {
						if (JoyStick.getID() == 1) {
							KungFuCombatEngine.getInstance().getHero().pointerPressed(7, false, false);
						} else {
							KungFuCombatEngine.getInstance().getHero().pointerPressed(8, false, false);
						}
					} else {
						KungFuCombatEngine.getInstance().getHero().pointerPressed(8, false, false);
					}
				} else {
					if (JoyStick.getID() != 0 && JoyStick.getID() != 2) {
						if (JoyStick.getID() == 1) {
							KungFuCombatEngine.getInstance().getHero().pointerPressed(8, false, false);
						} else {
							KungFuCombatEngine.getInstance().getHero().pointerPressed(7, false, false);
						}
					} else {
						KungFuCombatEngine.getInstance().getHero().pointerPressed(7, false, false);
					}
				}

				escapePressed = false;
			}
		}
	}

	/**
	 * Same handoff as pointerDragged, so a button pressed without a drag still fires on release.
	 */
	public void pointerReleased(int x, int y, int ptrId) {
		if(isHelpOver()) {
			JoyStick.getInstance().pointerReleased(x, y, ptrId);
			if (punchPressed) {
				KungFuCombatEngine.getInstance().getHero().pointerPressed(JoyStick.getID(), true, false);
				punchPressed = false;
			} else if (KickPressed) {
				KungFuCombatEngine.getInstance().getHero().pointerPressed(JoyStick.getID(), false, true);
				KickPressed = false;
			} else if (powerPressed) {
				KungFuCombatEngine.getInstance().getHero().pointerPressed(4, false, false);
				powerPressed = false;
			} else if (escapePressed) {
				// escape movement depends on facing direction and joystick direction
				if (KungFuCombatEngine.getInstance().getHero().getDirection() == 0) {
					if (JoyStick.getID() != 0 && JoyStick.getID() != 2) {
						if (JoyStick.getID() == 1) {
							KungFuCombatEngine.getInstance().getHero().pointerPressed(7, false, false);
						} else {
							KungFuCombatEngine.getInstance().getHero().pointerPressed(8, false, false);
						}
					} else {
						KungFuCombatEngine.getInstance().getHero().pointerPressed(8, false, false);
					}
				} else {
					if (JoyStick.getID() != 0 && JoyStick.getID() != 2) {
						if (JoyStick.getID() == 1) {
							KungFuCombatEngine.getInstance().getHero().pointerPressed(8, false, false);
						} else {
							KungFuCombatEngine.getInstance().getHero().pointerPressed(7, false, false);
						}
					} else {
						KungFuCombatEngine.getInstance().getHero().pointerPressed(7, false, false);
					}
				}

				escapePressed = false;
			} else if (!JoyStick.getInstance().isJoyStickPressed()
					&& KungFuCombatEngine.getInstance().getHero().getMovementId() != 6) {
				KungFuCombatEngine.getInstance().getHero().pointerPressed(JoyStick.getID(), false, false);
			}
		}
	}

public void setControlScale(float controlScale){
		
	this.controlScale=controlScale;
}
	
public float getControlScale(){
	return controlScale;
}
	
	/**
	 * Starting from 0 steps, the scales are 0.2, 0.4, 0.6, 0.8 and 1.0. On the sixth call the step
	 * reaches 6, past helpsteps, so the computed 1.2 is replaced by 1.0 and the scale-in ends.
	 */
	public void increment(){
		
		setControlScale(getIncreasedScaleValue());
		
		helpcurrentsteps++;
		
		if(helpcurrentsteps > helpsteps){
			
			isHelpStartAnimOver = true;
			

			setControlScale(1.0f);
			
			
		}
	}
	
float getIncreasedScaleValue(){
		
		return (float)(helpcurrentsteps+1)/ helpsteps;
	}

	/**
	 * Starting from 6 steps, the scales are 0.8, 0.6, 0.4, 0.2 and 0.0. On the sixth call the step
	 * reaches 0 and -0.2 is clamped to 0, which leaves the counter ready for the next scale-in.
	 */
	public void decrement(){
		
		
		helpcurrentsteps--;
		
		setControlScale(getDecreasedScaleValue());
		
		if(helpcurrentsteps <= 0 ){
			isHelpEndAnimOver = true;
			if (getControlScale() < 0) {
				setControlScale(0.00f);
			}
			
		}
		
		
	}
	
	float getDecreasedScaleValue(){
		
		return (float)(helpcurrentsteps-1)/helpsteps;
		
	}
}
