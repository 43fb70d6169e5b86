/*
 * Builds an EffectGroup from .effect text in one pass, keeping track of the current effect and
 * layer that shape lines are added to. Image and frame resources are fetched from the
 * ResourceManager while parsing, so those resources must already be available there. findShape
 * later looks shapes up by id across the whole group.
 */
package com.garlevel.effectengine;

import com.garlevel.miniframework.ResourceManager;

import java.nio.charset.StandardCharsets;

/**
 * Loads .effect files and finds their shapes. An .effect file is UTF-8 text, one item a line;
 * empty lines and lines starting with '#' are skipped:
 * <pre>
 * effect n                                 starts the next effect (numbered from 0 in file order),
 *                                          n time frames long
 * layer                                    starts the next layer of the current effect (from 0)
 * rect id x y w h argb [from to]           a filled rectangle (an ERect), argb in hex
 * oval id x y w h argb [from to]           a filled oval in that box (an ERect)
 * image id x y res [from to]               image resource res, top-left at (x, y)
 * frame id x y res f [from to]             frame f of GTantra resource res, drawn at (x, y)
 * (the resources are taken from the ResourceManager as the file loads)
 * </pre>
 * x and y are relative to the point the effect is painted at. A shape shows in time frames from
 * to to (both counted from 0; all of them when left out). Shape ids are unique in a file, as
 * findShape searches the whole group.
 */
public class Util {

	/**
	 * Searches effects, then layers, then shapes in file order and returns the first shape with
	 * the id, or null if none has it.
	 */
	public static EShape findShape(EffectGroup group, int shapeId) {
		for (Effect effect : group.effects) {
			for (EffectLayer layer : effect.layers) {
				for (EShape shape : layer.shapes) {
					if (shape.id == shapeId)
						return shape;
				}
			}
		}
		return null;
	}

	/**
	 * The two flags (false at every caller) change nothing in this format.
	 */
	public static EffectGroup loadEffect(byte[] data, boolean flag1, boolean flag2) {
		EffectGroup group = new EffectGroup();
		Effect effect = null;
		EffectLayer layer = null;
		// A trailing \r left by CRLF line ends is removed by trim.
		for (String line : new String(data, StandardCharsets.UTF_8).split("\n")) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#"))
				continue;
			String[] words = line.split("\\s+");
			EShape shape;
			int next;
			// effect and layer lines only change the current target and skip the shared shape code
			// below.
			if (words[0].equals("effect")) {
				effect = new Effect();
				effect.length = Integer.parseInt(words[1]);
				group.effects.addElement(effect);
				continue;
			} else if (words[0].equals("layer")) {
				layer = new EffectLayer();
				// A layer line needs an earlier effect line, because effect is null until one is
				// read.
				effect.layers.addElement(layer);
				continue;
			} else if (words[0].equals("rect") || words[0].equals("oval")) {
				ERect rect = new ERect();
				rect.width = Integer.parseInt(words[4]);
				rect.height = Integer.parseInt(words[5]);
				// The value is parsed as a long so that 8 hex digits with an alpha of 80 or more
				// are accepted. The cast keeps the low 32 bits, which gives a negative int.
				rect.color = (int) Long.parseLong(words[6], 16);
				rect.oval = words[0].equals("oval");
				shape = rect;
				next = 7;
			} else {
				EImage image = new EImage();
				int res = Integer.parseInt(words[4]);
				next = 5;
				if (words[0].equals("frame")) {
					image.gTantra = ResourceManager.getInstance().getGTantraResource(res);
					// A frame line has one extra field, so next moves on to 6 and the optional
					// range starts after it.
					image.frame = Integer.parseInt(words[next++]);
				} else {
					image.image = ResourceManager.getInstance().getImageResource(res);
				}
				shape = image;
			}
			shape.id = Integer.parseInt(words[1]);
			shape.x = Integer.parseInt(words[2]);
			shape.y = Integer.parseInt(words[3]);
			// The range is read only as a pair, so a from value without a to makes words[next + 1]
			// throw ArrayIndexOutOfBoundsException.
			if (words.length > next) {
				shape.from = Integer.parseInt(words[next]);
				shape.to = Integer.parseInt(words[next + 1]);
			}
			// A shape line needs an earlier layer line, because layer is null until one is read.
			layer.shapes.addElement(shape);
		}
		return group;
	}
}
