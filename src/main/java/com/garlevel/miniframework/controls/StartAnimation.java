/*
 * A frame counter that gives a shrinking offset, which Container.paint adds before painting the
 * control.
 */
package com.garlevel.miniframework.controls;

/**
 * Slides a control in from (dx, dy) pixels away to its place over a number of frames. It advances
 * one frame each time its control is painted, and Util.prepareDisplay restarts it.
 */
public class StartAnimation {

	private int dx, dy, frames, frame;

	public StartAnimation(int dx, int dy, int frames) {
		this.dx = dx;
		this.dy = dy;
		this.frames = frames;
	}

	public boolean isAnimationOver() {
		// frame stops at frames, so the animation stays over until reset.
		return frame >= frames;
	}

	public void reset() {
		frame = 0;
	}

	public void step() {
		if (frame < frames)
			frame++;
	}

	/** Offset to draw at this frame: the full dx at the start, 0 once over. */
	public int getOffsetX() {
		// dx 300 over 10 frames at frame 4 gives 300 * 6 / 10 = 180; frames is the divisor, so it
		// has to be at least 1.
		return dx * (frames - frame) / frames;
	}

	public int getOffsetY() {
		return dy * (frames - frame) / frames;
	}
}
