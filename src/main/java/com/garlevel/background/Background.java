/*
 * Picks, draws and frees the fight backdrop from Constants.IngameBG. Because bgId starts at -1,
 * setBgID has to run before load, paint or unload touch the array. Then load sets the shared
 * BGLayer bounds and places the fighters, paint draws the image each frame, and unload clears it.
 */
package com.garlevel.background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatEngine;

/**
 * The fight's backdrop: one image of Constants.IngameBG, drawn centred on the screen, which is the
 * whole arena.
 */
public class Background {

	private int bgId = -1;
	private BGLayer bGLayer = new BGLayer();

	/**
	 * Each new fight takes the next backdrop in turn: bg1, bg2, bg3, bg1 and so on.
	 */
	public void setBgID() {
		// Starting from -1, the first call selects index 0.
		bgId = (bgId + 1) % Constants.IngameBG.length;
	}

	/**
	 * Runs after both fighters are loaded. Sets the arena bounds and puts the fighters at their
	 * start places, the hero at the left end and the opponent at the right (later rounds are placed
	 * again by KungFuCombatEngine.setDefaultValue). The wall padding (40 at 1280) stays under half a
	 * fighter's width, so the AI, which counts itself cornered within a body width of an end, can
	 * still be cornered.
	 */
	public void load() {
		// The image is loaded only when its slot is empty, so loading the same backdrop again
		// reuses the decoded image.
		if (Constants.IngameBG[bgId].isNull())
			Constants.IngameBG[bgId].loadImage();
		BGLayer.imageStartX = 0;
		BGLayer.imageLastX = Constants.SCREEN_WIDTH;
		BGLayer.maxVirtaulScreenWidth = Constants.SCREEN_WIDTH;
		BGLayer.WallPaddingX = Constants.SCREEN_WIDTH >> 5;
		// Places the fighters only after the arena bounds above have been set.
		KungFuCombatEngine.getInstance().setDefaultValue();
	}

	/**
	 * Nothing moves: the camera stays at 0.
	 */
	public void update() {
	}

	public void paint(Canvas g, Paint paint) {
		Bitmap image = Constants.IngameBG[bgId].getImage();
		// Example: a 1400-wide image on a 1280 screen gets x = (1280 - 1400) >> 1 = -60, so 60
		// pixels are cut off on each side.
		g.drawBitmap(image, (Constants.SCREEN_WIDTH - image.getWidth()) >> 1,
				(Constants.SCREEN_HEIGHT - image.getHeight()) >> 1, paint);
	}

	public void unload() {
		// Frees only the current backdrop. The next setBgID then moves to the following index.
		Constants.IngameBG[bgId].clear();
	}

	public BGLayer getbGLayer() {
		return bGLayer;
	}
}
