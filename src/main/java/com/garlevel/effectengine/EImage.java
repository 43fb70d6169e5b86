package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.ResourceManager;

/**
 * The ResourceManager image resource res with its top-left at the shape's place or, when frame is
 * not -1, that frame of GTantra resource res drawn at it.
 */
public class EImage extends EShape {

	int res;
	int frame = -1;

	void paint(Canvas g, int x, int y, Paint paint) {
		if (frame == -1)
			g.drawBitmap(ResourceManager.getInstance().getImageResource(res), x + this.x, y + this.y, paint);
		else
			ResourceManager.getInstance().getGTantraResource(res).DrawFrame(g, frame, x + this.x, y + this.y, 0, paint);
	}
}
