/*
 * A shared table of up to eight fonts, images and GTantras, filled by index before a loader runs
 * and read back by the same index while it builds; a slot never set reads as null. Controls keep
 * the object they were given, so overwriting or clearing a slot later changes nothing already
 * built.
 */
package com.garlevel.miniframework;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;

import java.util.Arrays;

/**
 * Numbered fonts, images and GTantras that a loader reads while it builds something (a menu
 * layout, an effect). Slots 0 to 7; clear() empties them all.
 */
public class ResourceManager {

	private static ResourceManager instance;

	private GFont[] fonts = new GFont[8];
	private Bitmap[] images = new Bitmap[8];
	private GTantra[] gTantras = new GTantra[8];

	public static ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	public void setFontResource(int index, GFont font) {
		// index must be 0 to 7; any other value throws ArrayIndexOutOfBoundsException.
		fonts[index] = font;
	}

	public void setImageResource(int index, Bitmap image) {
		images[index] = image;
	}

	public void setGTantraResource(int index, GTantra gTantra) {
		gTantras[index] = gTantra;
	}

	public GFont getFontResource(int index) {
		return fonts[index];
	}

	public Bitmap getImageResource(int index) {
		return images[index];
	}

	public GTantra getGTantraResource(int index) {
		return gTantras[index];
	}

	public void clear() {
		// Drops only this table's references; objects handed out earlier stay with their holders.
		Arrays.fill(fonts, null);
		Arrays.fill(images, null);
		Arrays.fill(gTantras, null);
	}
}
