/*
 * A control on the character selection screen that hands its painting and presses to the
 * CharacterSelectionMenu singleton. identifier chooses where the size comes from and how presses
 * are routed. id tells the menu which item to paint or press.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatCanvas;

public class CharacterSelectionCustomControl extends CustomControl {

	/**
	 * Passed to the menu so that it knows which item this control stands for.
	 */
	public int id;
	/**
	 * Chooses sizing and press handling; only 301 to 310 are recognised.
	 */
	public int identifier;

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void callpointerPressed(int xP, int yP) {
		// 303 is the mode selector. Its press goes to modePressed with the control's centre: a
		// 40x20 control at (100,200) reports (120,210). The press is dropped entirely during a
		// practice match.
		if (identifier == 303) {
			if (!Constants.IsPracticeMatch) {
				CharacterSelectionMenu.getInstance().modePressed(getX() + (getPreferredWidth() >> 1), getY() + (getPreferredHeight() >> 1), xP, yP);
			}
		} else {
			CharacterSelectionMenu.getInstance().pointerPressed(id, xP, yP);
		}

	}

	@Override
	public void callpointerRealease(int xP, int yP) {

	}

	public CharacterSelectionCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas g, Paint paintObject) {
		// Draws only while the canvas is in the character selection state, at the local origin and
		// at the control's own preferred size.
		if (KungFuCombatCanvas.getCanvasState() == Constants.CHARACTER_SELCTION_STATE){
			CharacterSelectionMenu.getInstance().paintItem(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paintObject);
		}

	}

	@Override
	public int getPreferredHeight() {
		// Starts at 1, so 308, 309 and unknown identifiers get a 1-pixel size rather than zero.
		int height = 1;

		if (identifier == 301) {
			height = GraphicsUtil.getRescaleIamgeHeight(Constants.HUD_GTantra.getFrameHeight(0), 200);
		} else if (identifier == 302) {
			height = Constants.HUD_GTantra.getFrameHeight(0);
		} else if (identifier == 303) {
			// Reads the size of shape 20 in the menu's mode effect group on every call, so that
			// group has to exist when layout asks.
			height = ((ERect) Util.findShape(CharacterSelectionMenu.getInstance().getModeEffectGroup(), 20)).getHeight();

		} else if (identifier == 304) {
			height = Constants.SCREEN_HEIGHT;
		} else if (identifier == 305) {
			height = Constants.HUD_GTantra.getFrameHeight(Constants.HUD_XP_FRAME_ID);
		} else if (identifier == 306) {
			height = Constants.Img_BTN_BG.getHeight();
		}else if (identifier == 307) {
			height = Constants.Img_BTN_BG.getHeight();
		}else if(identifier==308){
		}else if(identifier== 309){
		}else if(identifier== 310) {
					height = GraphicsUtil.getRescaleIamgeHeight(Constants.HUD_GTantra.getFrameHeight(0), 200);
		}
		return height;
	}

	@Override
	public int getPreferredWidth() {
		// Mirrors getPreferredHeight branch for branch; keep the two in step when an identifier is
		// added.
		int width = 1;
		if (identifier == 301) {
			width = GraphicsUtil.getRescaleIamgeWidth(Constants.HUD_GTantra.getFrameWidth(0), 200);
		} else if (identifier == 302) {
			width = Constants.HUD_GTantra.getFrameWidth(0);
		} else if (identifier == 303) {
			width = ((ERect) Util.findShape(CharacterSelectionMenu.getInstance().getModeEffectGroup(), 20)).getWidth();
		} else if (identifier == 304) {
			width = Constants.SCREEN_WIDTH;
		} else if (identifier == 305) {
			width = Constants.HUD_GTantra.getFrameWidth(Constants.HUD_XP_FRAME_ID);
		} else if (identifier == 306) {
			width = Constants.Img_BTN_BG.getWidth();
		}else if (identifier == 307) {
			width = Constants.Img_BTN_BG.getWidth();
		}else if(identifier==308){
		}else if(identifier== 309){
		}else if(identifier== 310) {
					width = GraphicsUtil.getRescaleIamgeWidth(Constants.HUD_GTantra.getFrameWidth(0), 200);
		}
		return width;
	}

}
