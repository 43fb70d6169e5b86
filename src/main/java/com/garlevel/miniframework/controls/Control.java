/*
 * The base of every item in a menu tree: position and size relative to the parent, visibility,
 * pressed state, and an optional layout and start animation. Containers and the loader read and
 * write the public fields directly, and the parent link turns getX and getY into screen positions.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.layout.Layout;

/**
 * Common base of everything a menu layout holds. x and y are relative to the parent container;
 * getX and getY give the position on screen, the same space as touches. paint draws with the
 * canvas already moved to the control's top-left corner.
 */
public abstract class Control {

	public int controlId;
	public int x, y, width, height;
	public boolean visible = true;
	/** true while a press that started on this control is held */
	public boolean selected;
	public Container parent;
	public Layout layout;
	public StartAnimation startAnimation;

	public abstract void paint(Canvas g, Paint paintObject);

	public int getId() {
		return controlId;
	}

	public int getX() {
		// A root at 0, a container at 100 and a child at 20 give 120.
		return parent == null ? x : parent.getX() + x;
	}

	public int getY() {
		return parent == null ? y : parent.getY() + y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * An invisible control neither paints nor takes taps, and neither do its children.
	 */
	public void setVisible(boolean visible) {
		// Only the flag changes: an invisible child still takes its width in a LinearLayout row.
		this.visible = visible;
	}

	/**
	 * Only containers have a layout; other controls return null.
	 */
	public Layout getLayout() {
		return layout;
	}

	/**
	 * null when the layout file gives the control no start animation.
	 */
	public StartAnimation getStartAnimation() {
		return startAnimation;
	}
}
