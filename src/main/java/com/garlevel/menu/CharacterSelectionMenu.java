/*
 * Runs the fight setup screen: the player picks a hero, then an opponent, from six fighter slots,
 * can pick a difficulty mode, and then starts the match. load() resets the selection state, clones
 * effects and reads layout rectangles, then builds a container from a layout file and attaches an
 * event listener that only records which item was tapped. paintItem draws each layout item by its
 * id from the shared flags and from the hero and opponent ids stored in KungFuCombatEngine. Button
 * actions are deferred: a tap sets a flag, and the next paint of that button draws it shrunk, acts
 * on it and clears the flag.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.tint.Tint;
import com.garlevel.utility.SoundManager;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.GameIds;
import com.game.kungfucombat.KungFuCombatCanvas;
import com.game.kungfucombat.KungFuCombatEngine;
import com.game.kungfucombat.KungFuCombatMidlet;
import com.game.kungfucombat.LevelCreator;
import com.game.kungfucombat.StringConstants;

/**
 * A single lazily created instance holds all selection state, which survives between visits until
 * reset() runs at the start of load().
 */
public class CharacterSelectionMenu {

	private static CharacterSelectionMenu instance = null;

	/**
	 * Which preview box the next slot tap fills; onPlayerSelection and the event listener keep at
	 * most one of these two true, and the screen starts on the hero.
	 */
	private boolean selectOpponent = false;
	private boolean selectCharacter = true;

	/**
	 * Both press flags are set by the event listener and consumed by the next paint of their
	 * button, so a tap takes effect during drawing, not during input.
	 */
	private boolean backPointerPressed = false;
	private boolean playPointerPressed = false;
	private boolean isplayerSelected = false;
	private boolean isOpponentSelected = false;
	/**
	 * Each prompt sound plays once per reset(); update() sets these after playing and only reset()
	 * clears them.
	 */
	private boolean isplayerSoundPlayed = false;
	private boolean isOpponentSoundPlayed = false;
	/**
	 * Indices into Constants.modeEffectGroup, cloned by loadEffects().
	 */
	private int ModeEffectId = 0;

	private Effect modeEffect;

	private int handEffectId = 3;
	private Effect handEffect;
	private int player1NameEffectId = 1;
	private Effect player1NameEffect;

	/**
	 * Offsets from the mode panel's centre, read from effect shapes in loadEffects(); all three
	 * mode labels share the size modeW by modeH taken from the Hard shape.
	 */
	private int modeX;
	private int modeY;
	private int modeW;
	private int modeH;

	private int modeTittleW;
	private int modeTittleH;
	private int easyX;
	private int easyY;
	private int mediumX;
	private int mediumY;
	private int hardX;
	private int hardY;

	private int player2NameEffectId = 2;
	private Effect player2NameEffect;

	/**
	 * Text rectangles inside the name plates, relative to the plate position computed in
	 * paintItem.
	 */
	private int player1X;
	private int player1Y;
	private int player1W;
	private int player1H;

	private int player2X;
	private int player2Y;
	private int player2W;
	private int player2H;

	/**
	 * Text rectangles read from the HUD XP frame and lock frame collision rects in loadEffects(),
	 * relative to the frame origin.
	 */
	private int xpX;
	private int xpY;
	private int xpW;
	private int xpH;
	private int xpLevelX;
	private int xpLevelY;
	private int xpLevelW;
	private int xpLevelH;
	private int xpLockX;
	private int xpLockY;
	private int xpLockW;
	private int xpLockH;
	private int xpLevelLockX;
	private int xpLevelLockY;
	private int xpLevelLockW;
	private int xpLevelLockH;

	/**
	 * Once play has been pressed, the pointing hand over the play button stops drawing; reset()
	 * does not clear it, so it stays hidden on later visits too.
	 */
	private boolean isplayHelpOver = false;

	private CharacterSelectionMenu() {

	}

	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static CharacterSelectionMenu getInstance() {
		if (instance == null)
			instance = new CharacterSelectionMenu();
		return instance;
	}

	/**
	 * Called once per frame: rechecks which fighters are unlocked, then plays the hero prompt
	 * until a hero is chosen and the opponent prompt once a hero exists but no opponent does.
	 */
	public void update() {
		GameIds.checkUnlockPlayers();
		if (!isplayerSelected && !isplayerSoundPlayed) {
			SoundManager.getInstance().playSound(SoundManager.SOUND_CHOOSE_CHARACTER);
			isplayerSoundPlayed = true;
		}
		if (isplayerSelected && isplayerSoundPlayed && !isOpponentSoundPlayed
				&& !isOpponentSelected) {
			SoundManager.getInstance().playSound(SoundManager.SOUND_CHOOSE_OPPONENT);
			isOpponentSoundPlayed = true;
		}
	}

	/**
	 * Draws the background centred on screen, for example a 1400 wide image on a 1280 wide screen
	 * starts at (1280 - 1400) >> 1 = -60, then a translucent tint chosen by mode 0, 1 or 2 (any
	 * other mode gets none), then the layout container on top.
	 */
	public void paint(Canvas g, Paint paintObject) {

		GraphicsUtil.drawBitmap(g, Constants.IngameBG[0].getImage(),
				(Constants.SCREEN_WIDTH - Constants.IngameBG[0].getWidth()) >> 1,
				(Constants.SCREEN_HEIGHT - Constants.IngameBG[0].getHeight()) >> 1, 0,
				paintObject);

		switch (KungFuCombatEngine.getInstance().getMode()) {
		case 0:
			Tint.getInstance().paintColorAplha(g, -16769998, 130,
					Tint.getInstance().getNormalPaint());
			break;
		case 1:
			Tint.getInstance().paintColorAplha(g, -12309504, 130,
					Tint.getInstance().getNormalPaint());
			break;
		case 2:
			Tint.getInstance().paintColorAplha(g, -12319744, 130,
					Tint.getInstance().getNormalPaint());
			break;

		default:
			break;
		}

		KungFuCombatCanvas.getInstance().getCharacterSelectionMenu()
				.paintUI(g, paintObject);
	}

	/**
	 * Draws one layout item by its id: 19 is the prompt, 1 and 2 the large fighter figures, 7 to
	 * 12 the six fighter slots, 16 the VS text, 15 and 17 the hero and opponent preview boxes, 20
	 * the XP panel, 18 the mode panel, and 21 and 22 the back and play buttons; other ids draw
	 * nothing.
	 */
	public void paintItem(Canvas g, int id, int identifier, int x, int y,
			int w, int h, Paint paintObject) {
		switch (id) {
		case 19:

			// Once both fighters are chosen neither branch matches, so the prompt disappears.
			if (!isplayerSelected) {
				Constants.FONT_IMPACT.setColor(10);
				Constants.FONT_IMPACT.drawPage(g, "Choose Your Character",
						x, y, w, h, 272, paintObject);
			} else if (!isOpponentSelected) {
				Constants.FONT_IMPACT.setColor(11);
				Constants.FONT_IMPACT.drawPage(g, "Choose Your Opponent",
						x, y, w, h, 272, paintObject);
			}
			break;
		case 1:

			if (isplayerSelected) {
				int heroId = KungFuCombatEngine.getInstance()
						.getHeroId();
				int heroW = Constants.getPlayerBitmap(heroId).getWidth();
				// Measured with the same scale argument of 170 that render receives below.
				heroW = GraphicsUtil.getRescaleIamgeWidth(heroW, 170);

				int heroH = Constants.getPlayerBitmap(heroId).getHeight();
				heroH = GraphicsUtil.getRescaleIamgeHeight(heroH, 170);

				Constants.getPlayerAnim(
						KungFuCombatEngine.getInstance().getHeroId(), 0).render(
						g,
						x + getplayerpadding(KungFuCombatEngine
								.getInstance().getHeroId(), heroW), y, 0, true,
						Tint.getInstance().getHdPaint(), true, 170);
				// name plate sits above the taller of the two fighters
				int nameY = y - Math.max(heroH, GraphicsUtil
						.getRescaleIamgeHeight(
								Constants
										.getPlayerBitmap(
												KungFuCombatEngine
														.getInstance()
														.getWillianId())
										.getHeight(), 170)) - (player1H * 2);
				player1NameEffect.paint(g, x, nameY, false, 0,
						paintObject);

				Constants.FONT_IMPACT.setColor(5);
				// PlayerName is indexed from zero while fighter ids run from 1 to 6, hence the
				// minus one.
				Constants.FONT_IMPACT.drawPage(g, StringConstants.PlayerName[KungFuCombatEngine
						.getInstance().getHeroId()-1],
						x + player1X, nameY + player1Y,
						player1W, player1H, 272,
						paintObject);

			}

			break;
		case 2:
			// Mirrors the hero case: animation variant 1, and the padding is subtracted so the
			// figure shifts the opposite way.
			if (isOpponentSelected) {
				int opponentId = KungFuCombatEngine.getInstance()
						.getWillianId();
				int opponentW = Constants.getPlayerBitmap(opponentId).getWidth();
				opponentW = GraphicsUtil.getRescaleIamgeWidth(opponentW, 170);

				int opponentH = Constants.getPlayerBitmap(opponentId).getHeight();
				opponentH = GraphicsUtil.getRescaleIamgeHeight(opponentH, 170);

				Constants.getPlayerAnim(
						KungFuCombatEngine.getInstance().getWillianId(), 1)
						.render(
								g,
								x - getplayerpadding(KungFuCombatEngine
										.getInstance().getWillianId(), opponentW), y,
								0, true, Tint.getInstance().getHdPaint(), true,
								170);
				// Example: opponent height 300, hero height 340 and a plate text height of 40 give
				// nameY = y - 340 - 80 = y - 420.
				int nameY = y - Math.max(opponentH, GraphicsUtil
						.getRescaleIamgeHeight(
								Constants
										.getPlayerBitmap(
												KungFuCombatEngine
														.getInstance()
														.getHeroId())
										.getHeight(), 170)) - (player1H * 2);
				player2NameEffect.paint(g, x, nameY, false, 0,
						paintObject);

				Constants.FONT_IMPACT.setColor(5);
				Constants.FONT_IMPACT.drawPage(g, StringConstants.PlayerName[KungFuCombatEngine
						.getInstance().getWillianId()-1],
						x + player2X, nameY + player2Y,
						player2W, player2H, 272,
						paintObject);
			}

			break;
		// Slot item ids 7 to 12 map to fighter ids 1 to 6, the same mapping pointerPressed(id, x,
		// y) uses.
		case 7:
			paintPlayers(g, 1, x, y, w, h, paintObject);
			break;
		case 8:
			paintPlayers(g, 2, x, y, w, h, paintObject);
			break;
		case 9:
			paintPlayers(g, 3, x, y, w, h, paintObject);
			break;
		case 10:
			paintPlayers(g, 4, x, y, w, h, paintObject);
			break;
		case 11:
			paintPlayers(g, 5, x, y, w, h, paintObject);
			break;
		case 12:
			paintPlayers(g, 6, x, y, w, h, paintObject);
			break;
		case 16:

			paintVS(g, x, y, w, h, paintObject);

			break;
		// Before an opponent is chosen the box shows "?" on an animated gray frame when it has
		// focus and a plain frame otherwise; afterwards it shows the opponent animated when
		// focused and static when not.
		case 17:
			if (!isOpponentSelected) {
				if (selectOpponent) {
					Constants.HUD_Gray_FrameAnim.render(g, x, y, 0,
							true, Tint.getInstance().getHdPaint(), true, 200);
				} else {
					Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_SIMPLE_FRAME_ID,
							x, y, 0, true, 200, Tint.getInstance()
									.getHdPaint());
				}

				Constants.FONT_IMPACT.setColor(0);
				Constants.FONT_IMPACT.drawPage(g, "?", x, y,
						w, h, 272,
						paintObject);

			} else {
				if (selectOpponent) {
					Constants.paintPlayersAnims(
							g,
							false,
							KungFuCombatEngine.getInstance().getWillianId(),
							x, y, w, h, 200, Tint
									.getInstance().getHdPaint());
				} else {
					Constants.paintPlayers(
							g,
							false,
							KungFuCombatEngine.getInstance().getWillianId(),
							x, y, w, h, 200, Tint
									.getInstance().getHdPaint());
				}
			}

			break;
		// Same scheme as id 17 for the hero box, passing true instead of false to the Constants
		// painters.
		case 15:
			if (!isplayerSelected) {
				if (selectCharacter) {
					Constants.HUD_Gray_FrameAnim.render(g, x, y, 0,
							true, Tint.getInstance().getHdPaint(), true, 200);
				} else {
					Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_SIMPLE_FRAME_ID,
							x, y, 0, true, 200, Tint.getInstance()
									.getHdPaint());
				}
				Constants.FONT_IMPACT.setColor(0);
				Constants.FONT_IMPACT.drawPage(g, "?", x, y,
						w, h, 272,
						paintObject);

			} else {
				if (selectCharacter) {
					Constants.paintPlayersAnims(
							g,
							true,
							KungFuCombatEngine.getInstance().getHeroId(),
							x, y, w, h, 200, Tint
									.getInstance().getHdPaint());
				} else {
					Constants.paintPlayers(
							g,
							true,
							KungFuCombatEngine.getInstance().getHeroId(),
							x, y, w, h, 200, Tint
									.getInstance().getHdPaint());
				}
			}

			break;
		// The XP panel and the mode panel are both hidden in practice matches.
		case 20:
			if (!Constants.IsPracticeMatch)
				paintXP(g, x, y, w, h, paintObject);
			break;

		case 18:

			if (!Constants.IsPracticeMatch) {
				paintModeSelection(g, x, y, w, h, paintObject);
			}

			break;

		case 21:

			paintButtonBack(g, x, y, w, h, paintObject);
			break;

		case 22:
			paintButtonPlay(g, x, y, w, h, paintObject);
			break;

		default:
			break;
		}
	}

	/**
	 * Returns a horizontal offset for the large figure as a share of its width w: ids 1 and 2 get
	 * w/4, id 3 gets w/2, ids 4 to 6 get w/4 + w/8; with w = 200 that is 50, 100 and 75, and any
	 * other id gets 0.
	 */
	private int getplayerpadding(int playerid, int w) {
		int x = 0;

		switch (playerid) {
		case 1:
			x = w >> 2;
			break;
		case 2:
			x = w >> 2;
			break;
		case 3:
			x = w >> 1;
			break;
		case 4:
			x = (w >> 2) + ((w >> 2) >> 1);
			break;
		case 5:
			x = (w >> 2) + ((w >> 2) >> 1);
			break;
		case 6:
			x = (w >> 2) + ((w >> 2) >> 1);
			break;
		}
		return x;
	}

	/**
	 * The canvas scale is applied about the origin, so x and y are scaled too: a panel placed at x
	 * = 100 lands at 110. save() and restore() keep the scale from leaking into later items.
	 */
	private void paintXP(Canvas g, int x, int y, int w, int h,
			Paint paintObject) {
		g.save();
		g.scale((1.1f), (1.1f));
		Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_XP_FRAME_ID, x, y, 0, paintObject);
		Constants.FONT_IMPACT.setColor(7);

		// Levels below 10 are padded to two digits, so 7 shows as "07" and 12 as "12".
		if (LevelCreator.getInstance().getPlayerLevel() < 10)
			Constants.FONT_IMPACT.drawPage(g, "0"
					+ LevelCreator.getInstance().getPlayerLevel(), x
					+ xpLevelX, y + xpLevelY, xpLevelW, xpLevelH, 272, paintObject);
		else
			Constants.FONT_IMPACT.drawPage(g, ""
					+ LevelCreator.getInstance().getPlayerLevel(), x
					+ xpLevelX, y + xpLevelY, xpLevelW, xpLevelH, 272, paintObject);

		String str = LevelCreator.getInstance().getPlayerXP() + "/"
				+ LevelCreator.getInstance().getPlayerMaxXp();
		Constants.FONT_IMPACT.drawPage(g, str, x + xpX, y + xpY, xpW, xpH,
				272, paintObject);
		g.restore();
	}

	/**
	 * Draws the mode panel centred on the item's midpoint, with each label placed by its shape
	 * offset from that centre.
	 */
	private void paintModeSelection(Canvas g, int x, int y, int w, int h,
			Paint paintObject) {
		int x_mid = x + (w >> 1);
		int y_mid = y + (h >> 1);


		// highlight the selected mode button, the others get the default colour
		if (KungFuCombatEngine.getInstance().getMode() == 0) {
			// The colour keys do not follow mode order: mode 0 uses key 11, mode 1 uses key 10 and
			// mode 2 uses key 12. The colours are rewritten every frame, so for a mode outside 0
			// to 2 the last written colours stay.
			modeEffect.getEffectLayers().elementAt(2)
					.setBgColorCustom(0xfffffd49, 11);
			modeEffect.getEffectLayers().elementAt(2)
					.setBgColorCustom(0xffff461b, 10);
			modeEffect.getEffectLayers().elementAt(2)
					.setBgColorCustom(0xffff461b, 12);
		} else if (KungFuCombatEngine.getInstance().getMode() == 1) {
			modeEffect.getEffectLayers().elementAt(2)
					.setBgColorCustom(0xffff461b, 11);
			modeEffect.getEffectLayers().elementAt(2)
					.setBgColorCustom(0xfffffd49, 10);
			modeEffect.getEffectLayers().elementAt(2)
					.setBgColorCustom(0xffff461b, 12);
		} else if (KungFuCombatEngine.getInstance().getMode() == 2) {
			modeEffect.getEffectLayers().elementAt(2)
					.setBgColorCustom(0xffff461b, 11);
			modeEffect.getEffectLayers().elementAt(2)
					.setBgColorCustom(0xffff461b, 10);
			modeEffect.getEffectLayers().elementAt(2)
					.setBgColorCustom(0xfffffd49, 12);
		}
		modeEffect.paint(g, x_mid, y_mid, false, 0, paintObject);


		// The selected mode's label uses font colour 13 and the other labels use 6.
		if (KungFuCombatEngine.getInstance().getMode() == 0)
			Constants.FONT_IMPACT.setColor(13);
		else
			Constants.FONT_IMPACT.setColor(6);
		Constants.FONT_IMPACT.drawPage(g, "Easy", x_mid + easyX,
				y_mid + easyY, modeW, modeH, 272,
				paintObject);

		if (KungFuCombatEngine.getInstance().getMode() == 1)
			Constants.FONT_IMPACT.setColor(13);
		else
			Constants.FONT_IMPACT.setColor(6);
		Constants.FONT_IMPACT.drawPage(g, "Medium", x_mid + mediumX,
				y_mid + mediumY, modeW, modeH, 272,
				paintObject);

		if (KungFuCombatEngine.getInstance().getMode() == 2)
			Constants.FONT_IMPACT.setColor(13);
		else
			Constants.FONT_IMPACT.setColor(6);
		Constants.FONT_IMPACT.drawPage(g, "Hard", x_mid + hardX,
				y_mid + hardY, modeW, modeH, 272,
				paintObject);

		Constants.FONT_IMPACT.setColor(6);
		Constants.FONT_IMPACT.drawPage(g, "Select Mode", x_mid + modeX,
				y_mid + modeY, modeTittleW, modeTittleH, 272, paintObject);
	}

	/**
	 * Draws the "VS" text filling the item rectangle.
	 */
	public void paintVS(Canvas g, int x, int y, int w, int h, Paint paint) {
		Constants.FONT_IMPACT.setColor(8);
		Constants.FONT_IMPACT.drawPage(g, "VS", x, y,
				w, h, 272, paint);
	}

	/**
	 * Draws one fighter slot: its border marks the chosen hero, then the chosen opponent (the hero
	 * test runs first), else a plain frame. An unlocked fighter then gets its portrait and a tick
	 * for its role; a locked one gets a lock with the unlock level and the word "Unlock".
	 */
	private void paintPlayers(Canvas g, int PlayerId, int x, int y, int w,
			int h, Paint paintObject) {
		boolean painttick = false;
		boolean ishero = false;
		boolean isWillian = false;

		if (KungFuCombatEngine.getInstance().getHeroId() == PlayerId
				&& isplayerSelected) {
			Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_HERO_FRAME_ID, x, y, 0,
					paintObject);
			ishero = true;
			painttick = true;
		} else if (KungFuCombatEngine.getInstance().getWillianId() == PlayerId
				&& isOpponentSelected) {
			Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_WILLIAN_FRAME_ID, x, y, 0,
					paintObject);
			isWillian = true;
			painttick = true;
		} else {
			Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_SIMPLE_FRAME_ID, x, y,
					0, paintObject);
		}

		// PlayerId runs from 1 to 6 and indexes the unlock tables from zero.
		if (GameIds.PLAYER_UNLOCKED[PlayerId - 1]) {
			switch (PlayerId) {
			case 1:
				Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_PLAYER1_FRAME_ID, x, y,
						0, paintObject);
				break;
			case 2:
				Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_PLAYER2_FRAME_ID, x, y,
						0, paintObject);
				break;
			case 3:
				Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_PLAYER3_FRAME_ID, x, y,
						0, paintObject);
				break;
			case 4:
				Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_PLAYER4_FRAME_ID, x,
						y, 0, paintObject);
				break;
			case 5:
				Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_PLAYER5_FRAME_ID, x,
						y, 0, paintObject);
				break;
			case 6:
				Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_PLAYER6_FRAME_ID,
						x, y, 0, paintObject);
				break;

			}
			if (painttick) {
				if (ishero) {
					Constants.HUD_GTantra
							.DrawFrame(
									g,
									Constants.HUD_YELLOW_BOX_TICK_FRAME_ID,
									x, y, 0, paintObject);
				} else if (isWillian) {
					Constants.HUD_GTantra
							.DrawFrame(
									g,
									Constants.HUD_RED_BOX_TICK_FRAME_ID,
									x, y, 0, paintObject);
				}
			}

		} else {
			Constants.HUD_GTantra.DrawFrame(g, Constants.HUD_LOCK_FRAME_ID, x, y, 0,
					paintObject);
			Constants.FONT_IMPACT.setColor(7);
			int playerlevel = GameIds.PLAYER_UNLOCK_LEVEL[PlayerId - 1];

			// Same two digit padding as the XP level: 5 shows as "05".
			if (playerlevel < 10)
				Constants.FONT_IMPACT.drawPage(g, "0" + playerlevel, x
						+ xpLevelLockX, y + xpLevelLockY, xpLevelLockW,
						xpLevelLockH, 272, paintObject);
			else
				Constants.FONT_IMPACT.drawPage(g, "" + playerlevel, x
						+ xpLevelLockX, y + xpLevelLockY, xpLevelLockW,
						xpLevelLockH, 272, paintObject);

			String str = "Unlock";
			Constants.FONT_IMPACT.drawPage(g, str, x + xpLockX, y + xpLockY,
					xpLockW, xpLockH, 272, paintObject);

		}
	}

	/**
	 * The pointer handlers forward raw touches to the layout container held by the canvas.
	 */
	public void pointerPressed(int x, int y) {
		KungFuCombatCanvas.getInstance().getCharacterSelectionMenu()
				.pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		KungFuCombatCanvas.getInstance().getCharacterSelectionMenu()
				.pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		KungFuCombatCanvas.getInstance().getCharacterSelectionMenu()
				.pointerDragged(x, y);
	}

	/**
	 * Order matters: reset() reloads the background if onplayPressed freed it, and loadEffects()
	 * reads shape rectangles before the container is built. The font is registered in resource
	 * slot 0 before the container loads, and the resource manager is cleared only after it is
	 * built.
	 */
	public void load() {
		reset();
		loadEffects();
		ResourceManager.getInstance().setFontResource(0, Constants.FONT_IMPACT);

		try {

			// The layout is authored at 1280 by 800 and scaled to the current screen size.
			KungFuCombatCanvas
					.getInstance()
					.setCharacterSelectionMenu(
							Util.loadContainer(
									GTantra.getFileByteData(
											"/characterSelectionMenu.menuex",
											KungFuCombatMidlet.getInstance()),
									1280,
									800,
									Constants.SCREEN_WIDTH,
									Constants.SCREEN_HEIGHT,
									Constants.isMobileTouch));

			Util.reallignContainer(KungFuCombatCanvas.getInstance().getCharacterSelectionMenu());

			KungFuCombatCanvas.getInstance().getCharacterSelectionMenu().setEventManager(new EventManager() {

				@Override
				public void event(Event event) {

					// Only event id 4 is handled. Item 15 moves focus to the hero box; item 17
					// moves it to the opponent box only once a hero is chosen; items 21 and 22
					// only set press flags, and play needs both fighters chosen.
					if (event.getEventId() == 4) {
						switch (event.getSource().getId()) {

						case 15:
							selectCharacter = true;
							selectOpponent = false;
							break;
						case 17:
							if (isplayerSelected) {
								selectCharacter = false;
								selectOpponent = true;
							}
							break;
						case 21:
							if(!backPointerPressed){
								backPointerPressed = true;
							}
							break;
						case 22:
							if (isplayerSelected && isOpponentSelected) {
								if (!playPointerPressed) {
									playPointerPressed = true;
								}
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

	/**
	 * The casts to ERect throw ClassCastException if a looked-up shape is of another type.
	 */
	private void loadEffects() {
		modeEffect = Constants.modeEffectGroup.getEffect(ModeEffectId).clone();
		handEffect = Constants.modeEffectGroup.getEffect(handEffectId).clone();
		player1NameEffect = Constants.modeEffectGroup.getEffect(
				player1NameEffectId).clone();
		player2NameEffect = Constants.modeEffectGroup.getEffect(
				player2NameEffectId).clone();

		ERect e = (ERect) com.garlevel.effectengine.Util.findShape(
				Constants.modeEffectGroup, 22);
		easyX = e.getX();
		easyY = e.getY();
		e = (ERect) com.garlevel.effectengine.Util.findShape(
				Constants.modeEffectGroup, 25);
		mediumX = e.getX();
		mediumY = e.getY();
		e = (ERect) com.garlevel.effectengine.Util.findShape(
				Constants.modeEffectGroup, 26);
		hardX = e.getX();
		hardY = e.getY();

		// The mode button size comes from the Hard shape alone and is used for all three buttons,
		// both when drawing and when hit testing.
		modeW = e.getWidth();
		modeH = e.getHeight();

		e = (ERect) com.garlevel.effectengine.Util.findShape(
				Constants.modeEffectGroup, 28);
		modeX = e.getX();
		modeY = e.getY();

		modeTittleW = e.getWidth();
		modeTittleH = e.getHeight();

		e = (ERect) com.garlevel.effectengine.Util.findShape(
				Constants.modeEffectGroup, 18);
		player1X = e.getX();
		player1Y = e.getY();

		player1W = e.getWidth();
		player1H = e.getHeight();

		e = (ERect) com.garlevel.effectengine.Util.findShape(
				Constants.modeEffectGroup, 30);
		player2X = e.getX();
		player2Y = e.getY();

		player2W = e.getWidth();
		player2H = e.getHeight();

		// colRect is reused for each lookup; for both frames rect 0 holds the level number, while
		// rect 1 holds the XP text on the XP frame and the "Unlock" label on the lock frame.
		int[] colRect = new int[4];
		Constants.HUD_GTantra.getCollisionRect(Constants.HUD_XP_FRAME_ID, colRect, 0);

		xpLevelX = colRect[0];
		xpLevelY = colRect[1];
		xpLevelW = colRect[2];
		xpLevelH = colRect[3];
		Constants.HUD_GTantra.getCollisionRect(Constants.HUD_XP_FRAME_ID, colRect, 1);

		xpX = colRect[0];
		xpY = colRect[1];
		xpW = colRect[2];
		xpH = colRect[3];

		Constants.HUD_GTantra.getCollisionRect(Constants.HUD_LOCK_FRAME_ID, colRect, 0);

		xpLevelLockX = colRect[0];
		xpLevelLockY = colRect[1];
		xpLevelLockW = colRect[2];
		xpLevelLockH = colRect[3];
		Constants.HUD_GTantra.getCollisionRect(Constants.HUD_LOCK_FRAME_ID, colRect, 1);

		xpLockX = colRect[0];
		xpLockY = colRect[1];
		xpLockW = colRect[2];
		xpLockH = colRect[3];

	}
	
	/**
	 * Only drops the container; effects, flags and ids stay in the singleton.
	 */
	public void unLoad() {
		KungFuCombatCanvas.getInstance().setCharacterSelectionMenu(null);
	}

	public EffectGroup getModeEffectGroup() {
		return Constants.modeEffectGroup;
	}

	public Effect getModeEffect() {
		return modeEffect;
	}

	
	/**
	 * With a press pending, the background and icon are drawn rescaled by 110 and centred by half
	 * the size difference, then the back action runs and the flag clears, so the pressed look
	 * lasts one frame.
	 */
	private void paintButtonBack(Canvas g, int x, int y, int width, int height,
			Paint paintObject) {
		if(backPointerPressed){
			int presWidth = 110;
			int rescale_Width = GraphicsUtil.getRescaleIamgeWidth(width, presWidth);
			int rescale_height =GraphicsUtil.getRescaleIamgeHeight(height, presWidth);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x+((width-rescale_Width)>>1), y+((height-rescale_height)>>1), 110, Tint.getInstance().getHdPaint());
			rescale_Width = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_Back.getWidth(), presWidth);
			rescale_height =GraphicsUtil.getRescaleIamgeHeight(Constants.Img_Back.getHeight(), presWidth);
			GraphicsUtil.paintRescaleImage(g, Constants.Img_Back.getImage(), x+((width-rescale_Width)>>1), y+((height-rescale_height)>>1), 110, Tint.getInstance().getHdPaint());
			onBackPressed();
			backPointerPressed = false;
		}else{
			GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0,
					paintObject);
			// Centres the icon at its own size inside the item.
			x = x + ((width - Constants.Img_Back.getWidth()) >> 1);
			y = y + ((height - Constants.Img_Back.getHeight()) >> 1);
			GraphicsUtil.drawBitmap(g, Constants.Img_Back.getImage(), x, y, 0,
					paintObject);
		}
		
	}

	/**
	 * Returns to the main menu through undo().
	 */
	public void onBackPressed() {
		undo();
	}

	/**
	 * The play button is not drawn at all until both fighters are chosen.
	 */
	private void paintButtonPlay(Canvas g, int x, int y, int width, int height,
			Paint paintObject) {

		if (isplayerSelected && isOpponentSelected) {
			if(playPointerPressed){
				int presWidth = 110;
				int rescale_Width = GraphicsUtil.getRescaleIamgeWidth(width, presWidth);
				int rescale_height =GraphicsUtil.getRescaleIamgeHeight(height, presWidth);
				GraphicsUtil.paintRescaleImage(g, Constants.Img_BTN_BG.getImage(), x+((width-rescale_Width)>>1), y+((height-rescale_height)>>1), 110, Tint.getInstance().getHdPaint());
				rescale_Width = GraphicsUtil.getRescaleIamgeWidth(Constants.Img_Play.getWidth(), presWidth);
				rescale_height =GraphicsUtil.getRescaleIamgeHeight(Constants.Img_Play.getHeight(), presWidth);
				GraphicsUtil.paintRescaleImage(g, Constants.Img_Play.getImage(), x+((width-rescale_Width)>>1), y+((height-rescale_height)>>1), 110, Tint.getInstance().getHdPaint());
				// The flag is cleared before acting so the fight starts only once; the media
				// player stops before the loading state begins.
				playPointerPressed = false;
				SoundManager.getInstance().stopMediaPlayer();
				onplayPressed();
				isplayHelpOver = true;
			}else{
				GraphicsUtil.drawBitmap(g, Constants.Img_BTN_BG.getImage(), x, y, 0,
						paintObject);
				x = x + ((width - Constants.Img_Play.getWidth()) >> 1);
				y = y + ((height - Constants.Img_Play.getHeight()) >> 1);
				GraphicsUtil.drawBitmap(g, Constants.Img_Play.getImage(), x, y, 0,
						paintObject);
				if (!isplayHelpOver)
					handEffect.paint(g, x, y, true, 135, 0, 0, 0, paintObject);
			}

		}
	}

	/**
	 * Frees the selection background (reset() reloads it on the next load), plays the start sound,
	 * records analytics, resets the loading counter and opponent loading screen, switches to the
	 * loading state, and loads an ad only outside practice matches.
	 */
	private void onplayPressed() {

		if (isplayerSelected && isOpponentSelected) {

			if (!Constants.IngameBG[0].isNull())
				Constants.IngameBG[0].clear();

			SoundManager.getInstance().playSound(SoundManager.SOUND_LETS_GO);
			Analytics.FightStarted();
			KungFuCombatEngine.getInstance().setEngineLoadingCounter(0);
			OpponentLoadingScreen.getInstance().reset();
			KungFuCombatCanvas.getInstance().setCanvasState(Constants.GAME_LOADING_STATE);
			if (!Constants.IsPracticeMatch) {
				KungFuCombatMidlet.apponAds.loadAd(1);
			} 
		}
	}

	/**
	 * Maps slot ids 7 to 12 to fighters 1 to 6; other ids are ignored.
	 */
	public void pointerPressed(int id, int x, int y) {
		switch (id) {
		case 7:
			onPlayerSelection(1);
			break;
		case 8:
			onPlayerSelection(2);
			break;
		case 9:
			onPlayerSelection(3);
			break;
		case 10:
			onPlayerSelection(4);
			break;
		case 11:
			onPlayerSelection(5);
			break;
		case 12:
			onPlayerSelection(6);
			break;
		}

	}

	/**
	 * Taps on locked fighters do nothing.
	 */
	private void onPlayerSelection(int playerId) {
		if (GameIds.PLAYER_UNLOCKED[playerId - 1]) {
			if (selectCharacter) {
				// A fighter already chosen as opponent cannot also be the hero.
				if (!(KungFuCombatEngine.getInstance().getWillianId() == playerId && isOpponentSelected)) {
					KungFuCombatEngine.getInstance().setHeroId(playerId);
					Constants.PlayerAnim[playerId - 1][0].reset();
					isplayerSelected = true;
					// Focus moves to the opponent box only on the first pick; once both are
					// chosen, picking again keeps focus on the hero box.
					if (!isOpponentSelected) {
						selectCharacter = false;
						selectOpponent = true;
					}
					Analytics.CharacterSelected(playerId);
				}
			}
			// Not an else: after the hero branch hands focus over, this branch runs in the same
			// call, and the hero id check keeps that one tap from also making the fighter the
			// opponent.
			if (selectOpponent) {
				if (!(KungFuCombatEngine.getInstance().getHeroId() == playerId && isplayerSelected)) {
					KungFuCombatEngine.getInstance().setWillianId(playerId);
					Constants.PlayerAnim[playerId - 1][1].reset();
					isOpponentSelected = true;
					if (!isplayerSelected) {
						selectCharacter = true;
						selectOpponent = false;
					}
					Analytics.OpponentSelected(playerId);
				}
			}
		}
	}

	/**
	 * Restores focus to the hero box and clears the selection and prompt sound flags; fighter ids,
	 * mode and the hint flag are kept.
	 */
	public void reset() {
		selectOpponent = false;
		selectCharacter = true;
		isplayerSelected = false;
		isOpponentSelected = false;
		isplayerSoundPlayed = false;
		isOpponentSoundPlayed = false;
		if (Constants.IngameBG[0].isNull())
			Constants.IngameBG[0].loadImage();
	}

	/**
	 * Clears only the selection flags; focus, ids and sound flags keep their values until the next
	 * reset().
	 */
	private void undo() {
		isOpponentSelected = false;
		isplayerSelected = false;
		SoundManager.getInstance().stopMediaPlayer();
		KungFuCombatCanvas.getInstance().setCanvasState(Constants.MENU_STATE);
	}

	/**
	 * modeX and modeY here are the caller's panel origin and hide the fields of the same name;
	 * Easy, Medium and Hard are tested in that order, the first hit wins, and a touch outside all
	 * three leaves the mode unchanged.
	 */
	public void modePressed(int modeX, int modeY, int x, int y) {
		if (Util.isInRect((easyX + modeX), (easyY + modeY), modeW, modeH, x, y)) {
			KungFuCombatEngine.getInstance().setMode(0);
		} else if (Util.isInRect((mediumX + modeX), (mediumY + modeY), modeW,
				modeH, x, y)) {
			KungFuCombatEngine.getInstance().setMode(1);
		} else if (Util.isInRect((hardX + modeX), (hardY + modeY), modeW,
				modeH, x, y)) {
			KungFuCombatEngine.getInstance().setMode(2);
		}
	}

}
