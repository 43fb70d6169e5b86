/*
 * Holds the animations that ENUtil reads from one .clips file, together with the ImagePack whose
 * list positions their module numbers index into. ENAnimation.render receives the group to reach
 * those images, so setImagePack must run before any rendering.
 */
package com.garlevel.animlib;

import java.util.Vector;

/**
 * The animations of one .clips file, by index, drawn with the modules of its ImagePack.
 */
public class ENAnimationGroup {

	Vector<ENAnimation> animations = new Vector<ENAnimation>();
	ImagePack imagePack;

	public ENAnimation getAnimation(int id) {
		return animations.elementAt(id);
	}

	public void setImagePack(ImagePack imagePack) {
		this.imagePack = imagePack;
	}

	/**
	 * Scales every module offset by (100 + percent) / 100, as ImagePack.load scales the images.
	 * Clones made later share the scaled steps.
	 */
	public void port(int xPercent, int yPercent) {
		for (ENAnimation animation : animations) {
			for (int[] step : animation.steps) {
				for (int i = 1; i < step.length; i += 3) {
					// Integer division truncates toward zero: a dx of 25 with xPercent 50 becomes
					// 3750 / 100 = 37. Each call scales the already scaled values again.
					step[i + 1] = step[i + 1] * (100 + xPercent) / 100;
					step[i + 2] = step[i + 2] * (100 + yPercent) / 100;
				}
			}
		}
	}
}
