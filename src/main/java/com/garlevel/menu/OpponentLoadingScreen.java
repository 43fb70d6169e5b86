/*
 * Runs the opponent loading screen as a single shared instance over a container loaded from
 * opponentLoadingScreen.menuex and kept on KungFuCombatCanvas. Paint and pointer calls go straight
 * to that container. Its custom controls call back into paintItem to draw the hero, the opponent
 * and the VS graphic. isAnimOver lets callers wait until both player controls finish their start
 * animations.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.tint.Tint;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatCanvas;
import com.game.kungfucombat.KungFuCombatEngine;
import com.game.kungfucombat.KungFuCombatMidlet;

public class OpponentLoadingScreen {

	private static OpponentLoadingScreen	instance	= null;

	private OpponentLoadingScreen() {

	}

	public static OpponentLoadingScreen getInstance() {
		if (instance == null)
			instance = new OpponentLoadingScreen();
		return instance;
	}

	/**
	 * True only when the start animations of controls 2 and 3 are both over. It needs the
	 * container loaded and both controls present.
	 */
	public boolean isAnimOver() {
		return (Util.findControl(KungFuCombatCanvas.getInstance().getOpponentLoadingScreen(), 2).getStartAnimation().isAnimationOver() && Util
				.findControl(KungFuCombatCanvas.getInstance().getOpponentLoadingScreen(), 3).getStartAnimation().isAnimationOver());
	}

	public void update() {
	}

	public void paint(Canvas g, Paint paintObject) {

		KungFuCombatCanvas.getInstance().getOpponentLoadingScreen().paintUI(g, paintObject);

	}

	/**
	 * None of the pointer methods check for null, so pointer calls must come between load and
	 * unLoad.
	 */
	public void pointerPressed(int x, int y) {
		KungFuCombatCanvas.getInstance().getOpponentLoadingScreen().pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		KungFuCombatCanvas.getInstance().getOpponentLoadingScreen().pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		KungFuCombatCanvas.getInstance().getOpponentLoadingScreen().pointerDragged(x, y);
	}

	/**
	 * Registers the font in ResourceManager slot 0 before loading the container and clears it
	 * afterwards. The clear sits inside the try, so it is skipped when loading throws, and the
	 * exception is only printed.
	 */
	public void load() {
		ResourceManager.getInstance().setFontResource(0, Constants.FONT_IMPACT);
		try {
			KungFuCombatCanvas
					.getInstance()
					.setOpponentLoadingScreen(
							Util.loadContainer(GTantra.getFileByteData("/opponentLoadingScreen.menuex",
									KungFuCombatMidlet.getInstance()), 1280, 800,
									Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));
			Util.reallignContainer(KungFuCombatCanvas.getInstance().getOpponentLoadingScreen());
			KungFuCombatCanvas.getInstance().getOpponentLoadingScreen().setEventManager(new EventManager() {
				public void event(Event event) {
					if (event.getEventId() == 4)
						switch (event.getSource().getId()) {

						}
				}
			});
			ResourceManager.getInstance().clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void unLoad() {
		KungFuCombatCanvas.getInstance().setOpponentLoadingScreen(null);
	}

	/**
	 * Ids 2 and 3 draw the hero and the opponent chosen in KungFuCombatEngine, using the HD paint
	 * and the value 200. Id 4 uses CharacterSelectionMenu's VS drawing.
	 */
	public void paintItem(Canvas g, int id, int identifier, int x, int y, int w, int h, Paint paintObject) {
		switch (id) {

		case 2:
			Constants.paintPlayers(g, true, KungFuCombatEngine.getInstance().getHeroId(), x, y, w, h, 200,
					Tint.getInstance().getHdPaint());
			break;
		case 3:
			Constants.paintPlayers(g, false, KungFuCombatEngine.getInstance().getWillianId(), x, y, w, h, 200,
					Tint.getInstance().getHdPaint());
			break;
		case 4:

			CharacterSelectionMenu.getInstance().paintVS(g, x, y, w, h, paintObject);
			break;

		}

	}

	public void reset() {

		Util.prepareDisplay(KungFuCombatCanvas.getInstance().getOpponentLoadingScreen());

	}

}
