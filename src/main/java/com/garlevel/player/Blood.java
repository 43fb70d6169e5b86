/*
 * Plays a one-shot blood animation at a fixed point. The constructor registers this object as the
 * animation's listener. paint draws the animation on each frame until the animation reports that
 * it has ended. After that, isOver returns true so the owner knows it can discard the object.
 */
package com.garlevel.player;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimListener;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.tint.Tint;
import com.game.kungfucombat.Constants;

public class Blood implements ENAnimListener {

	private ENAnimation bloodEffect;

	private int bloodX;
	private int bloodY;

	private boolean bloodEffectOver = false;

	public Blood(int bloodX, int bloodY, ENAnimation effect) {

		this.bloodX = bloodX;
		this.bloodY = bloodY;

		this.bloodEffect = effect;
		// Without this registration animationOver is never called, so paint would keep drawing and
		// isOver would stay false forever.
		this.bloodEffect.setListener(this);

	}

	/**
	 * The supplied Paint is ignored; drawing always uses the shared normal paint and the blast
	 * animation group.
	 */
	public void paint(Canvas g, Paint paintObject) {
		if (bloodEffect != null && !bloodEffectOver) {
			bloodEffect.render(g, this.bloodX, this.bloodY,
					Constants.blastAnimgroup, Tint.getInstance().getNormalPaint(), false);
		}
	}

	/**
	 * @return the bloodX
	 */
	public int getBloodX() {
		return bloodX;
	}

	/**
	 * @param bloodX
	 *            the bloodX to set
	 */
	public void setBloodX(int bloodX) {
		this.bloodX = bloodX;
	}

	/**
	 * @return the bloodY
	 */
	public int getBloodY() {
		return bloodY;
	}

	/**
	 * @param bloodY
	 *            the bloodY to set
	 */
	public void setBloodY(int bloodY) {
		this.bloodY = bloodY;
	}

	public boolean isOver() {
		return bloodEffectOver;
	}

	@Override
	public void animationOver(ENAnimation animation) {
		// Only the first end notice matters; once set, the flag is never cleared, so a finished
		// Blood cannot be replayed.
		if (!bloodEffectOver) {
			bloodEffectOver = true;
		}

	}

}
