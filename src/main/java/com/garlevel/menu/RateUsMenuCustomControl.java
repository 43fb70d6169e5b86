/*
 * A custom control for rateus.menuex that does no drawing or touch handling of its own. paint
 * hands its box to whichever popup's state is active, and its pointer callbacks do nothing, so
 * taps reach the popups only as the container's tap events. Its size is the same whatever its id
 * or identifier.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatCanvas;
import com.game.kungfucombat.KungFuCombatEngine;

/**
 * The No/Yes buttons (ids 11 and 13) of rateus.menuex, a layout shared by two popups. Drawing goes
 * to whichever popup is on screen: ExitMenu while the canvas is in state 14, RateUsMenu while the
 * engine is in state 13. Their paintItem also runs the button's action after a tap.
 */
public class RateUsMenuCustomControl extends CustomControl {

	public int		id;
	public int		identifier;

	public RateUsMenuCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	public void paint(Canvas g, Paint paintObject) {
		// The canvas state is checked first, so ExitMenu draws the buttons when both states hold;
		// when neither holds, the control paints nothing.
		if (KungFuCombatCanvas.getCanvasState() == Constants.EXIT_STATE) {
			// The box starts at 0, 0 because Container.paint has already moved the canvas to this
			// control's corner.
			ExitMenu.getInstance().paintItem(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(),
					paintObject);
		} else if (KungFuCombatEngine.getEngnieState() == Constants.INGAME_RATE_US) {
			RateUsMenu.getInstance().paintItem(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(),
					paintObject);
		}
	}

	/**
	 * Every identifier gets the same button size: 45 x 36 at the 240x320 master, which is 239 x 90
	 * on a 1280x800 screen.
	 */
	public int getPreferredHeight() {
		// Util.getScaleValue gives 36 + 36 * Y_SCALE / 100, so the height follows the scale
		// constant and not the layout file.
		return Util.getScaleValue(36, Constants.Y_SCALE);
	}

	public int getPreferredWidth() {
		return Util.getScaleValue(45, Constants.X_SCALE);
	}

	public int getClassCode() {
		return 0;
	}

	/**
	 * Empty: a press shows only through the selected flag, which the container sets.
	 */
	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

}
