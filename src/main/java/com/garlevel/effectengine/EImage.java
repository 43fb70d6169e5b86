/*
 * An effect shape that draws either a plain bitmap or one frame of a GTantra at its offset from
 * the effect's paint point. Util.loadEffect fills exactly one of the two sources.
 */
package com.garlevel.effectengine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;

/**
 * An image resource with its top-left at the shape's place or, when frame is not -1, that frame of
 * a GTantra resource drawn at it; both are taken from the ResourceManager when the effect loads.
 */
public class EImage extends EShape {

	Bitmap image;
	GTantra gTantra;
	int frame = -1;

	void paint(Canvas g, int x, int y, Paint paint) {
		// A frame of -1 selects the bitmap. Any other value is a frame id, drawn with flag 0.
		if (frame == -1)
			g.drawBitmap(image, x + this.x, y + this.y, paint);
		else
			gTantra.DrawFrame(g, frame, x + this.x, y + this.y, 0, paint);
	}
}
