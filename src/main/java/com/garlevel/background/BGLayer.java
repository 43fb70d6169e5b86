/*
 * Describes the fixed arena layer: static bounds that every reader shares and Background.load
 * writes, a zoom that stays at 1, and a dimming helper.
 */
package com.garlevel.background;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The arena's layer. The static bounds are set by Background.load: the arena spans the screen,
 * and fighters are held WallPaddingX inside its ends.
 */
public class BGLayer {

	public static int imageStartX;
	public static int imageLastX;
	public static int maxVirtaulScreenWidth;
	/**
	 * The screen width shifted right by 5, which is division by 32 with truncation.
	 */
	public static int WallPaddingX;

	/**
	 * The scene's zoom about the screen centre: the arena never zooms.
	 */
	public float getCurrentPercentage() {
		return 1f;
	}

	/**
	 * Dims everything drawn so far with black of the given alpha.
	 */
	public void paintAplha(Canvas g, int alpha, Paint paint) {
		// The paint argument is not used. drawARGB fills the canvas's whole current clip.
		g.drawARGB(alpha, 0, 0, 0);
	}
}
