/*
 * Plays a .clips animation by counting render calls. Each call walks the steps, subtracting their
 * durations until the current time frame falls inside one. It then draws that step's modules from
 * the group's ImagePack and advances the counter. A step that shows nothing still uses up its time
 * frames.
 */
package com.garlevel.animlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

/**
 * One animation of a .clips file (format: ENUtil). Each render call draws the current time frame
 * and moves on to the next. With loop it starts again after its last time frame; without, it is
 * then over: it draws nothing more, tells its listener, and getCurrentTimeFrame stays at its
 * length. Clones share the steps and keep their own time.
 */
public class ENAnimation {

	// one step each: its time frames, then module, dx, dy for every module it draws
	Vector<int[]> steps = new Vector<int[]>();
	/**
	 * Sum of the step durations. ENUtil.loadAnimationGroup adds to it as each step is read, and
	 * render compares the counter against it.
	 */
	int length;

	private int timeFrame;
	private boolean animOver;
	private ENAnimListener listener;

	/**
	 * The copy starts at time frame 0, not over, and with no listener. Because the steps array is
	 * shared, a later port on the group moves both copies.
	 */
	public ENAnimation clone() {
		ENAnimation animation = new ENAnimation();
		animation.steps = steps;
		animation.length = length;
		return animation;
	}

	/**
	 * Draws each module of the current step centred at (x + dx, y + dy).
	 */
	public void render(Canvas g, int x, int y, ENAnimationGroup group, Paint paint, boolean loop) {
		if (animOver)
			return;
		int time = timeFrame;
		for (int[] step : steps) {
			// Example: with steps of 2 and 3 time frames at time frame 3, 3 is not below 2, so 2
			// is subtracted and the remaining 1 falls inside the second step.
			if (time < step[0]) {
				for (int i = 1; i < step.length; i += 3) {
					Bitmap image = group.imagePack.getImage(step[i]);
					g.drawBitmap(image, x + step[i + 1] - (image.getWidth() >> 1),
							y + step[i + 2] - (image.getHeight() >> 1), paint);
				}
				break;
			}
			time -= step[0];
		}
		timeFrame++;
		// An animation with no steps has length 0, so the first call either loops or ends at once.
		if (timeFrame >= length) {
			if (loop) {
				timeFrame = 0;
			} else {
				animOver = true;
				if (listener != null)
					listener.animationOver(this);
			}
		}
	}

	public void reset() {
		timeFrame = 0;
		animOver = false;
	}

	public boolean isAnimOver() {
		return animOver;
	}

	/**
	 * The number of time frames rendered since the start or the last loop.
	 */
	public int getCurrentTimeFrame() {
		return timeFrame;
	}

	public void setListener(ENAnimListener listener) {
		this.listener = listener;
	}
}
