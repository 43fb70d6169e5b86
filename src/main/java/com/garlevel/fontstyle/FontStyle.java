/*
 * A mutable set of text-drawing settings that GFont reads on every draw. port rescales the two
 * pixel sizes for the real screen height, and all other values are used as they are set.
 */
package com.garlevel.fontstyle;

/**
 * How GFont draws text in one of FontStyleGenerator's styles. Sizes are pixels at the reference
 * height given to port.
 */
public class FontStyle {

	/**
	 * Text size in pixels before port is applied.
	 */
	private int fontSize = 24;
	/** 0 normal, 1 bold */
	private int fontStyle;
	/**
	 * Opaque black in ARGB.
	 */
	private int fontColor = 0xff000000;
	private boolean enableBorder;
	private int borderColor;
	/**
	 * Border width. GFont draws the stroke at twice this width, centred on the glyph outline, and
	 * then draws the fill over it, so this many pixels show outside the glyph.
	 */
	private int strokeSize;
	/**
	 * true gives round stroke joins and false gives mitre joins.
	 */
	private boolean roundJoint = true;
	private boolean useShadow;
	/**
	 * The four shadow values are passed to Paint.setShadowLayer only when useShadow is set.
	 */
	private int shadowColor;
	private int shadowDx;
	private int shadowDy;
	private float shadowRadious;
	/** a top to bottom gradient from fontColor to gradientEndColor */
	private boolean useGradient;
	/**
	 * Used only when useGradient is set.
	 */
	private int gradientEndColor;

	/**
	 * Scales the font size and the border width from a screen referenceHeight high to one
	 * screenHeight high.
	 */
	public void port(int referenceHeight, int screenHeight) {
		// Integer math truncates: a size of 24 going from 800 to 720 becomes 24*720/800 = 21.6,
		// stored as 21. A second call would scale the result again.
		fontSize = fontSize * screenHeight / referenceHeight;
		strokeSize = strokeSize * screenHeight / referenceHeight;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public int getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
	}

	public int getFontColor() {
		return fontColor;
	}

	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
	}

	public boolean isEnableBorder() {
		return enableBorder;
	}

	public void setEnableBorder(boolean enableBorder) {
		this.enableBorder = enableBorder;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public int getStrokeSize() {
		return strokeSize;
	}

	public void setStrokeSize(int strokeSize) {
		this.strokeSize = strokeSize;
	}

	public boolean isRoundJoint() {
		return roundJoint;
	}

	public void setRoundJoint(boolean roundJoint) {
		this.roundJoint = roundJoint;
	}

	public boolean isUseShadow() {
		return useShadow;
	}

	public void setUseShadow(boolean useShadow) {
		this.useShadow = useShadow;
	}

	public int getShadowColor() {
		return shadowColor;
	}

	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
	}

	public int getShadowDx() {
		return shadowDx;
	}

	public void setShadowDx(int shadowDx) {
		this.shadowDx = shadowDx;
	}

	public int getShadowDy() {
		return shadowDy;
	}

	public void setShadowDy(int shadowDy) {
		this.shadowDy = shadowDy;
	}

	public float getShadowRadious() {
		return shadowRadious;
	}

	public void setShadowRadious(float shadowRadious) {
		this.shadowRadious = shadowRadious;
	}

	public boolean isUseGradient() {
		return useGradient;
	}

	public void setUseGradient(boolean useGradient) {
		this.useGradient = useGradient;
	}

	public int getGradientEndColor() {
		return gradientEndColor;
	}

	public void setGradientEndColor(int gradientEndColor) {
		this.gradientEndColor = gradientEndColor;
	}
}
