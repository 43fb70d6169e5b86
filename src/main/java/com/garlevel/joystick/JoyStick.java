/*
 * Turns touch input into an on-screen joystick and a move code for the hero. One shared instance
 * accepts a press inside its hit area and records the touch-down point and the owning pointer id.
 * Each drag by that pointer moves the drawn knob by the drag offset, clamped to a circle whose
 * radius is half the knob width, and derives ANGLE, SPEED and the move ID. A release by the same
 * pointer puts everything back at rest. SPEED, ANGLE, PTR_ID and ID are static, so other code
 * reads them without the instance.
 */
package com.garlevel.joystick;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Point;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.utility.Util;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.KungFuCombatEngine;

public class JoyStick {

	public static final byte SLOW = 1;
	public static final byte FAST = 2;
	
	
	private int width;
	private int widthPointer;
	private int heightPointer;
	private int xPointer;
	private int yPointer;
	/**
	 * -1 means no pointer owns the stick; drags and releases from any other id are ignored.
	 */
	public static int PTR_ID = -1;
	public static byte SPEED = SLOW;
	public static int ANGLE = 0;

	private int joyStickCenterX;
	private int joyStickCenterY;

	/**
	 * Resting top-left of ring and knob. reset() returns the knob here, and drag offsets are added
	 * to x and y, which hold these values.
	 */
	private final int xFixed;
	private final int yFixed;

	private int x;
	private int y;
	
	//Id of the move to be performed according to the joystick
	private static int ID;

	// center of the joystick
	private int joyStickPressedX;
	/**
	 * Where the owning touch went down; it is the centre of the clamping circle and of the angle
	 * measurement.
	 */
	private int joyStickPressedY;


	private static JoyStick joyStick;

	private JoyStick() {
		SPEED = SLOW;
		width = Constants.IMG_BUTTON_MOVEMENT.getWidth();
		x = Util.getScaleValue(20, Constants.X_SCALE);
		joyStickCenterX = x;
		xFixed = x;
		// Sits a scaled 30 above the bottom edge, with the ring image's height above that, and a
		// scaled 20 from the left.
		y = Constants.SCREEN_HEIGHT - (Constants.IMG_BUTTON_MOVEMENT.getHeight() + Util.getScaleValue(30, Constants.Y_SCALE));
		joyStickCenterY = y;
		yFixed = y;

		// Rectangle used to accept a new press: it starts at half the knob width across and the
		// knob height down, is half the screen wide, and is the screen height less the knob height
		// tall.
		xPointer = width>>1;
		yPointer =Constants.IMG_BUTTON_MOVEMENT.getHeight();
		
		widthPointer = Constants.SCREEN_WIDTH>>1;
		heightPointer = Constants.SCREEN_HEIGHT-Constants.IMG_BUTTON_MOVEMENT.getHeight();

		joyStickPressedX = xFixed;
		joyStickPressedY = yFixed;
	}

	public static int getID() {
		return ID;
	}

	public static void setID(int iD) {
		ID = iD;
	}

	public static JoyStick getInstance() {
		if (joyStick == null) {
			joyStick = new JoyStick();
		}
		return joyStick;
	}

	public void reset() {
		// Codes 0, 1, 2 and 5 become 6 on release; other codes, such as 3, 9 and 10, are kept.
		if (getID() == 1 || getID() == 0 || getID() == 2 || getID() == 5) {
			setID(6);
		}
		
			isJoyStickPressed = false;
			SPEED = SLOW;
			joyStickCenterX = x = xFixed;
			joyStickCenterY = y = yFixed;
			joyStickPressedX = xFixed;
			joyStickPressedY = yFixed;
			ANGLE = 0;
	}

	private static int pointcount = 0;

	public void update() {

	}

	private boolean isJoyStickPressed = false;

	public boolean isJoyStickPressed() {
		return isJoyStickPressed;
	}

	public void paint(Canvas g,Paint paintObject) {
		GraphicsUtil.drawBitmap(g,Constants.IMG_BUTTON_MOVEMENT_RING.getImage() , x, y, 0, paintObject);
	
		if (isJoyStickPressed==false) {
				GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON_MOVEMENT.getImage(), joyStickCenterX, joyStickCenterY, 0, paintObject);
				
		} else {
				GraphicsUtil.drawBitmap(g, Constants.IMG_BUTTON_MOVEMENT.getImage(), joyStickCenterX, joyStickCenterY, 0, paintObject);
				
		}
	}
	Point point = new Point();

	public boolean pointerPressed(int xPtr, int yPtr, int ptrId) {
		System.out.println("PointerID=============press"+ptrId);
		boolean ret = false;
		// While one pointer holds the stick, no other takes it.
		if(!isJoyStickPressed && Util.isInRect(xPointer, yPointer,widthPointer,heightPointer, xPtr, yPtr)){
			joyStickPressedX = xPtr;
			joyStickPressedY = yPtr;
			isJoyStickPressed = true;
			ret = true;
			// Stored only on capture, so later drags and the release are matched to this finger.
			PTR_ID = ptrId;
		}
			
		return ret;
	}
	
	public static  int getPTR_ID(){
		return PTR_ID;
	}

	public boolean pointerPressedTest(int xPtr, int yPtr, int ptrId) {
		return Util.isInRect(joyStickCenterX, joyStickCenterY, width, Constants.IMG_BUTTON_MOVEMENT.getHeight(), xPtr, yPtr);
	}

	public boolean pointerDragged(int xPtr, int yPtr, int ptrId) {
		boolean ret = false;
		if (isJoyStickPressed==true && PTR_ID==ptrId) {
					// Sets SPEED, ANGLE and ID before the knob moves, so the clamp below uses this
					// drag's angle.
					getAngle(xPtr, yPtr);
					// Example: a press at (100,500) with width 80 gives radius 40, and a drag to
					// (120,500) is inside, so the knob is drawn 20 right of its resting x.
					if(Util.isCollisionCircleWithPoint(joyStickPressedX, joyStickPressedY, width>>1, xPtr, yPtr)){
						int diffx = xPtr-joyStickPressedX;
						int diffY = yPtr-joyStickPressedY;
						joyStickCenterX = x+diffx;
						joyStickCenterY = y+diffY;
					}else {
						// outside the ring: clamp the knob to the circle border
						point = Util.getCircleBorderPointOnAngle(joyStickPressedX, joyStickPressedY, width>>1, ANGLE);
						// Keeps the knob's offset from rest at no more than the radius, whatever
						// the drag distance.
						int diffx = (int) point.getX()-joyStickPressedX;
						int diffY = (int) point.getY()-joyStickPressedY;
						joyStickCenterX = x+diffx;
						joyStickCenterY = y+diffY;
					}
					ret = true;
		}	
		return ret;
	}

	public boolean pointerReleased(int xPtr, int yPtr, int ptrId) {
		boolean ret = false;
		System.out.println("PointerID=============Release"+ptrId);
		if (isJoyStickPressed==true && PTR_ID==ptrId) {
			// reset() leaves PTR_ID alone, so it is cleared here; true tells the caller that the
			// release was consumed.
			reset();
			if(PTR_ID!=-1){
				PTR_ID = -1;
				ret = true;
			}
		}
		return ret;
	}

	public int getY() {
		return joyStickCenterY;
	}

	public int getX() {
		return joyStickCenterX;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return Constants.IMG_BUTTON_MOVEMENT.getHeight();
	}

	/**
	 * Inside the radius the move is SLOW, outside it FAST; the move type is then picked from the
	 * angle and that speed.
	 */
	private void getAngle(int xPtr, int yPtr) {

		if(Util.isCollisionCircleWithPoint(joyStickPressedX, joyStickPressedY, width>>1, xPtr, yPtr)){
				SPEED = SLOW;
			}else{
				SPEED = FAST;
			}
			ANGLE = Util.getAngle(joyStickPressedX, joyStickPressedY, xPtr, yPtr);
		
			SetMovementType(ANGLE);
			
		}
	/**
	 * Later checks overwrite earlier ones, and an angle that matches none leaves ID as it was.
	 * Example: angle 270 at FAST falls in 250..290 and gives 3; angle 180 at SLOW with hero
	 * direction 0 gives 0.
	 */
	private void SetMovementType(int angle) {
		// Only values of 360 and above are folded; negative angles pass through unchanged.
		if(angle>359){
			angle = (angle%360);
		}
		// Leftward band: hero direction 0 gives 2 or 0 depending on speed, and any other direction
		// gives 1.
		if ((angle > 112 && angle < 248)) {
			if ((angle > 156 && angle < 204)) {
				if (KungFuCombatEngine.getInstance().getHero().getDirection() == 0) {
					if (SPEED == FAST) {
						ID = 2;

					} else {
						ID = 0;
					}
				} else {
					ID = 1;
				}
			}
		} else
		{
			// True only for angles above 336 or below 24; the codes mirror the leftward case by
			// direction.
			if ((angle > 292 || angle < 68) && (angle > 336 || angle < 24)) {
				if (KungFuCombatEngine.getInstance().getHero().getDirection() == 0) {
					ID = 1;
				} else {
					if (SPEED == FAST) {
						ID = 2;
					} else {
						ID = 0;
					}
				}
			}

		}

		// At FAST only, 290..335 and 205..250 give 9 or 10 depending on hero direction, and
		// 250..290 gives 3.
		if (angle > 205 && angle < 335) {
			if (angle > 290) {
				if (SPEED == FAST) {

					if (KungFuCombatEngine.getInstance().getHero().getDirection() == 1) {
						ID = 9;
					} else {
						ID = 10;
					}
				}
			} else {
				if (angle < 250) {
					if (SPEED == FAST) {

						if (KungFuCombatEngine.getInstance().getHero().getDirection() == 1) {
							ID = 10;
						} else {
							ID = 9;
						}
					}
				} else
				{
					if (SPEED == FAST) {
						ID = 3;
					}
				}
			}

		}

		// Only 67..113 (exclusive) at FAST sets 5; the rest of this band keeps whatever was set
		// earlier.
		if (angle > 23 && angle < 157) {

			if (SPEED == FAST) {
				if (angle > 67 && angle < 113) {
					ID = 5;
				}

			}

		}
	}

	public static void setPtrCnt(int n) {
		pointcount = n;
	}
}
