/*
 * A Runnable that keeps reposting itself to the view's message queue, invalidating the view once
 * on each run.
 */
package com.garlevel.utility;

/**
 * The frame loop: runs on the view's own (UI) thread and asks the view for a redraw every
 * GameCanvas.WAIT_TIME ms until stopped. The canvas does all per-frame work inside paint, so one
 * redraw is one game frame.
 */
public class GameThread implements Runnable {

	/**
	 * Copied once, when the class loads.
	 */
	public static int FPS = GameCanvas.FPS;

	private final DrawView view;
	private boolean running = true;

	public GameThread(DrawView view) {
		this.view = view;
	}

	public void start() {
		view.post(this);
	}

	@Override
	public void run() {
		if (running && !GameCanvas.shutDown) {
			view.invalidate();
			// Reposted only while running, so a stop or GameCanvas.shutDown ends the loop at the
			// next run.
			view.postDelayed(this, GameCanvas.WAIT_TIME);
		}
	}

	public void stopThread() {
		running = false;
		// removeCallbacks drops a run that is already waiting, so no redraw follows the stop.
		view.removeCallbacks(this);
	}
}
