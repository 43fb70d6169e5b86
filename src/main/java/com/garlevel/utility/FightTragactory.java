/*
 * Moves an object from a start point to an end point along a straight ground track while its
 * height rises to a peak and falls back, all in fixed point with 14 fractional bits. init computes
 * per-step adders, update advances by a number of steps, and the getters convert back to pixels,
 * returning the end point and zero height once the path has fallen.
 */
package com.garlevel.utility;

public class FightTragactory {

	private int initialX;
	private int initialY;
	private int steps;
	private int finalX;
	private int finalY;

	private int xAdder;
	private int yAdder;
	private int currentX;
	private int currentY;

	private int heightAdderFirst;
	private int heightReducerFirst;
	private int heightAdderSecond;
	private int heightReducerSecond;
	private int currentHeightAdder;
	private int pointsForFirstHalf;
	private int pointsForSecondHalf;

	private int totalPoints;

	private int height;
	private int intialHeight;
	private int currentHeight;
	private boolean isOnHalf = false;
	private static final int FP = 14;

	private boolean inited = false;

	public boolean isInited() {
		return inited;
	}

	public void setInited(boolean inited) {
		this.inited = inited;
	}

	public void init(int intialX, int intialY, int finalX, int finalY,
			int iFinalHeight, int initialHeight) {
		inited = true;
		this.initialX = intialX;
		this.initialY = intialY;
		this.finalX = finalX;
		this.finalY = finalY;
		this.height = iFinalHeight;
		this.intialHeight = initialHeight;
		init();
	}

	public boolean hasFall() {
		if (steps >= totalPoints) {
			return true;
		}
		return false;
	}

	private int willFall(int by) {
		if (steps + by >= totalPoints) {
			return (steps + by) - totalPoints;
		}
		return -1;
	}

	private void init() {
		steps = 0;
		currentX = 0;
		currentY = 0;

		int xDiff = Math.abs(initialX - finalX);
		int yDiff = Math.abs(initialY - finalY);
		// One step per pixel of the longest axis or of the peak height; if all three are zero the
		// divisions below throw ArithmeticException. From (0,0) to (100,40) with peak 50,
		// totalPoints is 100 and xAdder is 16384, one pixel per step.
		totalPoints = Math.max(xDiff, yDiff);
		totalPoints = Math.max(totalPoints, height);
		xAdder = (xDiff << FP) / totalPoints;
		yAdder = (yDiff << FP) / totalPoints;

		if (finalX < initialX) {
			xAdder = -xAdder;
		}
		if (finalY < initialY) {
			yAdder = -yAdder;
		}

		// calculate for Y, adders for half of path
		pointsForFirstHalf = height == 0 ? 0 : (totalPoints >> 1)
				* (height - intialHeight) / height;
		// The rise takes a share of the first half in proportion to (peak minus start height) over
		// peak; starting at the peak leaves 0 rising points, so every step falls.
		pointsForSecondHalf = totalPoints - pointsForFirstHalf;

		// A linearly shrinking adder starting at 2*rise/n adds up to about the rise over n points.
		// A first half of one point or none has no steps to share the rise out over.
		heightAdderFirst = (((height - intialHeight) * 2) << FP)
				/ (pointsForFirstHalf == 1 ? 1 : pointsForFirstHalf - 1);
		heightReducerFirst = pointsForFirstHalf == 0 ? 0 : (heightAdderFirst) / pointsForFirstHalf;
		currentHeightAdder = heightAdderFirst;

		// calculate for second half
		heightAdderSecond = ((height * 2) << FP) / (pointsForSecondHalf == 1 ? 1 : pointsForSecondHalf - 1);
		// In the fall the adder restarts at 0 and grows by this reducer each step, so over n steps
		// the drop sums to about reducer times n(n-1)/2, which is about the peak height.
		heightReducerSecond = (heightAdderSecond) / pointsForSecondHalf;
		currentHeightAdder = heightAdderFirst;
		currentHeight = ((intialHeight) << FP);
		isOnHalf = false;
	}

	public void update(int by) {
		if (!hasFall()) {
			// moce ahead either by given value or set required value
			int willFall = willFall(by);
			// On the final update by becomes the overshoot steps + by - totalPoints, possibly 0,
			// and steps is then pinned to totalPoints so the getters return the end values.
			if (willFall != -1) {
				by = willFall;
			}
			currentX += xAdder * by;
			currentY += yAdder * by;

			if (isOnHalf) {
				currentHeight -= currentHeightAdder * by;
				currentHeightAdder += heightReducerSecond * by;
			} else {
				currentHeight += currentHeightAdder * by;
				currentHeightAdder -= heightReducerFirst * by;
			}
			steps += by;

			if (!isOnHalf && steps > pointsForFirstHalf) {
				isOnHalf = true;
				// Switches to the fall phase once past the first half, starting the descent from
				// rest.
				currentHeightAdder = 0;
			}

			// now check again
			if (willFall != -1) {
				steps = totalPoints;
			}
			hasFall();
		}
	}

	public int getShadowX() {
		return hasFall() ? finalX : getX();
	}

	public int getShadowY() {
		return hasFall() ? finalY : initialY + (currentY >> FP);
	}

	public int getCurrentHeight() {
		return hasFall() ? 0 : currentHeight >> FP;
	}

	public int getX() {
		return hasFall() ? finalX : initialX + (currentX >> FP);
	}

	public int getY() {
		// Height is subtracted from the ground-track y, so the object is drawn above its shadow.
		return hasFall() ? finalY
				: initialY + ((currentY - currentHeight) >> FP);
	}

	public boolean isOnHalf() {
		return this.isOnHalf;
	}

	public int getFinalX() {
		return finalX;
	}

	public int getFinalY() {
		return finalY;
	}
}
