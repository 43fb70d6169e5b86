/*
 * Gives the horizontal camera offset as a constant 0, for code that converts world x into paint x.
 */
package com.garlevel.background;

/**
 * The horizontal camera. The arena is the screen itself (see Background), so it never moves and
 * world x is paint x.
 */
public class Camera {

	public int getCamX() {
		return 0;
	}
}
