/*
 * A single shared list of events from every container, drained one container at a time during that
 * container's paint; events of other containers stay queued.
 */
package com.garlevel.miniframework;

import java.util.Vector;

/**
 * Events waiting for the next paint of their container. reset drops them all; the canvas does so
 * on every press, so a tap never acts on a screen other than the one it was made on.
 */
public class EventQueue {

	private static EventQueue instance;
	private Vector<Event> events = new Vector<Event>();

	public static EventQueue getInstance() {
		if (instance == null) {
			instance = new EventQueue();
		}
		return instance;
	}

	public void addEvent(Event event) {
		events.addElement(event);
	}

	public void reset() {
		events.removeAllElements();
	}

	void dispatch(ScrollableContainer container, EventManager eventManager) {
		// i advances only when an event is kept, since removing one shifts the next into slot i;
		// an event that a handler adds for this container is delivered in the same pass.
		for (int i = 0; i < events.size();) {
			Event event = events.elementAt(i);
			if (event.container == container) {
				// Removed before the handler runs, so a reset inside the handler leaves the loop
				// nothing more to deliver.
				events.removeElementAt(i);
				eventManager.event(event);
			} else {
				i++;
			}
		}
	}
}
