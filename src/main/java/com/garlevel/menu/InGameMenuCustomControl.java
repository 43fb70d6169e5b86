/*
 * Wraps one pause-menu button as a layout control: the layout calls paint, which hands this
 * control's id to InGameMenu.paintItem with origin 0,0 and a size equal to the button background
 * bitmap.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.game.kungfucombat.Constants;

public class InGameMenuCustomControl extends CustomControl{
	public int id;
	 public int identifier;
	 public boolean isControlSelected;
	public InGameMenuCustomControl(int id, int identifier) {
        this.id = id;
        this.identifier = identifier;
    }
	
	
	 public void paint(Canvas g, Paint paintObject) {
	        InGameMenu.getInstance().paintItem(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(),paintObject);
	    }
	 
	 /**
	  * Pointer callbacks do nothing; presses reach InGameMenu through the layout's event handler
	  * instead.
	  */
	 public void callpointerPressed(int x , int y){
		 
	 }
	 
	 public void callpointerRealease(int x , int y){
		 
	 }
	
	 public int getPreferredHeight() {
	        return Constants.Img_BTN_BG.getHeight();
	    }

	    public int getPreferredWidth() {
	        return Constants.Img_BTN_BG.getWidth();
	    }
	
	 public int getClassCode() {
	        return 0;
	    }

}
