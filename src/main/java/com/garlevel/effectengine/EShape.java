/*
 * Base of the effect shapes: an id, an offset and a visible range of time frames, which
 * EffectLayer checks before it calls paint.
 */
package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A shape of an effect layer, placed relative to the point the effect is painted at, and shown in
 * time frames from..to.
 */
public abstract class EShape {

	int id;
	int x;
	int y;
	int from;
	/**
	 * With this default, a shape that has no range in the file is shown at every time frame.
	 */
	int to = Integer.MAX_VALUE;

	abstract void paint(Canvas g, int x, int y, Paint paint);
}
