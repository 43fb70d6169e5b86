/*
 * Runs the exit confirmation pop-up. load() builds its container from a layout file and wires up
 * press events. paint() dims the screen and draws the container, which calls paintItem for each
 * button. A press only sets a flag, and the action runs on that button's next paint after it is
 * drawn enlarged once. No goes back to the main menu, Yes shuts the app down, and back acts like
 * No. The container lives on the canvas singleton, so load() must run before any paint or pointer
 * call.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.tint.Tint;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.SoundManager;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatCanvas;
import com.game.kungfucombat.KungFuCombatMidlet;

public class ExitMenu{
	private static ExitMenu instance;
	/**
	 * Set by the container's event handler and cleared by paintItem once the action has run.
	 */
	private boolean yesPointerPressed = false;
	private boolean noPointerPressed = false;
	/**
	 * Button captions; setText fills them and the button painters read them.
	 */
	private String yes, no;
	
	private ExitMenu() {
		
	}

	public static ExitMenu getInstance() {
		if (instance == null) {
			instance = new ExitMenu();
		}
		return instance;
	}

	
	public void update() {
		
	}

	public void paint(Canvas g,Paint paintObject) {
		// Dims everything behind with an overlay of alpha 170 before the pop-up is drawn.
		KungFuCombatCanvas.getInstance().paintAplha(g, 170,Tint.getInstance().getNormalPaint());
		KungFuCombatCanvas.getInstance().getContainerExitPopUp().paintUI(g, paintObject);
		
	}

	public void load() {
		loadExitMenu();
	}

	public void unLoad() {
		// Drops the container; paint and pointer calls need load() to run again after this.
		KungFuCombatCanvas.getInstance().setContainerExitPopUp(null);
	}
	public void setText(){
		
		// Controls 2 and 15 are the title and the message. They are looked up in the container, so
		// this must run after it is set.
		MultilineTextControl title = (MultilineTextControl) Util.findControl(KungFuCombatCanvas.getInstance().getContainerExitPopUp(), 2);
		title.setText("Exit");
		title.setPallate(9);
		title.setSelectionPallate(9);
		MultilineTextControl message = (MultilineTextControl) Util.findControl(KungFuCombatCanvas.getInstance().getContainerExitPopUp(), 15);
		message.setText("Do you want to exit?");
		message.setPallate(1);
		message.setSelectionPallate(1);
		yes  = "Yes";
		no = "No";
	}

	public void loadExitMenu() {
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.FONT_IMPACT);
			// The layout is authored at 1280x800 and scaled to the current screen size.
			KungFuCombatCanvas.getInstance().setContainerExitPopUp(Util.loadContainer(GTantra.getFileByteData("/rateus.menuex", GameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));

			setText();
			Util.reallignContainer(KungFuCombatCanvas.getInstance().getContainerExitPopUp());

			KungFuCombatCanvas.getInstance().getContainerExitPopUp().setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Event ids 0 and 4 both count as a press; control 11 is No and 13 is Yes.
					if (event.getEventId() == 0 || event.getEventId() == 4) {
						switch (event.getSource().getId()) {

						case 11: {
							noPointerPressed = true;
							break;
						}
						case 13: {
							yesPointerPressed = true;
							break;
						}

						}
					}
				}

			});

		} catch (Exception e) {

		}
		// Runs whether or not loading threw, because any exception is swallowed above.
		ResourceManager.getInstance().clear();

	}

	public void pointerPressed(int xP, int yP) {
		KungFuCombatCanvas.getInstance().getContainerExitPopUp().pointerPressed(xP, yP);
	}

	public void pointerReleased(int xP, int yP) {
		KungFuCombatCanvas.getInstance().getContainerExitPopUp().pointerReleased(xP, yP);

	}

	public void pointerDragged(int xP, int yP) {
		KungFuCombatCanvas.getInstance().getContainerExitPopUp().pointerDragged(xP, yP);
	}

	public void paintItem(Canvas g, int id, int identifier, int absX, int absY, int width, int height, Paint paintObject) {

		// Called by the container for each control; ids other than 11 and 13 draw nothing here.
		switch (id) {

		
		case 11: {
			if (noPointerPressed) {
				paintButtionNo(g, no, absX, absY, width, height, true,paintObject);
				// The action fires during painting, right after the enlarged frame is drawn.
				// Clearing the flag makes it fire once per press.
				onButtonNoPointerPressed();
				noPointerPressed = false;
			} else {
				paintButtionNo(g, no, absX, absY, width, height, false,paintObject);
			}
			break;
		}
		case 13: {
			if (yesPointerPressed) {
				paintButtionYes(g, yes, absX, absY, width, height, true,paintObject);
				onButtonYesPointerPressed();
				yesPointerPressed = false;
			} else {
				paintButtionYes(g, yes, absX, absY, width, height, false,paintObject);
			}
			break;
		}

		}
	}
	private void paintButtionNo(Canvas g, String tittle, int absX, int absY, int width, int height, boolean iscale,Paint p) {
		if (iscale) {

			float scalepercentage = 1.1f;

			g.save();
			// Scales by 1.1 about the button centre so the button grows in place; save/restore
			// keeps the enlargement off later drawing.
			g.scale(scalepercentage, scalepercentage, absX + (width >> 1), absY + (height >> 1));

			Tint.getInstance().getNormalPaint().setAlpha(255);
			GraphicsUtil.fillGradientRoundRect(absX, absY, width, height, g,Tint.getInstance().getNormalPaint(), Constants.LOADING_NOTNOW_COLORS);

			Constants.FONT_IMPACT.setColor(2);
			// Centres the caption: a width of 200 and a string width of 60 give an x offset of 70.
			Constants.FONT_IMPACT.drawString(g, tittle, absX + ((width - Constants.FONT_IMPACT.getStringWidth(tittle)) >> 1), absY + ((height - Constants.FONT_IMPACT.getStringHeight(tittle)) >> 1), 0, p);
			g.restore();
		} else {
			Tint.getInstance().getNormalPaint().setAlpha(255);
			GraphicsUtil.fillGradientRoundRect(absX, absY, width, height, g, Tint.getInstance().getNormalPaint(), Constants.LOADING_NOTNOW_COLORS);
			Constants.FONT_IMPACT.setColor(2);
			Constants.FONT_IMPACT.drawString(g, tittle, absX + ((width - Constants.FONT_IMPACT.getStringWidth(tittle)) >> 1), absY + ((height - Constants.FONT_IMPACT.getStringHeight(tittle)) >> 1), 0, p);
		}
	}
	/**
	 * Same as paintButtionNo, but filled with the LOADING_SURE_COLORS gradient.
	 */
	private void paintButtionYes(Canvas g, String tittle , int absX, int absY, int width, int height, boolean iscale,Paint p) {
		if (iscale) {

			float scalepercentage = 1.1f;

			g.save();
			g.scale(scalepercentage, scalepercentage, absX + (width >> 1), absY + (height >> 1));

			Tint.getInstance().getNormalPaint().setAlpha(255);
			GraphicsUtil.fillGradientRoundRect(absX, absY, width, height, g,Tint.getInstance().getNormalPaint(), Constants.LOADING_SURE_COLORS);
			Constants.FONT_IMPACT.setColor(2);
			Constants.FONT_IMPACT.drawString(g, tittle, absX + ((width - Constants.FONT_IMPACT.getStringWidth(tittle)) >> 1), absY + ((height - Constants.FONT_IMPACT.getStringHeight(tittle)) >> 1), 0, p);
			g.restore();
		} else {
			Tint.getInstance().getNormalPaint().setAlpha(255);
			GraphicsUtil.fillGradientRoundRect(absX, absY, width, height, g, Tint.getInstance().getNormalPaint(), Constants.LOADING_SURE_COLORS);
			Constants.FONT_IMPACT.setColor(2);
			Constants.FONT_IMPACT.drawString(g, tittle, absX + ((width - Constants.FONT_IMPACT.getStringWidth(tittle)) >> 1), absY + ((height - Constants.FONT_IMPACT.getStringHeight(tittle)) >> 1), 0, p);
		}
	}
	private void onButtonNoPointerPressed() {
		SoundManager.getInstance().playSound(SoundManager.SOUND_SPLASH_BG, true);
		// Starts the splash background sound and returns the canvas to the main menu state.
		KungFuCombatCanvas.getInstance().setCanvasState(Constants.MENU_STATE);
	}

	

	private void onButtonYesPointerPressed() {
		KungFuCombatMidlet.getInstance().destroyApp(true);
	}

	
	/**
	 * Back behaves like pressing No, but takes effect at once instead of on the next paint.
	 */
	public void OnBackPressed() {
		onButtonNoPointerPressed();
	}


	
}
