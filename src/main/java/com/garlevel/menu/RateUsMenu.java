/*
 * Shows a "Rate Us" popup over the game and decides, from flags and a counter kept in
 * GlobalStorage, when the popup may appear. isRateUsAvailable makes that decision, and load reads
 * the stored values before building the popup container from a menu resource. Pointer input is
 * forwarded to the container, whose event manager only records which button was hit. paintItem
 * then draws that button enlarged, runs its action and clears the flag. Each action saves its
 * values and restores the previous engine state, and "Sure" also opens the store listing. After
 * unLoad the container is null, so paint and pointer calls need load first.
 */
package com.garlevel.menu;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.tint.Tint;
import com.garlevel.utility.GameActivity;
import com.garlevel.utility.GlobalStorage;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatCanvas;
import com.game.kungfucombat.KungFuCombatEngine;
import com.game.kungfucombat.KungFuCombatMidlet;

public class RateUsMenu {
	/**
	 * Set once Constants.GameCount reaches 3; it is saved under "KFC_rateactivated" and read back
	 * by loadValues.
	 */
	public static boolean				rateActivated			= false;
	/**
	 * Once true, isRateUsAvailable returns false straight away, so the popup never shows again.
	 */
	public static boolean				rateNever				= false;
	/**
	 * Set by the container's event handler and consumed and cleared by paintItem, which runs the
	 * button action on that paint.
	 */
	private boolean			      		yesPointerPressed		= false;
	private boolean			      		noPointerPressed		= false;
	private String					    yes;
	private String					    no;

	private static RateUsMenu			instance;
	
	/**
	 * Counts how often the popup was checked while it was active; the popup shows only at values
	 * 0, 3, 6, 9 and 12.
	 */
	public static int 					rateCounter = 0;

	private RateUsMenu() {

	}

	/**
	 * Lazily creates the single shared instance.
	 */
	public static RateUsMenu getInstance() {
		if (instance == null) {
			instance = new RateUsMenu();
		}
		return instance;
	}

	public void update() {
	}

	public void paint(Canvas g, Paint paintObject) {
		// Draws the canvas's alpha layer at 170 of 255 before the popup container so the popup is
		// painted on top.
		KungFuCombatCanvas.getInstance().paintAplha(g, 170, Tint.getInstance().getNormalPaint());
		KungFuCombatCanvas.getInstance().getContainerRateUsPopUp().paintUI(g, paintObject);
	}

	public void load() {
		// Stored values are loaded first so the flags are current before the container exists.
		loadValues();
		loadRateUsMenu();
	}

	public void unLoad() {
		KungFuCombatCanvas.getInstance().setContainerRateUsPopUp(null);
	}

	public void setText() {
		// control 2: title, control 15: description
		MultilineTextControl rateus = (MultilineTextControl) Util.findControl (KungFuCombatCanvas.getInstance().getContainerRateUsPopUp(), 2);
			rateus.setText("Rate Us!");
			rateus.setPallate(9);
			rateus.setSelectionPallate(9);
		 rateus = (MultilineTextControl) Util.findControl (KungFuCombatCanvas.getInstance().getContainerRateUsPopUp(), 15);
			rateus.setText("Please rate us to offer you better games.");
			rateus.setPallate(1);
			rateus.setSelectionPallate(1);
		yes = "Sure";
		no = "Not Now";
	}

	public void loadRateUsMenu() {
		try {
			// Font slot 0 must be set before loading so the text controls can use it; clear()
			// after the try runs even if loading throws.
			ResourceManager.getInstance().setFontResource(0, Constants.FONT_IMPACT);
			 KungFuCombatCanvas.getInstance().setContainerRateUsPopUp ( Util.loadContainer (GTantra.getFileByteData("/rateus.menuex",
                GameActivity.getInstance()), 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Constants.isMobileTouch));
			// setText looks controls up inside the container, so it must run after the container
			// is set.
			setText();

			Util.reallignContainer(KungFuCombatCanvas.getInstance().getContainerRateUsPopUp());

			KungFuCombatCanvas.getInstance().getContainerRateUsPopUp().setEventManager(new EventManager() {
				
				@Override
				public void event(Event event) {
					// Event ids 0 and 4 are both treated as a button hit; other ids are ignored.
					if(event.getEventId() == 0 || event.getEventId() == 4 ) {
						// control 11: "Not Now" button, control 13: "Sure" button
						switch (event.getSource().getId()) {	
							case 11:
								noPointerPressed = true;
								break;
							case 13:
								yesPointerPressed = true;
								break;
						}
					}
				}
			});
		} catch (Exception e) {
		}
		ResourceManager.getInstance().clear();
	}

	public void pointerPressed(int x, int y) {
		KungFuCombatCanvas.getInstance().getContainerRateUsPopUp().pointerPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		KungFuCombatCanvas.getInstance().getContainerRateUsPopUp().pointerReleased(x, y);
	}

	public void pointerDragged(int x, int y) {
		KungFuCombatCanvas.getInstance().getContainerRateUsPopUp().pointerDragged(x, y);
	}

	public void paintItem(Canvas g, int id, int identifier, int x, int y, int w, int h, Paint paintObject) {
		// Called per control while painting; only ids 13 and 11 are drawn here.
		switch (id) {

			case 13:
				if (yesPointerPressed) {
					paintButtionYes(g, yes, x, y, w, h, true, paintObject);
					// Clearing the flag after the action stops the action from running again on
					// the next paint.
					onButtonYesPointerPressed();
					yesPointerPressed = false;
				} else {
					paintButtionYes(g, yes, x, y, w, h, false, paintObject);
				}
				break;
				
			case 11:
				if (noPointerPressed) {
					paintButtionNo(g, no, x, y, w, h, true, paintObject);
					onButtonNoPointerPressed();
					noPointerPressed = false;
				} else {
					paintButtionNo(g, no, x, y, w, h, false, paintObject);
				}
				break;
		}
	}

	private void paintButtionNo(Canvas g, String tittle, int x, int y, int w, int h, boolean iscale, Paint paintObject) {
		if (iscale) {
			float scalepercentage = 1.1f;
			g.save();
			// Scales by 1.1 around the button's centre, so it grows in place; for x=100 and w=200
			// the pivot is 200. save/restore keeps the scale to this button.
			g.scale(scalepercentage, scalepercentage, (w >> 1) + x, (h >> 1) + y);
			Tint.getInstance().getNormalPaint().setAlpha(255);
			GraphicsUtil.fillGradientRoundRect(x, y, w, h, g, Tint.getInstance().getNormalPaint(), Constants.LOADING_NOTNOW_COLORS);
			Constants.FONT_IMPACT.setColor(2);
			// Centres the text: with w=200 and a text width of 80, it starts at x+60.
			Constants.FONT_IMPACT.drawString(g, tittle, x + ((w - Constants.FONT_IMPACT.getStringWidth(tittle)) >> 1), y + ((h - Constants.FONT_IMPACT.getStringHeight(tittle)) >> 1), 0, paintObject);
			g.restore();
		} else {
			Tint.getInstance().getNormalPaint().setAlpha(255);
			GraphicsUtil.fillGradientRoundRect(x, y, w, h, g, Tint.getInstance().getNormalPaint(), Constants.LOADING_NOTNOW_COLORS);
			Constants.FONT_IMPACT.setColor(2);
			Constants.FONT_IMPACT.drawString(g, tittle, x + ((w - Constants.FONT_IMPACT.getStringWidth(tittle)) >> 1), y + ((h - Constants.FONT_IMPACT.getStringHeight(tittle)) >> 1), 0, paintObject);
		}
	}

	/**
	 * Same as paintButtionNo, but it uses the "Sure" gradient colours.
	 */
	private void paintButtionYes(Canvas g, String tittle, int x, int y, int w, int h, boolean iscale, Paint paintObject) {
		if (iscale) {
			float scalepercentage = 1.1f;
			g.save();
			g.scale(scalepercentage, scalepercentage, (w >> 1) + x, (h >> 1) + y);
			Tint.getInstance().getNormalPaint().setAlpha(255);
			GraphicsUtil.fillGradientRoundRect(x, y, w, h, g, Tint.getInstance().getNormalPaint(), Constants.LOADING_SURE_COLORS);
			Constants.FONT_IMPACT.setColor(2);
			Constants.FONT_IMPACT.drawString(g, tittle, x + ((w - Constants.FONT_IMPACT.getStringWidth(tittle)) >> 1), y + ((h - Constants.FONT_IMPACT.getStringHeight(tittle)) >> 1), 0, paintObject);
			g.restore();
		} else {
			Tint.getInstance().getNormalPaint().setAlpha(255);
			GraphicsUtil.fillGradientRoundRect(x, y, w, h, g, Tint.getInstance().getNormalPaint(), Constants.LOADING_SURE_COLORS);
			Constants.FONT_IMPACT.setColor(2);
			Constants.FONT_IMPACT.drawString(g, tittle, x + ((w - Constants.FONT_IMPACT.getStringWidth(tittle)) >> 1), y + ((h - Constants.FONT_IMPACT.getStringHeight(tittle)) >> 1), 0, paintObject);
		}
	}

	private void onButtonNoPointerPressed() {
		// Declining sets rateNever only once the counter has reached 8. For example, after the
		// showing at 6 the counter is 7, so the popup can still appear at 9; after the showing at
		// 9 it is 10, so declining stops it for good.
		if(rateCounter >= 8){
			rateNever = true;
			
			GlobalStorage.getInstance().addValue("KFC_rate", rateNever);
			GlobalStorage.getInstance().addValue("KFC_counter", rateCounter);
		}
		// Closes the popup by returning to the engine state that was active before it.
		KungFuCombatEngine.setEngnieState(KungFuCombatEngine.getPrevousEngineState());
	}

	private void onButtonYesPointerPressed() {

		rateNever = true;
		
		GlobalStorage.getInstance().addValue("KFC_rate", rateNever);
		GlobalStorage.getInstance().addValue("KFC_counter", rateCounter);
		
		KungFuCombatEngine.setEngnieState(KungFuCombatEngine.getPrevousEngineState());
		
		// The market: URI asks Android to open the store listing for the game's package.
		KungFuCombatMidlet.getInstance().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.game.kungfucombat")));
	}
	
	
	private void loadValues () {
		
		// Each key is read only if present, so first runs keep the field defaults.
		if(GlobalStorage.getInstance().getValue("KFC_rate") != null ){
			rateNever = (Boolean) GlobalStorage.getInstance().getValue("KFC_rate");
		}
		
		if(GlobalStorage.getInstance().getValue("KFC_rateactivated") != null ){
			rateActivated = (Boolean) (GlobalStorage.getInstance().getValue("KFC_rateactivated"));
		}
		
		if(GlobalStorage.getInstance().getValue("KFC_counter") != null ){
			rateCounter  = (Integer) (GlobalStorage.getInstance().getValue("KFC_counter") );
		}
	}
		
	public boolean isRateUsAvailable () {
		boolean showRateUs = false;
		
		if( rateNever ) {
			return showRateUs;
		}

		// Activation happens once, after at least three games, and is saved so it survives
		// restarts.
		if(Constants.GameCount >= 3 && !rateActivated) {
			rateActivated = true;	
			GlobalStorage.getInstance().addValue("KFC_rateactivated", rateActivated);
		}

		if(!rateNever && rateActivated) {
			
			// the popup is shown at counter values 0, 3, 6, 9 and 12
			if(rateCounter == 0 || rateCounter == 3 || 
					rateCounter == 6 || rateCounter == 9 || 
					rateCounter == 12){
				// Trace: a check at 0 shows the popup and sets the counter to 1; later checks
				// raise it to 2 and then 3 without showing; at 3 it shows again.
				rateCounter++;
				GlobalStorage.getInstance().addValue("KFC_counter", rateCounter);
				showRateUs = true;
			}else {
				// The counter does not advance while the previous engine state is the rate-us
				// state itself.
				if(rateActivated && !rateNever && KungFuCombatEngine.getPrevousEngineState() != Constants.INGAME_RATE_US ) {
					rateCounter++;
					GlobalStorage.getInstance().addValue("KFC_counter", rateCounter);
				}
			}
		}

		return showRateUs;
	}
}
