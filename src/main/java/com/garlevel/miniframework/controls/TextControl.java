/*
 * A single line of text drawn at the control's corner. measure takes its size from the font, and
 * its colour switches between two pallates as the selected flag changes.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;

/**
 * One line of text in a font from the ResourceManager. The pallate is the font colour index; the
 * selection pallate is used while the control is pressed. Util.reallignContainer sizes the control
 * to its text, so set the text before realigning.
 */
public class TextControl extends Control {

	protected GFont font;
	protected String text = "";
	protected int pallate, selectionPallate;

	public TextControl(GFont font, int pallate) {
		this.font = font;
		this.pallate = pallate;
		// The selection pallate starts equal to the normal one, so a press changes nothing on
		// screen until setSelectionPallate is called.
		selectionPallate = pallate;
	}

	public void setText(String text) {
		// The size stays as it was until measure runs through Util.reallignContainer.
		this.text = text;
	}

	public void setPallate(int pallate) {
		this.pallate = pallate;
	}

	public void setSelectionPallate(int selectionPallate) {
		this.selectionPallate = selectionPallate;
	}

	public void measure() {
		font.setColor(pallate);
		width = font.getStringWidth(text);
		height = font.getStringHeight(text);
	}

	public void paint(Canvas g, Paint paintObject) {
		font.setColor(selected ? selectionPallate : pallate);
		// Drawn at 0, 0, the control's corner, where the container has already moved the canvas.
		font.drawString(g, text, 0, 0, 0, paintObject);
	}
}
