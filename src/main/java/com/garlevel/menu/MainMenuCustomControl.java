/*
 * Custom menu control that draws itself by passing its control id to MainMenu.paintItem, and only
 * while the canvas is in MENU_STATE. Its size comes from the image its identifier selects.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatCanvas;

public class MainMenuCustomControl extends CustomControl {

	public boolean	isControlSelected;
	public int		id;
	public int		identifier;

	public MainMenuCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;

	}

	/** only for custom stuff draw here */
	public void paint(Canvas g, Paint paintObject) {
		if (KungFuCombatCanvas.getCanvasState() == Constants.MENU_STATE) {

			MainMenu.getInstance().paintItem(g,id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(),
					paintObject);

		}

	}

	/**
	 * Identifier 201 takes the play image size, 202 the button background and 203 the practice
	 * image. Any other identifier gets 1, and getPreferredWidth uses the same mapping.
	 */
	public int getPreferredHeight() {
		return identifier == 201 ? Constants.Img_PlayButton.getHeight()
				: identifier == 202 ? Constants.Img_BTN_BG.getHeight()
						: identifier == 203 ? Constants.practiceButtonImage.getHeight() :1 ;
	}

	public int getPreferredWidth() {
		return identifier == 201 ? Constants.Img_PlayButton.getWidth()
				: identifier == 202 ? Constants.Img_BTN_BG.getWidth()
						: identifier == 203 ? Constants.practiceButtonImage.getWidth() :1;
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
