/*
 * Control for the opponent loading screen that passes its id to OpponentLoadingScreen.paintItem.
 * It sizes itself from frame 1 of Constants.HUD_GTantra rescaled by 200.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatCanvas;
import com.game.kungfucombat.KungFuCombatEngine;

public class OpponentLoadingScreenCustomControl extends CustomControl {

	public boolean	isControlSelected;
	public int		id;
	public int		identifier;

	public OpponentLoadingScreenCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;

	}

	/** only for custom stuff draw here */
	public void paint(Canvas g,Paint p) {
		// Since && binds tighter than ||, this draws when the canvas is in game with the engine in
		// INGAME_LEVEL_LOADING, or whenever the canvas is in GAME_LOADING_STATE regardless of
		// engine state.
		if (KungFuCombatCanvas.getCanvasState() == Constants.INGAME_STATE
				&& KungFuCombatEngine.getEngnieState() == Constants.INGAME_LEVEL_LOADING || KungFuCombatCanvas.getCanvasState() == Constants.GAME_LOADING_STATE)

			OpponentLoadingScreen.getInstance().paintItem(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(),p);

	}

	/**
	 * Identifiers 501, 502 and 503 all get the same rescaled frame height, and any other
	 * identifier gets 1. getPreferredWidth mirrors this with the frame width.
	 */
	public int getPreferredHeight() {
		return identifier == 501 ? GraphicsUtil.getRescaleIamgeHeight(Constants.HUD_GTantra.getFrameHeight(1), 200)
				: identifier == 502 ? GraphicsUtil.getRescaleIamgeHeight(Constants.HUD_GTantra.getFrameHeight(1), 200)

				: identifier == 503 ? GraphicsUtil.getRescaleIamgeHeight(Constants.HUD_GTantra.getFrameHeight(1), 200) : 1;
	}

	public int getPreferredWidth() {
		return identifier == 501 ? GraphicsUtil.getRescaleIamgeWidth(Constants.HUD_GTantra.getFrameWidth(1), 200)
				: identifier == 502 ? GraphicsUtil.getRescaleIamgeWidth(Constants.HUD_GTantra.getFrameWidth(1), 200)

				: identifier == 503 ? GraphicsUtil.getRescaleIamgeWidth(Constants.HUD_GTantra.getFrameWidth(1), 200) : 1;
	}

	public int getClassCode() {
		return 0;
	}

	@Override
	public void callpointerPressed(int x, int y) {
		
	}
	@Override
	public void callpointerRealease(int x, int y) {
		
	}

}
