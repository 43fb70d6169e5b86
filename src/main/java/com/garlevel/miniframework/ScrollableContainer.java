/*
 * The root container of a loaded menu: it turns press and release pairs into tap events and
 * delivers queued events to its EventManager before each paint.
 */
package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.Control;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.layout.Layout;

/**
 * The root of a menu layout, covering the screen from (0, 0). It routes touches to its controls
 * and reports a tap as event 4: the press and the release both on the same control. The event is
 * queued and handed to the EventManager at the start of the next paintUI, so handlers run inside
 * the frame's paint. A tap outside every control reports nothing.
 */
public class ScrollableContainer extends Container {

	private EventManager eventManager;
	private Control pressed;

	public ScrollableContainer(Layout layout, int color) {
		super(layout, color);
	}

	public void setEventManager(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	public void paintUI(Canvas g, Paint paintObject) {
		// Dispatch comes first, so changes a handler makes, such as new text or hidden controls,
		// show in this same frame.
		EventQueue.getInstance().dispatch(this, eventManager);
		paint(g, paintObject);
	}

	public void pointerPressed(int x, int y) {
		// Touch points are used as this container's own coordinates, so the root's x and y count
		// as 0, and paintUI does not translate by them either.
		pressed = getControlAt(x, y);
		if (pressed != null) {
			pressed.selected = true;
			if (pressed instanceof CustomControl)
				((CustomControl) pressed).callpointerPressed(x, y);
		}
	}

	public void pointerDragged(int x, int y) {
	}

	public void pointerReleased(int x, int y) {
		if (pressed != null) {
			pressed.selected = false;
			if (pressed instanceof CustomControl)
				((CustomControl) pressed).callpointerRealease(x, y);
			// Hit-tested again at release, so the same control must still be visible and under the
			// point; a press dragged off and released elsewhere only clears selected.
			if (getControlAt(x, y) == pressed)
				EventQueue.getInstance().addEvent(new Event(4, pressed, this));
			// Cleared so a release with no press reports nothing.
			pressed = null;
		}
	}
}
