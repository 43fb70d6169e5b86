/*
 * Builds one GAnim for each animation a GTantra has, so they all share its data while keeping
 * separate positions. reset rewinds every one of them.
 */
package com.garlevel.gtantra;

/**
 * One GAnim for every animation id of a GTantra; ids the file does not have stay null.
 */
public class GAnimGroup {

	private GAnim[] anims;

	public GAnimGroup(GTantra gTantra) {
		anims = new GAnim[gTantra.anims.length];
		for (int i = 0; i < anims.length; i++) {
			if (gTantra.anims[i] != null) {
				anims[i] = new GAnim(gTantra, i);
			}
		}
	}

	public GAnim getAnim(int animId) {
		return anims[animId];
	}

	/**
	 * animId must be below the GTantra's animation count that was fixed at construction, or the
	 * array store throws.
	 */
	public void setAnim(GAnim anim, int animId) {
		anims[animId] = anim;
	}

	public void reset() {
		for (GAnim anim : anims) {
			if (anim != null) {
				anim.reset();
			}
		}
	}
}
