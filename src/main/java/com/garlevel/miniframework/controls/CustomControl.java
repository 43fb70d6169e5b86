/*
 * The base for controls that the layout file names by class: each subclass supplies its own size,
 * paint, touch callbacks and class code.
 */
package com.garlevel.miniframework.controls;

/**
 * A control that draws itself. The layout file names the subclass; the loader creates it with its
 * (int id, int identifier) constructor and sizes it from getPreferredWidth and getPreferredHeight.
 * The container calls callpointerPressed when a press lands on it and callpointerRealease when that
 * press ends, with the touch point on screen.
 */
public abstract class CustomControl extends Control {

	public abstract int getPreferredWidth();

	public abstract int getPreferredHeight();

	/**
	 * Only the control hit by the press gets these, and the release call comes even when the
	 * finger lifts somewhere else.
	 */
	public abstract void callpointerPressed(int x, int y);

	public abstract void callpointerRealease(int x, int y);

	public abstract int getClassCode();
}
