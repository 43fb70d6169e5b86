/*
 * Moves a point along a straight line between two pixel positions using fixed-point offsets with
 * 14 fractional bits, where 16384 is one pixel. setLineParameters computes per-step increments so
 * the longer axis advances one pixel per step and the shorter axis a fraction. UpdateLinePixels
 * advances by the given speed and latches lineOver once the point passes the end on either axis,
 * while the two SkipLinePixels overloads jump ahead without touching lineOver. The six-argument
 * overload also builds a GAnim.
 */
package com.garlevel.utility;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;

public class LineCoordinets {
	
	private int _iCurrentPixelX;
	private int _iCurrentPixelY;

	private int _iCurrentX;
	private int _iCurrentY;
	
	private int _iInitialX;
	private int _iInitialY;
	
	private int _iFinalX;
	private int _iFinalY;

	
	private int iCoordinateXAdder;
	private int iCoordinateYAdder;

	
	private int finalDistance;
	private boolean xDirection;
	private boolean yDirection;
	
	public boolean lineOver = false;
	
	private GAnim gAnimLine;
	
	public int _iLineDealyCnt = 0;
	
	public void setLineParameters(int iInitialPixelX, int iInitialPixelY, int iFinalPixelX, int iFinalPixelY) {
		_iCurrentX = 0;
		_iInitialX = iInitialPixelX;
		
		_iCurrentY = 0;
		_iInitialY = iInitialPixelY;
		
		_iFinalX = iFinalPixelX;
		_iFinalY = iFinalPixelY;
		
		xDirection = _iInitialX < _iFinalX;
		yDirection = _iInitialY < _iFinalY;
		
		int iDiffX = Math.abs(_iFinalX - _iInitialX);
		int iDiffY = Math.abs(_iFinalY - _iInitialY);
		// Example: (0,0) to (10,4) gives X adder 163840/10 = 16384 (one pixel) and Y adder
		// 65536/10 = 6553; after five steps the point is at (5,1). Differences of 131072 or more
		// overflow the shift.
		if (iDiffX >= iDiffY && iDiffX != 0) {
			iCoordinateXAdder = (iDiffX << 14) / iDiffX;
			iCoordinateYAdder = (iDiffY << 14) / iDiffX;
		} else if(iDiffY != 0){
			iCoordinateXAdder = (iDiffX << 14) / iDiffY;
			iCoordinateYAdder = (iDiffY << 14) / iDiffY;
		}else{
			if (iDiffX == 0) {
				iCoordinateXAdder = 0;
			}

			if (iDiffY == 0) {

				iCoordinateYAdder = 0;
			}
		}
		if (_iFinalX < _iInitialX) {
			iCoordinateXAdder = 0 - iCoordinateXAdder;
		}
		if (_iFinalY < _iInitialY) {
			iCoordinateYAdder = 0 - iCoordinateYAdder;
		}
		_iLineDealyCnt = 0;
		lineOver = false;
		finalDistance = Utility.approx_distance(iInitialPixelX - iFinalPixelX, iInitialPixelY - iFinalPixelY);
	}
	
	/**
	 * Same computation as the four-argument overload, plus building the animation from the given
	 * GTantra and id.
	 */
	public void setLineParameters(int iInitialPixelX, int iInitialPixelY, int iFinalPixelX, int iFinalPixelY, GTantra _gTantraLineOver, int animID) {
		gAnimLine = new GAnim(_gTantraLineOver, animID);
		_iCurrentX = 0;
		_iInitialX = iInitialPixelX;
		
		_iCurrentY = 0;
		_iInitialY = iInitialPixelY;
		
		_iFinalX = iFinalPixelX;
		_iFinalY = iFinalPixelY;
		
		xDirection = _iInitialX < _iFinalX;
		yDirection = _iInitialY < _iFinalY;
		
		int iDiffX = Math.abs(_iFinalX - _iInitialX);
		int iDiffY = Math.abs(_iFinalY - _iInitialY);
		if (iDiffX >= iDiffY && iDiffX != 0) {
			iCoordinateXAdder = (iDiffX << 14) / iDiffX;
			iCoordinateYAdder = (iDiffY << 14) / iDiffX;
		} else if(iDiffY != 0){
			iCoordinateXAdder = (iDiffX << 14) / iDiffY;
			iCoordinateYAdder = (iDiffY << 14) / iDiffY;
		}else{
			if (iDiffX == 0) {
				iCoordinateXAdder = 0;
			}

			if (iDiffY == 0) {

				iCoordinateYAdder = 0;
			}
		}
		if (_iFinalX < _iInitialX) {
			iCoordinateXAdder = 0 - iCoordinateXAdder;
		}
		if (_iFinalY < _iInitialY) {
			iCoordinateYAdder = 0 - iCoordinateYAdder;
		}
		_iLineDealyCnt = 0;
		finalDistance = Utility.approx_distance(iInitialPixelX - iFinalPixelX, iInitialPixelY - iFinalPixelY);
		lineOver = false;
	}
	
	/**
	 * Uses the four-argument overload, so the existing animation is kept while lineOver and the
	 * delay counter are reset.
	 */
	public void reverse() {
		setLineParameters(_iFinalX, _iFinalY, _iInitialX, _iInitialY);
	}
	
	public static final int LINE_END_CHECK_RECT_WIDTH = 6;
	public void UpdateLinePixels(int iLineSpeed) {
		// a negative speed means: advance one step every |speed| calls
		if (iLineSpeed < 0) {
			if (_iLineDealyCnt < Math.abs(iLineSpeed)) {
				_iLineDealyCnt++;
				return;
			} else {
				_iLineDealyCnt = 0;
			}
		}

		if (iLineSpeed < 0) {
			iLineSpeed = 1;
		}
		for (int iCount = 0; iCount < iLineSpeed; iCount++) {
			_iCurrentX +=  iCoordinateXAdder;
			_iCurrentY +=  iCoordinateYAdder;
		}
		
		// The arithmetic shift floors, so a negative offset of -6553 gives -1, placing the point
		// one pixel before the start on that axis.
		_iCurrentPixelX = _iInitialX + (_iCurrentX >> 14);
		_iCurrentPixelY = _iInitialY + (_iCurrentY >> 14);
		
		int iLineOverRectWidth = iLineSpeed + LINE_END_CHECK_RECT_WIDTH;
		
		if (!lineOver) {
			// A pass is strictly beyond the end. On a vertical line xDirection is false and x
			// never moves, so the x test stays false and the y test decides.
			if(xDirection)
				lineOver = getiCurrentPixelX() > _iFinalX;
			else
				lineOver = getiCurrentPixelX() < _iFinalX;
			
			
			if(lineOver == false) {
				if(yDirection)
					lineOver = getiCurrentPixelY() > _iFinalY;
				else
					lineOver = getiCurrentPixelY() < _iFinalY;
			}
		}
	}
	
	/**
	 * Steps until Utility.checkCollision reports the 6 by 6 box centred on the point against the
	 * given point; the loop has no other exit, so that point must lie on the path.
	 */
	public void SkipLinePixels(int iCollisionPointX, int iCollisionPointY) {
		do {
			_iCurrentX += iCoordinateXAdder;
			_iCurrentY += iCoordinateYAdder;
			
			_iCurrentPixelX = _iInitialX + (_iCurrentX >> 14);
			_iCurrentPixelY = _iInitialY + (_iCurrentY >> 14);
			
		} while (!Utility.checkCollision(_iCurrentPixelX - LINE_END_CHECK_RECT_WIDTH / 2, _iCurrentPixelY - LINE_END_CHECK_RECT_WIDTH / 2, 
				LINE_END_CHECK_RECT_WIDTH, LINE_END_CHECK_RECT_WIDTH, iCollisionPointX, iCollisionPointY));
	}
	/**
	 * Advances exactly iLandingLength steps regardless of speed or the end of the line.
	 */
	public void SkipLinePixels(int iLandingLength) {
		for (int i = 0; i < iLandingLength; i++) {
			_iCurrentX += iCoordinateXAdder;
			_iCurrentY += iCoordinateYAdder;
			
			_iCurrentPixelX = _iInitialX + (_iCurrentX >> 14);
			_iCurrentPixelY = _iInitialY + (_iCurrentY >> 14);
			
		} 
	}
	
	public int getiCurrentPixelX() {
		return _iCurrentPixelX;
	}

	public int getiCurrentPixelY() {
		return _iCurrentPixelY;
	}
	
	public void setiCurrentPixelX(int _iCurrentPixelX) {
		this._iCurrentPixelX = _iCurrentPixelX;
	}
	
	public void setiCurrentPixelY(int _iCurrentPixelY) {
		this._iCurrentPixelY = _iCurrentPixelY;
	}
	
	
	public void setiInitialY(int _iInitialY) {
		this._iInitialY = _iInitialY;
	}
	
	
	public int getiInitialX() {
		return _iInitialX;
	}
	
	public int getiInitialY() {
		return _iInitialY;
	}
	
	public int getiFinalX() {
		return _iFinalX;
	}
	
	public int getiFinalY() {
		return _iFinalY;
	}
	
	public GAnim getgAnimLine() {
		return gAnimLine;
	}
	
	
}
