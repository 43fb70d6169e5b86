/*
 * Called once per queued event from ScrollableContainer.paintUI, before the container paints.
 */
package com.garlevel.miniframework;

/**
 * A menu's handler for the events of its container.
 */
public interface EventManager {
	public void event(Event event);
}
