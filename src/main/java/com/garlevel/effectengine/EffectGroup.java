/*
 * The effects of one file in load order, fetched by index.
 */
package com.garlevel.effectengine;

import java.util.Vector;

/**
 * The effects of one .effect file, by index.
 */
public class EffectGroup {

	Vector<Effect> effects = new Vector<Effect>();

	public Effect getEffect(int id) {
		return effects.elementAt(id);
	}
}
