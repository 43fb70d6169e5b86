/*
 * One layer of an Effect. paint draws every shape whose from..to range contains the given time,
 * and the colour of a rectangle can be changed by id.
 */
package com.garlevel.effectengine;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

/**
 * One layer of an Effect: its shapes, drawn in order.
 */
public class EffectLayer {

	Vector<EShape> shapes = new Vector<EShape>();

	/**
	 * Sets the fill colour of rectangle shapeId of this layer. Clones of the effect share it.
	 */
	public void setBgColorCustom(int argb, int shapeId) {
		for (EShape shape : shapes) {
			if (shape.id == shapeId)
				((ERect) shape).color = argb;
		}
	}

	void paint(Canvas g, int x, int y, int time, Paint paint) {
		for (EShape shape : shapes) {
			if (time >= shape.from && time <= shape.to)
				shape.paint(g, x, y, paint);
		}
	}
}
