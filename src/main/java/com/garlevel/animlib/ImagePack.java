/*
 * Reads a .modules list and, for each asset name, decodes the PNG, scales it, and appends it. A
 * module's position in the list is the number that ENAnimation steps use for it.
 */
package com.garlevel.animlib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garlevel.utility.GameActivity;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * The module images of one .clips file, read from its .modules file: UTF-8 text, one PNG asset
 * name a line (module 0 first); empty lines and lines starting with '#' are skipped.
 */
public class ImagePack {

	/**
	 * Screen scale in percent against the 1280x800 art; 100 draws it as made. Callers pass
	 * perY - 100 to load and port.
	 */
	public static float perY = 100;

	private Vector<Bitmap> images = new Vector<Bitmap>();

	/**
	 * Loads every module and scales it by (100 + percent) / 100 on each axis.
	 */
	public void load(byte[] data, int xPercent, int yPercent) {
		for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#"))
				continue;
			// The asset is read through the running GameActivity instance. For a missing asset
			// getFileByteData returns null, and png.length then throws.
			byte[] png = ENUtil.getFileByteData(line, GameActivity.getInstance());
			Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
			// Example: a 64x40 image with xPercent 25 and yPercent 0 becomes 64*125/100 = 80 wide
			// and stays 40 high, with bilinear filtering on.
			images.addElement(Bitmap.createScaledBitmap(image, image.getWidth() * (100 + xPercent) / 100,
					image.getHeight() * (100 + yPercent) / 100, true));
		}
	}

	/**
	 * Reached by ENAnimation through the group. An id past the end of the list makes
	 * Vector.elementAt throw ArrayIndexOutOfBoundsException.
	 */
	Bitmap getImage(int id) {
		return images.elementAt(id);
	}
}
