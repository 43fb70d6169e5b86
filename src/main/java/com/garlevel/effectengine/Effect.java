/*
 * Advances one time frame per paint call and has each layer draw the shapes visible at that time
 * frame. All drawing happens inside a saved canvas state that is rotated and scaled about points
 * derived from the paint position.
 */
package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

/**
 * One effect of an .effect file (format: Util): layers drawn in order, lasting length time frames,
 * one per paint call. With loop it starts again after its last time frame; without, it is then
 * over and keeps showing its last time frame. Clones share the layers and keep their own time.
 */
public class Effect {

	Vector<EffectLayer> layers = new Vector<EffectLayer>();
	/**
	 * Starts at 1 so that an effect never loaded still has one time frame. Util.loadEffect
	 * overwrites it.
	 */
	int length = 1;

	private int time;
	private boolean effectOver;

	public Effect clone() {
		Effect effect = new Effect();
		effect.layers = layers;
		effect.length = length;
		return effect;
	}

	public Vector<EffectLayer> getEffectLayers() {
		return layers;
	}

	public boolean isEffectOver() {
		return effectOver;
	}

	public void reset() {
		time = 0;
		effectOver = false;
	}

	public void paint(Canvas g, int x, int y, boolean loop, int angle, Paint paint) {
		paint(g, x, y, loop, angle, 0, 0, 0, paint);
	}

	/**
	 * Paints the effect at (x, y), turned by angle degrees clockwise about (x + pivotX, y + pivotY)
	 * and scaled about (x, y) by (100 + scale) / 100.
	 */
	public void paint(Canvas g, int x, int y, boolean loop, int angle, int pivotX, int pivotY, int scale,
			Paint paint) {
		// save and restore keep the rotation and scale from carrying over into later drawing on g.
		g.save();
		g.rotate(angle, x + pivotX, y + pivotY);
		// A scale of 0 draws at full size, and -50 draws at half size.
		g.scale((100 + scale) / 100f, (100 + scale) / 100f, x, y);
		for (EffectLayer layer : layers)
			layer.paint(g, x, y, time, paint);
		g.restore();
		// Example: with length 3, calls paint times 0, 1 and 2. After 2 the time either wraps to 0
		// or the effect is marked over with time left at 2, so that time frame keeps repeating.
		if (time < length - 1)
			time++;
		else if (loop)
			time = 0;
		else
			effectOver = true;
	}
}
