/*
 * Static helpers for angles, points on a circle, random numbers, percent scaling, and point and
 * rectangle tests, all on int screen coordinates. The point-in-circle test is handed on to
 * MathUtility.
 */
package com.garlevel.utility;

import com.garlevel.animlib.util.Point;

import java.util.Random;

/**
 * Angles are whole degrees in screen coordinates (y grows downwards): 0 points right, 90 down,
 * 180 left and 270 up. Rectangles are x, y, width, height. A random number's upper bound is never
 * returned.
 */
public class Util {

	/**
	 * The game runs in landscape, so touches and screen sides are never swapped.
	 */
	public static boolean isPortraitMode = false;

	private static final Random random = new Random();

	/**
	 * Direction from (x1, y1) towards (x2, y2), 0 to 359.
	 */
	public static int getAngle(int x1, int y1, int x2, int y2) {
		// atan2 gives -180 to 180 degrees, and the cast truncates toward zero. Negative results
		// are shifted up: a target straight above (dx 0, dy -10) gives -90, which becomes 270.
		int angle = (int) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
		return angle < 0 ? angle + 360 : angle;
	}

	public static Point getCircleBorderPointOnAngle(int cx, int cy, int radius, int angle) {
		Point point = new Point();
		// Uses the same convention as getAngle: angle 90 with radius 10 around (0, 0) gives about
		// (0, 10), below the centre.
		point.setX((float) (cx + radius * Math.cos(Math.toRadians(angle))));
		point.setY((float) (cy + radius * Math.sin(Math.toRadians(angle))));
		return point;
	}

	/**
	 * 0 to max - 1.
	 */
	public static int getRandom(int max) {
		// nextInt throws for a max of 0 or below.
		return random.nextInt(max);
	}

	/**
	 * min to max - 1 (Player uses the result as an index below max).
	 */
	public static int getRandomNumber(int min, int max) {
		// min 2 and max 5 give 2, 3 or 4. max equal to min throws, because the bound is 0.
		return min + random.nextInt(max - min);
	}

	public static long getRandomNumber(long min, long max) {
		// nextDouble stays below 1, so the truncated result stays below max: min 0 and max 10 give
		// 0 to 9.
		return min + (long) (random.nextDouble() * (max - min));
	}

	/**
	 * Adds percent of value: scale 150 turns 10 into 25. The scales (Constants.X_SCALE, Y_SCALE)
	 * are the percent by which the screen exceeds the master size.
	 */
	public static int getScaleValue(int value, int percent) {
		// The product is taken before the division, which then truncates: value 3 with percent 50
		// gives 3 + 150 / 100 = 4.
		return value + value * percent / 100;
	}

	public static boolean isCollisionCircleWithPoint(int cx, int cy, int radius, int px, int py) {
		return MathUtility.isCollisionCircleWithPoint(cx, cy, radius, px, py);
	}

	public static boolean isInRect(int x, int y, int w, int h, int px, int py) {
		// Left and top edges are inside, right and bottom edges outside: x 0 with width 10 holds
		// px 0 to 9.
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	public static boolean isRectCollision(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		// Rectangles whose edges only touch do not collide: one at x 0 with width 10 and one at x
		// 10 do not overlap.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}
}
