/*
 * The default layout: it leaves positions alone and only passes layout down to the child
 * containers.
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.controls.Control;

/**
 * Keeps every child where the layout file put it, then lays out the child containers.
 */
public class Layout {

	public void layout(Container container) {
		for (int i = 0; i < container.children.size(); i++) {
			Control child = container.children.elementAt(i);
			if (child instanceof Container)
				child.layout.layout((Container) child);
		}
	}
}
