/*
 * An effect shape for a filled box or oval. EffectLayer.setBgColorCustom can change its colour at
 * run time, and the getters expose its box.
 */
package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A filled rectangle or oval. A colour of 0 draws nothing, so the code can read the box alone.
 */
public class ERect extends EShape {

	int width;
	int height;
	int color;
	boolean oval;

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	void paint(Canvas g, int x, int y, Paint paint) {
		// The caller's Paint colour is saved and restored, so shapes drawn later and the caller
		// keep their own colour.
		int oldColor = paint.getColor();
		paint.setColor(color);
		if (oval)
			g.drawOval(x + this.x, y + this.y, x + this.x + width, y + this.y + height, paint);
		else
			g.drawRect(x + this.x, y + this.y, x + this.x + width, y + this.y + height, paint);
		paint.setColor(oldColor);
	}
}
