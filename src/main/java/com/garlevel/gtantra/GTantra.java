/*
 * Parses .GT text in two passes. The first pass finds the highest id of each record kind so that
 * arrays can be indexed by id. The second pass fills modules, frames, collision rects and
 * animations. Frame bounding boxes are computed afterwards for the width, height and minimum x
 * queries. DrawFrame copies each module rectangle of the single sheet image, and GAnim reads the
 * animation rows directly.
 */
package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garlevel.utility.GameActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Sprite sheet: modules (rectangles of one PNG), frames built from modules, collision rects per
 * frame and animations. Loaded from a .GT file: UTF-8 text, one record per line. Empty lines and
 * lines starting with '#' are skipped. Numbers are decimal pixels at the 1280x800 screen. An ID
 * field may be a range "a-b", which applies the line to every id in it; a later line for the
 * same id replaces the earlier one.
 *
 *   image NAME                   PNG in assets holding every module
 *   module ID X Y W H            rectangle of the image
 *   frame ID M X Y [M X Y ...]   modules drawn in order, top-left at (X,Y) from the frame origin
 *   rect ID I X Y W H            collision rect I (0 to 7) of frame ID, from the frame origin
 *   anim ID F DX T [F DX T ...]  steps: frame F shown for T game frames. DX is the sideways move
 *                                of each of those game frames; the game reads it with
 *                                GAnim.getAnimationFrameX and it is not drawn. The animation is
 *                                over once its last step has been shown for T game frames.
 *
 * Frame width and height are those of the box around its modules. A rect never given is 0,0,0,0.
 */
public class GTantra {

	private Bitmap image;
	private int[][] modules;
	private int[][] frames;
	private int[][] rects;
	/** per frame: minimum x, minimum y, maximum x, maximum y of its modules */
	private int[][] bounds;
	/**
	 * Visible within the package so GAnim and GAnimGroup can read the triples. Ids that were never
	 * given, or were filtered out, stay null.
	 */
	int[][] anims;

	/**
	 * Reused by every DrawFrame call so that no Rect is allocated per module.
	 */
	private Rect src = new Rect();
	private Rect dst = new Rect();

	/**
	 * Asset bytes of name; a leading '/' is ignored. null when the asset cannot be read.
	 */
	public static byte[] getFileByteData(String name, Context context) {
		try {
			InputStream in = context.getAssets().open(name.startsWith("/") ? name.substring(1) : name);
			byte[] data = in.readAllBytes();
			in.close();
			return data;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The boolean is always false in the game and is not used.
	 */
	public void Load(byte[] data, boolean unused) {
		load(data, null);
	}

	/**
	 * Loads as Load does but keeps only the animations in animIds, under their own ids.
	 */
	public void LoadAnimations(byte[] data, boolean unused, int[] animIds) {
		load(data, animIds);
	}

	private void load(byte[] data, int[] animIds) {
		ArrayList<String[]> lines = new ArrayList<String[]>();
		// Highest id plus 1 for module, frame, rect and anim, in kind order.
		int[] counts = new int[4];
		for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#")) {
				continue;
			}
			String[] words = line.split("\\s+");
			lines.add(words);
			int kind = kind(words[0]);
			if (kind >= 0) {
				// For a range a-b only b counts, so a line such as frame 3-5 makes room for at
				// least 6 frames.
				counts[kind] = Math.max(counts[kind], last(words[1]) + 1);
			}
		}
		modules = new int[counts[0]][];
		// Frames are sized by both frame and rect ids, so a rect for a frame that has no frame
		// line still has a row. Such frames stay empty arrays rather than null.
		frames = new int[Math.max(counts[1], counts[2])][0];
		// Eight rects of four ints each per frame.
		rects = new int[frames.length][32];
		anims = new int[counts[3]][];
		for (String[] words : lines) {
			if (words[0].equals("image")) {
				// The image line may appear anywhere, because modules use the image only when
				// drawing.
				byte[] png = getFileByteData(words[1], GameActivity.getInstance());
				image = BitmapFactory.decodeByteArray(png, 0, png.length);
				continue;
			}
			// values leaves out the keyword and the id field.
			int[] values = new int[words.length - 2];
			for (int i = 0; i < values.length; i++) {
				values[i] = Integer.parseInt(words[i + 2]);
			}
			int first = Integer.parseInt(words[1].split("-")[0]);
			for (int id = first; id <= last(words[1]); id++) {
				switch (kind(words[0])) {
				case 0:
					// For a range, every id in it shares the same values array.
					modules[id] = values;
					break;
				case 1:
					frames[id] = values;
					break;
				case 2:
					// values[0] is the rect index, and its four numbers go to slots index*4
					// onward, so index 2 fills slots 8 to 11. An index of 8 or more overflows the
					// 32-int row and throws.
					System.arraycopy(values, 1, rects[id], values[0] * 4, 4);
					break;
				case 3:
					// Animations outside animIds stay null, and GAnimGroup skips them.
					if (animIds == null || contains(animIds, id)) {
						anims[id] = values;
					}
					break;
				}
			}
		}
		// Bounds are computed only after every line has been read, so frame lines may come before
		// the module lines they use.
		bounds = new int[frames.length][4];
		for (int f = 0; f < frames.length; f++) {
			int[] b = bounds[f];
			for (int i = 0; i < frames[f].length; i += 3) {
				// A frame that uses a module id never defined finds null here and throws.
				int[] m = modules[frames[f][i]];
				int x = frames[f][i + 1];
				int y = frames[f][i + 2];
				// The first module seeds the box. Example: modules at x 0 width 10 and x -4 width
				// 6 give a minimum of -4 and a maximum of 10, so the width is 14. A frame with no
				// modules keeps 0,0,0,0.
				b[0] = i == 0 ? x : Math.min(b[0], x);
				b[1] = i == 0 ? y : Math.min(b[1], y);
				b[2] = i == 0 ? x + m[2] : Math.max(b[2], x + m[2]);
				b[3] = i == 0 ? y + m[3] : Math.max(b[3], y + m[3]);
			}
		}
	}

	/** 0 module, 1 frame, 2 rect, 3 anim, -1 image */
	private static int kind(String word) {
		// Any other word, image included, gives -1 and is skipped when counting.
		return Arrays.asList("module", "frame", "rect", "anim").indexOf(word);
	}

	private static int last(String ids) {
		String[] s = ids.split("-");
		// A single id such as 7 is its own last id.
		return Integer.parseInt(s[s.length - 1]);
	}

	private static boolean contains(int[] ids, int id) {
		for (int i : ids) {
			if (i == id) {
				return true;
			}
		}
		return false;
	}

	public void unload() {
		// After unload, the drawing and size methods fail with NullPointerException until Load
		// runs again.
		image = null;
		modules = null;
		frames = null;
		rects = null;
		bounds = null;
		anims = null;
	}

	/**
	 * Draws frame with its origin at (x,y). flag is always 0 in the game and is not used.
	 */
	public void DrawFrame(Canvas g, int frame, int x, int y, int flag, Paint paint) {
		for (int i = 0; i < frames[frame].length; i += 3) {
			int[] m = modules[frames[frame][i]];
			// src selects the module on the sheet and dst places it at the same size, so no
			// scaling happens here.
			src.set(m[0], m[1], m[0] + m[2], m[1] + m[3]);
			dst.set(x + frames[frame][i + 1], y + frames[frame][i + 2], x + frames[frame][i + 1] + m[2], y
					+ frames[frame][i + 2] + m[3]);
			g.drawBitmap(image, src, dst, paint);
		}
	}

	/**
	 * When rescale is set the frame is drawn at percent of its size, scaled about its origin
	 * (x,y).
	 */
	public void DrawFrame(Canvas g, int frame, int x, int y, int flag, boolean rescale, int percent, Paint paint) {
		g.save();
		if (rescale) {
			// Scaling about (x, y) keeps the frame origin in place, so percent 200 doubles the
			// size around it.
			g.scale(percent / 100f, percent / 100f, x, y);
		}
		DrawFrame(g, frame, x, y, flag, paint);
		g.restore();
	}

	public int getFrameWidth(int frame) {
		return bounds[frame][2] - bounds[frame][0];
	}

	public int getFrameHeight(int frame) {
		return bounds[frame][3] - bounds[frame][1];
	}

	int getFrameMinimumX(int frame) {
		return bounds[frame][0];
	}

	/**
	 * out gets x, y, w, h of collision rect index of frame, relative to the frame origin.
	 */
	public void getCollisionRect(int frame, int[] out, int index) {
		// out must hold at least 4 ints, and index must be 0 to 7.
		System.arraycopy(rects[frame], index * 4, out, 0, 4);
	}

	/**
	 * A new bitmap holding module's rectangle of the image.
	 */
	public Bitmap getModuleImage(int module) {
		// The result is at the sheet's own resolution, with no scaling.
		return Bitmap.createBitmap(image, modules[module][0], modules[module][1], modules[module][2], modules[module][3]);
	}
}
