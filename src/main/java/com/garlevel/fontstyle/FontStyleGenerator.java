/*
 * Builds a fixed table of text styles once and hands them out by index. The private constructor
 * calls createFontStyle for indexes 0 to MAX_STYLES - 1 and stores the results in order, so
 * getFontStyle(i) returns what case i of the switch configured. A configured case sets size, style
 * flag and colour, may add a border, shadow or gradient, then passes the master and current screen
 * heights to port. Index 4 has no case and gets a bare default FontStyle. Returned styles are the
 * stored objects themselves, so changing one affects every later caller of that index.
 */
package com.garlevel.fontstyle;

import com.garlevel.utility.Resources;
import com.game.kungfucombat.Constants;

import java.util.ArrayList;

public class FontStyleGenerator {
	private static FontStyleGenerator inst;

	/**
	 * Filled once in the constructor, with list position equal to style index.
	 */
	ArrayList<FontStyle> fontStyles = new ArrayList<FontStyle>();
	
	public static final int MAX_STYLES = 25;
	
	private FontStyleGenerator() {
		for(int i = 0; i < MAX_STYLES; i++) {
			fontStyles.add(createFontStyle(i));
		}
	}
	
	/**
	 * The first call builds all 25 styles, so Resources.getResDirectory and the Constants screen
	 * heights must already be usable at that point.
	 */
	public static FontStyleGenerator getInst() {

		if (inst == null) {

			inst = new FontStyleGenerator();
		}
		return inst;
	}
	
	/**
	 * Accepts 0 to MAX_STYLES - 1; any other index throws IndexOutOfBoundsException from
	 * ArrayList.get.
	 */
	public FontStyle getFontStyle(int fontStyleIndex) {
		return fontStyles.get(fontStyleIndex);
	}
	

	
	/**
	 * These are base sizes passed to setFontSize before port runs. Several cases use the literal
	 * sizes 40, 60 and 150 instead of these fields.
	 */
	private int FONT_SIZE_BIGGER = 220;
	private int FONT_SIZE_BIGGEST = 100;
	private int FONT_SIZE_BIG = 40;
	private int FONT_SIZE_MEDIUM = 36;
	private int FONT_SIZE_SMALL = 24;
	
	
	/**
	 * Returns a new FontStyle for one index. Index 4 and any value outside the listed cases reach
	 * default, which calls no setters.
	 */
	private FontStyle createFontStyle(int value) {

		FontStyle fontStyle = null;

		switch (value) {
		case 0:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_BIGGEST);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			// Every configured case ends with port(MASTER_SCREEN_HEIGHT, SCREEN_HEIGHT); the default case
			// does not call it.
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		// Cases 17 and 18 share the literal size 40 and differ only in colour. Cases 19 and 20
		// repeat that pair of colours at FONT_SIZE_MEDIUM.
		case 17:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff009400);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		
		case 18:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffb71414);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		case 19:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_MEDIUM);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffb71414);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		case 20:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_MEDIUM);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff009400);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		// Cases 3, 7 and 12 all use FONT_SIZE_SMALL with style 0 and differ only in colour.
		case 12:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_SMALL);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffdde8d6);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		case 7:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_SMALL);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		case 3:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_SMALL);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		// Cases 1 and 5 share FONT_SIZE_BIG, and cases 2 and 6 share FONT_SIZE_MEDIUM; within each
		// pair only the colour differs.
		case 5:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_BIG);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		case 6:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_MEDIUM);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xff000000);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		case 2:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_MEDIUM);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		case 1:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_BIG);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		// The outline depends on the resource directory. For lres and mres the style gets only a
		// light shadow (radius 0.5, offset 1,1). Any other directory adds a border with stroke 2
		// and a larger shadow (radius 1, offset 2,2). The gradient is enabled in both branches.
		case 8:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_BIGGEST);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xffffff00);
			fontStyle.setRoundJoint(false);
			if (Resources.getResDirectory().equals("lres")
					|| Resources.getResDirectory().equals("mres")) {
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(0.5f);
				fontStyle.setShadowDx(1);
				fontStyle.setShadowDy(1);
				fontStyle.setShadowColor(0xff000000);
			} else {
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(2);
				fontStyle.setBorderColor(0xff000000);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(1);
				fontStyle.setShadowDx(2);
				fontStyle.setShadowDy(2);
				fontStyle.setShadowColor(0xff000000);
			}
			fontStyle.setUseGradient(true);

			fontStyle.setGradientEndColor(0xfff79b23);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;

		

		// Uses the same directory split as case 8 but at FONT_SIZE_MEDIUM, with a shadow only in
		// both branches and no border or gradient.
		case 9:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_MEDIUM);
			fontStyle.setFontStyle(1);
			fontStyle.setFontColor(0xffffff00);
			fontStyle.setRoundJoint(false);

			if (Resources.getResDirectory().equals("lres")
					|| Resources.getResDirectory().equals("mres")) {
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(0.5f);
				fontStyle.setShadowDx(1);
				fontStyle.setShadowDy(1);
				fontStyle.setShadowColor(0xff000000);
			} else {
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(1);
				fontStyle.setShadowDx(2);
				fontStyle.setShadowDy(2);
				fontStyle.setShadowColor(0xff000000);
			}
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		case 10:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_MEDIUM);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xfffff600);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		case 11:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_MEDIUM);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffff3366);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		case 13:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_MEDIUM);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffff6623);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		// The only case that adds both a border and a shadow regardless of resource directory, at
		// FONT_SIZE_BIGGER with stroke 3.
		case 16:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_BIGGER);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xfffaef00);

			fontStyle.setEnableBorder(true);
			fontStyle.setStrokeSize(3);
			fontStyle.setBorderColor(0xffff0000);

			fontStyle.setUseShadow(true);
			fontStyle.setShadowRadious(1);
			fontStyle.setShadowDx(2);
			fontStyle.setShadowDy(2);
			fontStyle.setShadowColor(0xff000000);

			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		// Cases 14 and 15 are identical except for border colour. Cases 21 and 22 repeat that pair
		// at the literal size 150.
		case 14:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_BIGGER);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.setEnableBorder(true);
			fontStyle.setStrokeSize(3);
			fontStyle.setBorderColor(0xffff0000);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		case 15:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(FONT_SIZE_BIGGER);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.setEnableBorder(true);
			fontStyle.setStrokeSize(3);
			fontStyle.setBorderColor(0xff00ff00);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;

		
		case 21:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(150);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.setEnableBorder(true);
			fontStyle.setStrokeSize(3);
			fontStyle.setBorderColor(0xffff0000);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		case 22:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(150);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffffffff);
			fontStyle.setEnableBorder(true);
			fontStyle.setStrokeSize(3);
			fontStyle.setBorderColor(0xff00ff00);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		
		// Has the same colour as case 13, but at the literal size 40 rather than FONT_SIZE_MEDIUM.
		case 23:
			fontStyle = new FontStyle();
			fontStyle.setFontSize(40);
			fontStyle.setFontStyle(0);
			fontStyle.setFontColor(0xffff6623);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		// Matches case 8's directory branches, gradient and end colour, but at the literal size 60
		// instead of FONT_SIZE_BIGGEST.
		case 24:
			fontStyle = new FontStyle();

			fontStyle.setFontSize(60);
			fontStyle.setFontStyle(1);

			fontStyle.setFontColor(0xffffff00);
			fontStyle.setRoundJoint(false);
			if (Resources.getResDirectory().equals("lres")
					|| Resources.getResDirectory().equals("mres")) {
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(0.5f);
				fontStyle.setShadowDx(1);
				fontStyle.setShadowDy(1);
				fontStyle.setShadowColor(0xff000000);
			} else {
				fontStyle.setEnableBorder(true);
				fontStyle.setStrokeSize(2);
				fontStyle.setBorderColor(0xff000000);
				fontStyle.setUseShadow(true);
				fontStyle.setShadowRadious(1);
				fontStyle.setShadowDx(2);
				fontStyle.setShadowDy(2);
				fontStyle.setShadowColor(0xff000000);

			}
			fontStyle.setUseGradient(true);

			fontStyle.setGradientEndColor(0xfff79b23);
			fontStyle.port(Constants.MASTER_SCREEN_HEIGHT, Constants.SCREEN_HEIGHT);
			break;
		// Within the constructor's loop this is reached only by index 4, so getFontStyle(4)
		// returns this bare style with no port call.
		default:
			fontStyle = new FontStyle();
			break;

		}

		return fontStyle;

	}

}
