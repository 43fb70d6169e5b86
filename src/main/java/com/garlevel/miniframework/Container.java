/*
 * A control that owns an ordered list of children and paints them in list order, each with the
 * canvas moved to its position plus any start animation offset. Hit testing walks the list
 * backwards and descends into child containers, converting the point into each one's coordinates.
 * addChild sets the parent link that getX, getY and setWidthWeight depend on.
 */
package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.Control;
import com.garlevel.miniframework.controls.StartAnimation;
import com.garlevel.miniframework.layout.Layout;

import java.util.Vector;

/**
 * Holds child controls in paint order; later children are drawn over earlier ones and take taps
 * first. A colour other than 0 fills the container's box behind its children.
 */
public class Container extends Control {

	public Vector<Control> children = new Vector<Control>();
	private int color;

	public Container(Layout layout, int color) {
		this.layout = layout;
		this.color = color;
	}

	public void addChild(Control child) {
		// The parent link must be set here because Control.getX and getY sum positions along it.
		child.parent = this;
		children.addElement(child);
	}

	public void removeChildren(Control child) {
		// This only takes the child out of the list; the child's parent field still points here.
		children.removeElement(child);
	}

	/**
	 * The container takes weight percent of its parent's width, shrinking or growing about its
	 * centre.
	 */
	public void setWidthWeight(int weight) {
		// Needs a parent. With a parent 1000 wide, width 1000, x 0 and weight 80, newWidth is 800
		// and x moves right by 100, keeping the centre; the children are not moved.
		int newWidth = parent.width * weight / 100;
		x += (width - newWidth) >> 1;
		width = newWidth;
	}

	public void paint(Canvas g, Paint paintObject) {
		if (color != 0) {
			int oldColor = paintObject.getColor();
			paintObject.setColor(color);
			// Drawn at 0, 0 since the canvas is already at this container's corner, with a fixed
			// corner radius of 20 whatever the size; the old colour is put back before the
			// children paint.
			g.drawRoundRect(0, 0, width, height, 20, 20, paintObject);
			paintObject.setColor(oldColor);
		}
		for (int i = 0; i < children.size(); i++) {
			Control child = children.elementAt(i);
			if (child.visible) {
				// save and restore keep each child's translations from reaching the next sibling.
				g.save();
				StartAnimation anim = child.startAnimation;
				if (anim != null) {
					// The offset is read before step, so the first paint after a reset draws at
					// the full offset.
					g.translate(anim.getOffsetX(), anim.getOffsetY());
					anim.step();
				}
				g.translate(child.x, child.y);
				child.paint(g, paintObject);
				g.restore();
			}
		}
	}

	/**
	 * The topmost visible control under (x, y), in this container's coordinates, that is not a
	 * container; null if there is none.
	 */
	Control getControlAt(int x, int y) {
		// Walking backwards finds the child painted last, the one on top, first.
		for (int i = children.size() - 1; i >= 0; i--) {
			Control child = children.elementAt(i);
			// Uses resting positions: a child still sliding in is hit where it will end up, not
			// where it is drawn.
			if (child.visible && Util.isInRect(child.x, child.y, child.width, child.height, x, y)) {
				if (!(child instanceof Container))
					return child;
				// A hit container with no control under the point falls through to the children
				// beneath it.
				Control inner = ((Container) child).getControlAt(x - child.x, y - child.y);
				if (inner != null)
					return inner;
			}
		}
		return null;
	}
}
