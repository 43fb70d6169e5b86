/*
 * A TextControl whose box comes from the layout file rather than from its text.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;

/**
 * Text wrapped and centred in the box the layout file gives; the box keeps its size.
 */
public class MultilineTextControl extends TextControl {

	public MultilineTextControl(GFont font, int pallate) {
		super(font, pallate);
	}

	/**
	 * Empty so that reallignContainer keeps the size from the file.
	 */
	public void measure() {
	}

	public void paint(Canvas g, Paint paintObject) {
		font.setColor(selected ? selectionPallate : pallate);
		font.drawPage(g, text, 0, 0, width, height, 272, paintObject);
	}
}
