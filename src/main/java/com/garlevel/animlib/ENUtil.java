/*
 * Parses .clips text into an ENAnimationGroup in one pass, tracking the animation that later step
 * lines append to. It also passes asset reads through to GTantra. The images are not part of the
 * result and are attached afterwards with setImagePack.
 */
package com.garlevel.animlib;

import android.content.Context;

import com.garlevel.gtantra.GTantra;

import java.nio.charset.StandardCharsets;

/**
 * Reads assets and .clips files. A .clips file is UTF-8 text, one item a line; empty lines and
 * lines starting with '#' are skipped:
 * <pre>
 * anim [any words]            starts the next animation; they are numbered from 0 in file order
 * n m dx dy [m dx dy ...]     a step of the current animation, shown for n time frames (one per
 *                             render call): module m of the .modules file centred at (dx, dy)
 *                             from the render point, then each further module over it in order
 * </pre>
 * A step of n alone shows nothing for n time frames.
 */
public class ENUtil {

	/**
	 * The bytes of asset name (a leading '/' is dropped), or null if there is no such asset.
	 */
	public static byte[] getFileByteData(String name, Context context) {
		return GTantra.getFileByteData(name, context);
	}

	public static ENAnimationGroup loadAnimationGroup(byte[] data) {
		ENAnimationGroup group = new ENAnimationGroup();
		ENAnimation animation = null;
		// Text with CRLF line ends leaves a trailing \r on each line, which trim removes.
		for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#"))
				continue;
			// Any line that begins with these four letters counts as a new animation, and the rest
			// of the line is ignored.
			if (line.startsWith("anim")) {
				animation = new ENAnimation();
				group.animations.addElement(animation);
			} else {
				// A step line needs an earlier anim line, because animation is null until one is
				// read. A word that is not an integer makes parseInt throw NumberFormatException.
				String[] words = line.split("\\s+");
				int[] step = new int[words.length];
				for (int i = 0; i < words.length; i++)
					step[i] = Integer.parseInt(words[i]);
				animation.steps.addElement(step);
				// Keeps the running total that render uses to detect the end of the animation.
				animation.length += step[0];
			}
		}
		return group;
	}
}
