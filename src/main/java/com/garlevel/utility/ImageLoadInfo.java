/*
 * Holds one asset bitmap. loadImage decodes the named file from the game activity's assets into
 * the field, and clear drops it, so isNull tells whether a load is still needed. The size getters
 * read the loaded bitmap, so they need a load that succeeded first.
 */
package com.garlevel.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * A bitmap from the assets, decoded by loadImage and dropped by clear. The art is authored for
 * the 1280x800 screen, so images are used at their own size: the type (5 for full-screen
 * backdrops, 0 otherwise) and the splash's flag change nothing here.
 */
public class ImageLoadInfo {

	private final String fileName;
	private Bitmap image;

	public ImageLoadInfo(String fileName, byte type) {
		this.fileName = fileName;
	}

	public ImageLoadInfo(String fileName, byte type, boolean flag) {
		this(fileName, type);
	}

	public void loadImage() {
		try (InputStream in = GameActivity.getInstance().getAssets().open(fileName)) {
			// A failed open is only printed and leaves image unchanged, so after a failed first
			// load isNull stays true. decodeStream returns null for data it cannot decode.
			image = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only drops the reference: a menu may still hold the bitmap as an image resource.
	 */
	public void clear() {
		image = null;
	}

	public boolean isNull() {
		return image == null;
	}

	public Bitmap getImage() {
		return image;
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}
}
