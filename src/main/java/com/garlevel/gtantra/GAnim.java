/*
 * Keeps a step index and a time counter inside one animation row of a GTantra, which is read
 * directly as frame, dx, duration triples. It draws the current step's frame through that GTantra.
 * Several GAnims on one GTantra share its data but each keeps its own position.
 */
package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Plays one animation of a GTantra step by step, one call of Update (or render) per game frame.
 * render first moves the animation on and then draws the step it has reached, so after a reset
 * the first render shows step 0. The loop flag of Update and render makes the animation start over
 * after its last step; without it the animation stops on its last step and is over once that step
 * has been shown for its whole duration, until reset.
 */
public class GAnim {

	private GTantra gTantra;
	/** frame, dx, duration of each step */
	private int[] steps;
	/**
	 * Index of the current triple, not an offset into the array.
	 */
	private int step;
	/**
	 * Game frames the current step has shown beyond its first.
	 */
	private int time;
	/**
	 * Lets the first Update after a reset show step 0 without counting time.
	 */
	private boolean started;
	private boolean over;

	public GAnim(GTantra gTantra, int animId) {
		this.gTantra = gTantra;
		this.steps = gTantra.anims[animId];
	}

	public void Update(boolean loop) {
		if (over) {
			return;
		}
		if (!started) {
			started = true;
		} else if (++time >= steps[step * 3 + 2]) {
			time = 0;
			// Past the last triple, the step wraps to 0.
			step = (step + 1) * 3 < steps.length ? step + 1 : 0;
		}
		// over is true only on the last triple, at its final game frame, when loop is false. Later
		// Updates then return early.
		over = !loop && (step + 1) * 3 == steps.length && time == steps[step * 3 + 2] - 1;
	}

	public void render(Canvas g, int x, int y, int flag, boolean loop, Paint paint) {
		Update(loop);
		gTantra.DrawFrame(g, getCurrentFrame(), x, y, flag, paint);
	}

	/**
	 * When rescale is set, percent scales about (x, y), so 50 draws at half size.
	 */
	public void render(Canvas g, int x, int y, int flag, boolean loop, Paint paint, boolean rescale, int percent) {
		Update(loop);
		gTantra.DrawFrame(g, getCurrentFrame(), x, y, flag, rescale, percent, paint);
	}

	public void reset() {
		step = 0;
		time = 0;
		started = false;
		over = false;
	}

	public boolean isAnimationOver() {
		return over;
	}

	/**
	 * True from the first Update after a reset until the animation is over.
	 */
	public boolean isAnimRendering() {
		return started && !over;
	}

	/**
	 * Frame id shown by the current step.
	 */
	public int getCurrentFrame() {
		return steps[step * 3];
	}

	/**
	 * Position of the current step in the animation, from 0.
	 */
	public int getCurrentFrameIndex() {
		return step;
	}

	/**
	 * Returns the same value as getCurrentFrameIndex.
	 */
	public int getAnimationCurrentCycle() {
		return step;
	}

	/**
	 * The DX of step cycle.
	 */
	public int getAnimationFrameX(int cycle) {
		// cycle is a step index, not a frame id.
		return steps[cycle * 3 + 1];
	}

	public int getCurrentFrameMinimumX() {
		return gTantra.getFrameMinimumX(getCurrentFrame());
	}

	/**
	 * flag is always 0 in the game and is not used.
	 */
	public int getCurrentFrameMinimumX(int flag) {
		return getCurrentFrameMinimumX();
	}

	public int getCurrentFrameWidth() {
		return gTantra.getFrameWidth(getCurrentFrame());
	}

	/**
	 * Width of the frame of step index.
	 */
	public int getFrameWidth(int index) {
		return gTantra.getFrameWidth(steps[index * 3]);
	}

	public int getFrameHeight(int index) {
		return gTantra.getFrameHeight(steps[index * 3]);
	}
}
