/*
 * One control event, tagged with the container that raised it so that EventQueue.dispatch hands it
 * only to that container's manager.
 */
package com.garlevel.miniframework;

import com.garlevel.miniframework.controls.Control;

/**
 * A control's report to its menu. Id 4 is a tap (see ScrollableContainer).
 */
public class Event {

	private int eventId;
	private Control source;
	ScrollableContainer container;

	public Event(int eventId, Control source, ScrollableContainer container) {
		this.eventId = eventId;
		this.source = source;
		this.container = container;
	}

	public int getEventId() {
		return eventId;
	}

	public Control getSource() {
		return source;
	}
}
