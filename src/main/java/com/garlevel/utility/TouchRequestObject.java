/*
 * Mutable holder of one touch's position and packed event type. The setters fill it and the
 * getters read it back, with no checks on any value.
 */
package com.garlevel.utility;

/**
 * One touch for TouchRequestQueue. The event type is DrawView's packed value: the kind of touch
 * in the low byte and the finger above it.
 */
public class TouchRequestObject {

	private int x;
	private int y;
	private int eventType;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}
}
