/*
 * Draws text with a typeface from assets, in a FontStyle chosen by index. setColor sets the
 * internal Paint's typeface and size, which also fixes the metrics used by the measuring methods.
 * drawString applies border, shadow and gradient on each call and clears shader and shadow
 * afterwards. drawPage wraps words using getStringWidth and draws each line through drawString.
 */
package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.garlevel.fontstyle.FontStyle;
import com.garlevel.fontstyle.FontStyleGenerator;

import java.util.ArrayList;

/**
 * Text in a font from assets, in one of FontStyleGenerator's styles at a time (setColor). Text is
 * drawn with the font's own Paint; the Paint the callers pass is not used. Positions are the
 * top-left of the text.
 */
public class GFont {

	/** normal and bold */
	private Typeface[] typefaces;
	private FontStyle style;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * style is the first style index, as for setColor.
	 */
	public GFont(int style, String fontFile, Context context) {
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontFile);
		// Positions 0 and 1 match FontStyle's font style values, which setColor uses to index this
		// array.
		typefaces = new Typeface[] { typeface, Typeface.create(typeface, Typeface.BOLD) };
		setColor(style);
	}

	/**
	 * Picks style index (0 to 24) of FontStyleGenerator: size, weight, colours, border, shadow.
	 */
	public void setColor(int index) {
		style = FontStyleGenerator.getInst().getFontStyle(index);
		paint.setTypeface(typefaces[style.getFontStyle()]);
		// The size is set here, so getFontHeight and getStringWidth follow the chosen style until
		// the next setColor.
		paint.setTextSize(style.getFontSize());
	}

	/**
	 * Draws s with its top-left at (x,y). anchor is always 0 in the game and is not used.
	 */
	public void drawString(Canvas g, String s, int x, int y, int anchor, Paint p) {
		// ascent is negative, so subtracting it puts the baseline one ascent below y and the top
		// of the text at y.
		float baseline = y - paint.ascent();
		if (style.isUseShadow()) {
			// With a border, the shadow is drawn on the border pass and cleared before the fill,
			// so it is cast once.
			paint.setShadowLayer(style.getShadowRadious(), style.getShadowDx(), style.getShadowDy(), style.getShadowColor());
		}
		if (style.isEnableBorder()) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(style.getStrokeSize() * 2);
			paint.setStrokeJoin(style.isRoundJoint() ? Paint.Join.ROUND : Paint.Join.MITER);
			paint.setColor(style.getBorderColor());
			g.drawText(s, x, baseline, paint);
			paint.clearShadowLayer();
			// The paint is switched back to fill for the text pass and stays in FILL for later
			// calls.
			paint.setStyle(Paint.Style.FILL);
		}
		paint.setColor(style.getFontColor());
		if (style.isUseGradient()) {
			// A vertical gradient runs from the text top over one font height, clamped beyond that
			// range.
			paint.setShader(new LinearGradient(0, y, 0, y + getFontHeight(), style.getFontColor(), style
					.getGradientEndColor(), Shader.TileMode.CLAMP));
		}
		g.drawText(s, x, baseline, paint);
		paint.setShader(null);
		paint.clearShadowLayer();
	}

	/**
	 * Draws text in the box x, y, w, h, broken into lines at spaces where a line would be wider
	 * than w. anchor 256 centres the lines vertically in the box (else they start at its top);
	 * anchor + 16 centres each line across the box, + 1 starts it at the left edge and + 2 ends
	 * it at the right edge. So 272 centres the text, 257 aligns it left and 258 right.
	 */
	public void drawPage(Canvas g, String text, int x, int y, int w, int h, int anchor, Paint p) {
		ArrayList<String> lines = new ArrayList<String>();
		String line = "";
		for (String word : text.split(" ")) {
			// The width check applies only to a non-empty line, so a single word wider than w
			// still gets a line of its own.
			if (line.length() > 0 && getStringWidth(line + " " + word) > w) {
				lines.add(line);
				line = word;
			} else {
				line = line.length() > 0 ? line + " " + word : word;
			}
		}
		lines.add(line);
		int top = (anchor & 256) != 0 ? y + ((h - lines.size() * getFontHeight()) >> 1) : y;
		for (String s : lines) {
			int left = x;
			// 16 is tested before 2, so an anchor with both bits set centres the line.
			if ((anchor & 16) != 0) {
				left = x + ((w - getStringWidth(s)) >> 1);
			} else if ((anchor & 2) != 0) {
				left = x + w - getStringWidth(s);
			}
			drawString(g, s, left, top, 0, p);
			top += getFontHeight();
		}
	}

	public int getStringWidth(String s) {
		// Rounded up so that wrapping never under-counts a fractional width.
		return (int) Math.ceil(paint.measureText(s));
	}

	/**
	 * One line of text: the font height.
	 */
	public int getStringHeight(String s) {
		return getFontHeight();
	}

	public int getFontHeight() {
		// descent minus ascent gives the full line height from the top of the ascent to the bottom
		// of the descent, rounded up.
		return (int) Math.ceil(paint.descent() - paint.ascent());
	}
}
