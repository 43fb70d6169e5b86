/*
 * Base for the game's screen logic: subclasses paint, update, take touch input per finger index
 * and react to showNotify and hideNotify, while DrawView attaches itself through setParent. The
 * Context is stored statically by whichever canvas was constructed last and is used by getWidth
 * and getHeight, which return the display's longer side as width and shorter side as height,
 * giving landscape values whatever the rotation.
 */
package com.garlevel.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Display;
import android.view.WindowManager;

import com.game.kungfucombat.KungFuCombatCanvas;

public abstract class GameCanvas {

	protected DrawView parentView;
	protected static Context context;

	public static Context getContext() {
		return context;
	}

	protected GameCanvas(Context context) {
		GameCanvas.context = context;
	}

	public abstract void hideNotify();
	
	public void accelorometerListener(int counter)
	{
		
	}

	public void setParent(DrawView parentView) {
		this.parentView = parentView;
	}

	public abstract void paint(Canvas g);

	public abstract void update();

	public abstract void showNotify();

	public static int getWidth() {
		WindowManager w = (WindowManager) GameCanvas.context
				.getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();

		return Math.max(d.getWidth(), d.getHeight());

	}

	public void shutDown() {
		GameCanvas.shutDown = true;
	}

	public static int getHeight() {
		WindowManager w = (WindowManager) GameCanvas.context
				.getSystemService(Context.WINDOW_SERVICE);
		Display d = w.getDefaultDisplay();
		return Math.min(d.getWidth(), d.getHeight());

	}

	/**
	 * Static, so a shutDown call on any instance is seen by all code reading this flag.
	 */
	public static boolean shutDown = false;
	public static final int FPS = 5;
	/**
	 * 200 is 1000 divided by FPS.
	 */
	public static final int WAIT_TIME = 200;

	public static GameCanvas getNewInstance(Context context) {
		return KungFuCombatCanvas.getInstance(context);
	}


	public abstract int getSplashScreenId();

	public abstract void pointerPressed(int x, int y, int fingerIndex);

	public abstract void pointerDragged(int x, int y, int fingerIndex);

	public abstract void pointerReleased(int x, int y, int fingerIndex);


}
