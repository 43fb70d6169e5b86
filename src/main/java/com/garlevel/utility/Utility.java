/*
 * Integer maths in whole degrees and fixed-point results, with the point-in-rectangle test passed
 * on to Util.
 */
package com.garlevel.utility;

/**
 * Fixed-point helpers for the path classes. sin and cos take whole degrees and return the value
 * times 65536 (1 << 16), read from MathUtility's quarter-wave table.
 */
public class Utility {

	public static int approx_distance(int dx, int dy) {
		// Squares in double, so large differences cannot overflow int, then truncates the exact
		// length: (3, 4) gives 5, and (1, 1) gives 1.
		return (int) Math.sqrt((double) dx * dx + (double) dy * dy);
	}

	/**
	 * Whether the point (px, py) lies in the rectangle x, y, w, h.
	 */
	public static boolean checkCollision(int x, int y, int w, int h, int px, int py) {
		return Util.isInRect(x, y, w, h, px, py);
	}

	public static int sin(int angle) {
		// Folds any angle into 0 to 359: -90 becomes 270.
		angle %= 360;
		if (angle < 0) {
			angle += 360;
		}
		int[] table = MathUtility.Table_Sin_Cos;
		// The table covers 0 to 90, so each quadrant is mirrored onto it: 150 reads entry 30, 200
		// reads entry 20 negated, and 300 reads entry 60 negated.
		if (angle <= 90) {
			return table[angle];
		} else if (angle <= 180) {
			return table[180 - angle];
		} else if (angle <= 270) {
			return -table[angle - 180];
		}
		return -table[360 - angle];
	}

	public static int cos(int angle) {
		// cos 0 reads sin 90, the table's entry 90, which is 65536.
		return sin(angle + 90);
	}
}
