/*
 * Shared drawing helpers for the game canvas: one lazily created instance holds reusable Paint
 * objects, a pulsing yellow glow and full-screen or rectangle overlays, while static methods build
 * colour matrices. createTintingObjects must run before the glow methods or the hd and normal
 * getters, since those paints stay null until then. The overlay methods borrow the caller's Paint,
 * change its colour and alpha for one fill, and put back only the alpha.
 */
package com.garlevel.tint;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;

import com.garlevel.gtantra.GraphicsUtil;
import com.game.kungfucombat.Constants;

public class Tint {

	private static Tint instance;

	public static Tint getInstance() {
		if (instance == null) {
			instance = new Tint();
		}
		return instance; 
	}

	Paint hdPaint, normalPaint;

	public void createTintingObjects() {
		hdPaint = new Paint();
		hdPaint.setAntiAlias(true);
		hdPaint.setFilterBitmap(true);
		hdPaint.setDither(true);

		normalPaint = new Paint();
		normalPaint.setAntiAlias(true);
		normalPaint.setFilterBitmap(true);
		normalPaint.setDither(true);

		paintWithYellowGlowTint = new Paint();
		paintWithYellowGlowTint.setColor(Color.YELLOW);
		// Blur.OUTER draws the 25-pixel blur only outside the shape, so the yellow glow rings the
		// sprite without covering it.
		paintWithYellowGlowTint.setMaskFilter(new BlurMaskFilter(25f,
				Blur.OUTER));
	}

	/**
	 * Seventeen alpha steps rising from 100 to 255 and back down, giving one pulse of the glow per
	 * pass.
	 */
	public static int colorAlpha[] = { 100, 120, 140, 160, 180, 200, 220, 240,
		255, 240, 220, 200, 180, 160, 140, 120, 100, };

	private int glowBlinkCounter = 0;

	private Paint paintWithYellowGlowTint;

	public void resetPaintYellowGlow() {
		glowBlinkCounter = 0;

	}

	/**
	 * Each call draws the bitmap's alpha mask in yellow at the next alpha in colorAlpha and
	 * advances the counter, wrapping to 0 after the 17th entry, so calling once per frame pulses
	 * the glow; resetPaintYellowGlow restarts the pulse at alpha 100.
	 */
	public void PaintYellowGlow(Canvas g, Bitmap b, int x, int y, int w, int h, int anchor) {

		paintWithYellowGlowTint.setAlpha(colorAlpha[glowBlinkCounter]);
		GraphicsUtil.drawBitmap(g, b.extractAlpha(), x, y, anchor, paintWithYellowGlowTint);
		glowBlinkCounter++;
		if (glowBlinkCounter >= colorAlpha.length) {
			glowBlinkCounter = 0;
		}

	}

	public void PaintGlow(Canvas g, Bitmap b, int x, int y, int w, int h, int anchor) {

		paintWithYellowGlowTint.setAlpha(255);
		GraphicsUtil.drawBitmap(g, b.extractAlpha(), x, y, anchor, paintWithYellowGlowTint);
	}


	public Paint getHdPaint() {
		return hdPaint;
	}

	public Paint getNormalPaint() {
		return normalPaint;
	}

	public void paintAplha(Canvas g, int aplhaVal, Paint p) {

		int backup = p.getAlpha();
		// setColor also sets the alpha channel, so the alpha has to be set after it; only the
		// alpha is restored afterwards, and the Paint is left black.
		p.setColor(Color.BLACK);
		p.setAlpha(aplhaVal);

		GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, g, p);
		p.setAlpha(backup);
	}
	public void paintColorAplha(Canvas g, int color ,int aplhaVal, Paint p) {

		int backup = p.getAlpha();
		p.setColor(color);
		p.setAlpha(aplhaVal);

		GraphicsUtil.fillRect(0.0F, 0.0F, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, g, p);
		p.setAlpha(backup);
	}

	public void paintAplha(Canvas g, int aplhaVal, Paint p, int x, int y,
			int width, int height) {

		int backup = p.getAlpha();
		p.setColor(Color.BLACK);
		p.setAlpha(aplhaVal);
		GraphicsUtil.fillRect(x, y, width, height, g, p);
		p.setAlpha(backup);
	}
	public void paintAplha(Canvas g,int color, int aplhaVal, Paint p, int x, int y,
			int width, int height) {

		int backup = p.getAlpha();
		p.setColor(color);
		p.setAlpha(aplhaVal);
		GraphicsUtil.fillRect(x, y, width, height, g, p);
		p.setAlpha(backup);
	}

	public void paintRoundAplha(Canvas g, int aplhaVal, Paint p, int x, int y,
			int width, int height, boolean usewidth) {

		int backup = p.getAlpha();
		int round;
		if (usewidth) {
			// The corner radius is one eighth of the chosen side; a width of 200 gives a radius of
			// 25.
			round = width >> 3;
		} else {
			round = height >> 3;
		}
		p.setColor(Color.BLACK);
		p.setAlpha(aplhaVal);
		p.setStyle(Style.FILL);
		p.setAntiAlias(true);
		g.drawRoundRect(new RectF(x, y, x + width, y + height),
				round, round, p);

		// paint the round rect border
		p.setStyle(Style.STROKE);
		// The border is drawn fully opaque in black over the translucent fill; the Paint is left
		// in STROKE style with anti-aliasing on.
		p.setAlpha(255);
		g.drawRoundRect(new RectF(x, y, x + width, y + height),
				round, round, p);

		// reset alpha
		p.setAlpha(backup);
	}

	public Paint getPaintBlurObject() {

		Paint _paintSimple = new Paint();
		_paintSimple.setAntiAlias(true);
		_paintSimple.setDither(true);
		_paintSimple.setColor(Color.argb(100, 51, 153, 255));
		_paintSimple.setStrokeWidth(3);
		_paintSimple.setStyle(Paint.Style.STROKE);
		_paintSimple.setStrokeJoin(Paint.Join.ROUND);
		_paintSimple.setStrokeCap(Paint.Cap.ROUND);

		Paint _paintBlur = new Paint();
		// Copies the stroke settings from the plain paint, then adds a normal blur of radius 4,
		// giving a soft translucent blue line; a new Paint is built on every call.
		_paintBlur.set(_paintSimple);
		_paintBlur.setColor(Color.argb(100, 51, 153, 255));
		_paintBlur.setStrokeWidth(3);
		_paintBlur.setMaskFilter(new BlurMaskFilter(4, Blur.NORMAL));

		return _paintBlur;

	}

	public Paint getPaintNormal() {
		return paintNormal;
	}

	private Paint paintNormal = new Paint();

	public static ColorMatrix getGrayColorFilter(){
		ColorMatrix matrix = new ColorMatrix();
		
		float saturationScale = 0;
		matrix.setSaturation(saturationScale);
		// Brightness 0 returns without change, so the result is only the zero saturation, which
		// turns every colour grey.
		adjustBrightness(matrix,0);
		return matrix;
	}

	/**
	 * Adjusts the luminance of a ColorMatrix
	 * 
	 * @param cm
	 * @param value
	 */

	public static void adjustBrightness(ColorMatrix cm, float value) {
		value = cleanValue(value, 100);
		
		if (value == 0) {
			return;
		}

		// The fifth entry of each colour row is an offset, so value is added to red, green and
		// blue while alpha passes through; postConcat applies this after the matrix's existing
		// transform.
		float[] mat = new float[] { 1, 0, 0, 0, value, 0, 1, 0, 0, value, 0, 0,
				1, 0, value, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, };

		cm.postConcat(new ColorMatrix(mat));
	}

	/**
	 * Ensures value is within the range (-limit, +limit).
	 * @param p_val value want to clean
	 * @param p_limit should be a positive number representing the upper range
	 * @return
	 */
	protected static float cleanValue(float p_val, float p_limit)
	{       
	    // Clamps into the closed range from -limit to +limit; with limit 100, 150 becomes 100 and
	    // -150 becomes -100.
	    return Math.min(p_limit, Math.max(-p_limit, p_val));    
	}

}
