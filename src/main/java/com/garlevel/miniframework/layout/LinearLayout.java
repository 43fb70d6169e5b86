/*
 * A row layout that recomputes every child's x and y from the widths and heights already set, so
 * it runs after measuring.
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.controls.Control;

/**
 * Places the children in one row, padding pixels apart, with the row centred in the container and
 * each child centred vertically.
 */
public class LinearLayout extends Layout {

	private int padding;

	public LinearLayout(int padding) {
		this.padding = padding;
	}

	public void setPadding(int padding) {
		this.padding = padding;
	}

	public void layout(Container container) {
		// Starting at -padding leaves n - 1 gaps: children 200 and 300 wide with padding 50 make a
		// row 550 wide.
		int rowWidth = -padding;
		for (int i = 0; i < container.children.size(); i++)
			rowWidth += container.children.elementAt(i).width + padding;
		// In a container 1000 wide that row starts at 225, putting the children at 225 and 475; a
		// row wider than the container starts below 0 and overflows both sides.
		int x = (container.width - rowWidth) >> 1;
		for (int i = 0; i < container.children.size(); i++) {
			Control child = container.children.elementAt(i);
			child.x = x;
			child.y = (container.height - child.height) >> 1;
			x += child.width + padding;
		}
		// Runs after placing, so the child containers lay out at their new positions.
		super.layout(container);
	}
}
