package com.garlevel.utility;

/**
 * The frame loop: asks the view for a redraw every GameCanvas.WAIT_TIME ms until stopped. The
 * canvas does all per-frame work inside paint, so one redraw is one game frame.
 */
public class GameThread extends Thread {

	public static int FPS = GameCanvas.FPS;

	private final DrawView view;
	private volatile boolean running = true;

	public GameThread(DrawView view) {
		this.view = view;
	}

	@Override
	public void run() {
		while (running && !GameCanvas.shutDown) {
			view.postInvalidate();
			try {
				sleep(GameCanvas.WAIT_TIME);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public void stopThread() {
		running = false;
		interrupt();
	}
}
