/*
 * A layout control for one menu item: painting is handed to the WinMenu singleton with this
 * control's id and identifier, and the preferred size is picked by identifier from FONT_IMPACT
 * text metrics, the hero size rescaled with 200, an HUD_GTantra frame, or a button or share image.
 * Pointer presses and releases do nothing.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatEngine;

public class WinMenuCustomControl extends CustomControl {

	public int identifier;
	public boolean isControlSelected;
	public int id;

	/**
	 * Both values are stored unchanged; identifier selects the size branch below, and both are
	 * passed to paintItem.
	 */
	public WinMenuCustomControl(int id,int Identifire) {
		this.id = id;
		this.identifier = Identifire;
	}

	@Override
	public void callpointerPressed(int x, int y) {
	}

	@Override
	public void callpointerRealease(int x, int y) {
	}

	@Override
	public void paint(Canvas graphics, Paint paint) {
		// Draws from the control's own origin with its preferred size, so paintItem fills exactly
		// the box the layout measured.
		WinMenu.getInstance().paintItem(graphics, id, identifier, 0, 0,getPreferredWidth(), getPreferredHeight(), paint);
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredHeight() {

		// both title words share the height of "Lose"
		if (identifier == 601||identifier ==  602) {
			// The color is set on the shared static font before measuring, so this call also
			// leaves that color on the font for later users.
			Constants.FONT_IMPACT.setColor(14);
			return Constants.FONT_IMPACT.getStringHeight("Lose");
		} else if (identifier == 603) {
			return GraphicsUtil.getRescaleIamgeHeight(KungFuCombatEngine.getInstance().getHero().getHeight(),
					200);
		} else if (identifier == 604) {
			return Constants.HUD_GTantra.getFrameHeight(Constants.HUD_XP_FRAME_ID);
		} else if (identifier == 605) {
			return Constants.Img_BTN_BG.getHeight();
		} else if (identifier == 606) {
			Constants.FONT_IMPACT.setColor(14);
			// The sample text height minus 10 scaled by Y_SCALE, making this row shorter than its
			// text.
			return Constants.FONT_IMPACT.getStringHeight("Xp Gained : 0000")
					- Util.getScaleValue(10, Constants.Y_SCALE);
		} else if (identifier == 607) {
			return Constants.Img_FB_SHARE.getHeight();
		}

		// Unmatched identifiers get a one-pixel size rather than zero.
		return 1;
	}

	@Override
	public int getPreferredWidth() {
		if (identifier == 601) {
			Constants.FONT_IMPACT.setColor(14);
			return Constants.FONT_IMPACT.getStringWidth("You");
		} else if (identifier == 602) {
			Constants.FONT_IMPACT.setColor(14);
			return Constants.FONT_IMPACT.getStringWidth("Lose");
		} else if (identifier == 603) {
			return GraphicsUtil.getRescaleIamgeWidth(KungFuCombatEngine.getInstance().getHero().getWidth(),
					200);
		} else if (identifier == 604) {
			return Constants.HUD_GTantra.getFrameWidth(Constants.HUD_XP_FRAME_ID);
		} else if (identifier == 605) {
			return Constants.Img_BTN_BG.getWidth();
		} else if (identifier == 606) {
			Constants.FONT_IMPACT.setColor(17);
			// A fixed sample string is measured, so the width does not change with the value later
			// drawn.
			return Constants.FONT_IMPACT.getStringWidth("Xp Gained : 0000");
		} else if (identifier == 607) {
			return Constants.Img_FB_SHARE.getWidth();
		}

		return 1;
	}

}
