/*
 * Canvas drawing helpers: bitmaps drawn as they are or rescaled by a percent, and plain, rounded,
 * gradient and outlined rectangles. Every method draws through the caller's Paint and changes its
 * state, and the outline methods set the style back to FILL on the way out. The colour, alpha and
 * stroke width that the outline methods set stay on the Paint afterwards. The rounded shapes and
 * the rescaled bitmap share one static RectF.
 */
package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Drawing helpers. Rectangles are x, y, width, height unless a method says otherwise, and fills
 * use the colour the caller set on the Paint.
 */
public class GraphicsUtil {

	/**
	 * Reused by every call that needs a rectangle, so its contents hold only until the next such
	 * call, and calls have to come from one thread at a time.
	 */
	private static RectF rect = new RectF();

	/**
	 * Draws b with its top-left at (x,y). anchor is always 0 in the game and is not used.
	 */
	public static void drawBitmap(Canvas g, Bitmap b, int x, int y, int anchor, Paint p) {
		g.drawBitmap(b, x, y, p);
	}

	/**
	 * Draws b at percent of its size with its top-left at (x,y); the drawn size is
	 * getRescaleIamgeWidth/Height of the bitmap's size.
	 */
	public static void paintRescaleImage(Canvas g, Bitmap b, int x, int y, int percent, Paint p) {
		// A 200 x 100 bitmap at percent 150 is drawn into a 300 x 150 box; null as the source
		// rectangle draws the whole bitmap.
		rect.set(x, y, x + getRescaleIamgeWidth(b.getWidth(), percent), y + getRescaleIamgeHeight(b.getHeight(), percent));
		g.drawBitmap(b, null, rect, p);
	}

	public static int getRescaleIamgeWidth(int width, int percent) {
		// Multiplies before dividing, and integer division truncates: width 33 at 50 percent gives
		// 16.
		return width * percent / 100;
	}

	public static int getRescaleIamgeHeight(int height, int percent) {
		return height * percent / 100;
	}

	public static void fillRect(int x, int y, int w, int h, Canvas g, Paint p) {
		fillRect((float) x, (float) y, w, h, g, p);
	}

	public static void fillRect(float x, float y, int w, int h, Canvas g, Paint p) {
		// The style is set on every call because the caller's Paint may still be in STROKE.
		p.setStyle(Paint.Style.FILL);
		g.drawRect(x, y, x + w, y + h, p);
	}

	/**
	 * Corner radius is a quarter of the shorter side.
	 */
	public static void fillRoundRect(int x, int y, int w, int h, Canvas g, Paint p) {
		p.setStyle(Paint.Style.FILL);
		rect.set(x, y, x + w, y + h);
		// A 120 x 40 box gets corner radius 40 >> 2 = 10.
		g.drawRoundRect(rect, Math.min(w, h) >> 2, Math.min(w, h) >> 2, p);
	}

	/**
	 * Fills with colors spread evenly from the top edge to the bottom edge.
	 */
	public static void fillGradientRect(int x, int y, int w, int h, Canvas g, Paint p, int[] colors) {
		// Both x coordinates are 0, so the colour changes only with y, and CLAMP repeats the end
		// colours beyond the box; LinearGradient needs at least two colours.
		p.setShader(new LinearGradient(0, y, 0, y + h, colors, null, Shader.TileMode.CLAMP));
		fillRect(x, y, w, h, g, p);
		// Clearing the shader lets later fills on this Paint use its plain colour again.
		p.setShader(null);
	}

	public static void fillGradientRoundRect(int x, int y, int w, int h, Canvas g, Paint p, int[] colors) {
		p.setShader(new LinearGradient(0, y, 0, y + h, colors, null, Shader.TileMode.CLAMP));
		fillRoundRect(x, y, w, h, g, p);
		p.setShader(null);
	}

	/**
	 * Outline thickness pixels wide of the rectangle from corner (x1,y1) to corner (x2,y2).
	 */
	public static void drawRectthick(Canvas g, int x1, int y1, int x2, int y2, int color, int thickness, Paint p) {
		p.setColor(color);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(thickness);
		// Unlike the x, y, w, h of the other methods, these are two absolute corners; the stroke
		// is centred on the edges, so half the thickness lies outside them.
		g.drawRect(x1, y1, x2, y2, p);
		// Only the style is put back; the colour and stroke width set above stay on the Paint.
		p.setStyle(Paint.Style.FILL);
	}

	/**
	 * Outline of the fillRoundRect shape in color, with alpha (0 to 255) applied over it.
	 */
	public static void drawRoundBorder(Canvas g, int x, int y, int w, int h, int alpha, int color, int thickness, Paint p) {
		p.setColor(color);
		// setColor also took the alpha from color's top byte, and this replaces it, so alpha 128
		// draws an opaque colour at half opacity; the Paint keeps that alpha afterwards.
		p.setAlpha(alpha);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(thickness);
		rect.set(x, y, x + w, y + h);
		g.drawRoundRect(rect, Math.min(w, h) >> 2, Math.min(w, h) >> 2, p);
		p.setStyle(Paint.Style.FILL);
	}
}
