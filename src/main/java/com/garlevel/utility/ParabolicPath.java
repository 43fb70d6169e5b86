/*
 * Moves a projectile along an arc in fixed point with 14 fractional bits. The ground position goes
 * straight from start to target, while a separate height rises and then falls, and getY lifts the
 * ball by that height. One init overload takes the target and an arc height, and the other derives
 * the target from angles and velocity. Both then call calDiff to set the per-step increments,
 * which update consumes. Once the ball is falling and back at the target's y, getX, getY and the
 * shadow pin to the target.
 */
package com.garlevel.utility;

public class ParabolicPath {

	int _iInitialX =400;
	int _iInitialY = 200;
	private int _iFinalX = 200;
	int _iFinalY =200;      
	int _iInitialHeight = 0;
	int _iMaxHeight = 30;
	int _iFinalHeight = 0;     
	int _iCurrentX = _iInitialX;
	int _iCurrentY = _iInitialY;
	int _iCurrentHeight = _iInitialHeight;
	
	int iCoordinateXAdder = 0;
	int iCoordinateYAdder = 0;
	int iCoordinateZAdder1 = 0;
	int iCoordinateZAdder2 = 0;
	
	int iTotalPoints = 0;
	
	int iReductionFactor1 = 0;
	int iReductionFactor2 = 0;
	
	int iHalf;
	int iStep;
	
	int _iAngularAngle = 0;
	int _iVerticalAngle = 0;
	
	int _iVelocity = 0;
	
	int shadowX;
	int shadowY;
	
	int mShadow;
	int cShadow;
	
	public int getX()
	{	
		if (hasFall())
			return getiFinalX();
		else
			return (_iInitialX + (_iCurrentX>>14));
	}
	
	public int getY()
	{
		// Height is subtracted, so a higher ball has a smaller y; during descent y is clamped at
		// _iFinalY.
		int tmpY = (_iInitialY + (_iCurrentY>>14)) - (_iCurrentHeight>>14) - _iInitialHeight;
		
		if (!onFirstHalf && tmpY >= _iFinalY) {
			tmpY = _iFinalY;
		}
		
		return tmpY;
	}

	public int getiVelocity() {
		return _iVelocity;
	}
	
	private boolean inited=false;
	public boolean isInited() {
		return inited;
	}

	
	public void setInited(boolean inited) {
		this.inited = inited;
	}

	public void init(int iInitialX,int iInitialY,int finalX,int finalY,int iFinalHeight)
	{	
		inited=true;
		onFirstHalf = true;
		hasFall = false;
		
		//Assign all the input parameters
		_iInitialX = iInitialX;
		shadowX =iInitialX;
		
		_iInitialY = iInitialY;
		shadowY = iInitialY;
		
		_iCurrentX = iInitialX;
		_iCurrentY = iInitialY;
		
		_iVelocity = 0;
		
		_iInitialHeight = 0;
		// A vertical distance larger than the requested height raises the arc to that distance
		// plus 5. Example: y 200 to 100 with height 30 gives 100 > 30, so 105.
		_iFinalHeight = Math.abs(iInitialY - finalY) > iFinalHeight ? Math.abs(iInitialY - finalY) + 5 : iFinalHeight;
		
		// The target is copied before finalX may be bumped below, so the stored end point keeps
		// the caller's value.
		int []iBallFinalXY= new int[2];
		{
			iBallFinalXY[0]=finalX;;
			iBallFinalXY[1]=finalY;;
		}

		// Equal x would divide by zero in the slope, and the bump only feeds the shadow line.
		if(finalX==iInitialX)
		{
			finalX++;
		}
		
		// Shadow line y = (mShadow * x >> 14) + cShadow through start and target. Example:
		// (100,200) to (300,100) gives mShadow (100<<14)/-200 = -8192 and cShadow 100 -
		// (-2457600>>14) = 250; x = 100 then gives -50 + 250 = 200.
		mShadow = ((iInitialY - finalY)<<14)/(iInitialX-finalX);
		
		cShadow = (finalY - ((mShadow * finalX)>>14));
		
		_iMaxHeight = _iInitialHeight + _iFinalHeight;
		
		//Find the Final X and Final Y.
		setiFinalX(iBallFinalXY[0]);
		_iFinalY = iBallFinalXY[1];
		
		//Call the main controller for start
		calDiff(_iInitialX, getiFinalX(), _iInitialY, _iFinalY, _iInitialHeight, _iMaxHeight,_iFinalHeight);
	}
	
	public void init(int iInitialX,int iInitialY,int iAngularAngle,int iVerticalAngle,int iVelocity,int iInitialHeight,int iFinalHeight)
	{
		inited=true;
		onFirstHalf = true;
		hasFall = false;
		//Assign all the input parameters
		_iInitialX = iInitialX;
		_iInitialY = iInitialY;
		
		_iCurrentX = iInitialX;
		_iCurrentY = iInitialY;
		
		_iAngularAngle = iAngularAngle;
		_iVerticalAngle = iVerticalAngle;
		
		_iVelocity = iVelocity;
		
		_iInitialHeight = iInitialHeight;
		_iFinalHeight = iFinalHeight;
		
		_iMaxHeight = _iInitialHeight + _iFinalHeight;
		
		//Find the Final X and Final Y.
		FinalPoint(_iInitialX, _iInitialY, _iAngularAngle, _iVerticalAngle, _iVelocity);
		
		//Call the main controller for start
		calDiff(_iInitialX, getiFinalX(), _iInitialY, _iFinalY, _iInitialHeight, _iMaxHeight,_iFinalHeight);
	}
	
	/**
	 * The largest difference sets iTotalPoints, so that axis moves one unit per step. The height
	 * climbs over the first half with an increment that shrinks by iReductionFactor1 each step.
	 * Example: dx 200, heights 0 and 30 give iEndHeight 60, iDiffZ 120, iCoordinateZAdder1
	 * (60<<14)/100 = 9830 and iReductionFactor1 9830*2/200 = 98.
	 */
	public void calDiff(int iInitialX,int iFinalX,int iInitialY,int iFinalY,int iInitialHeight,int iMaxHeight,int iFinalHeight)
	{
		int iReturnHeight = iFinalHeight * 2 - _iInitialHeight;

		int iEndHeight = iMaxHeight + (iMaxHeight - iInitialHeight);

		int iDiffX = Math.abs(iFinalX - iInitialX);
		int iDiffY = Math.abs(iFinalY - iInitialY);

		int iDiffZ1 = Math.abs(iEndHeight - iInitialHeight);
		int iDiffZ2 = Math.abs(iEndHeight - iInitialHeight);

		int iDiffZ = iDiffZ1 + iDiffZ2;

		// The dominant difference is halved as a divisor, so a value of 0 or 1 throws
		// ArithmeticException.
		if (iDiffX >= iDiffY && iDiffX >= iDiffZ) 
		{
			iTotalPoints = iDiffX;

			iCoordinateXAdder = (iDiffX << 14) / iDiffX;
			iCoordinateYAdder = (iDiffY << 14) / iDiffX;
			
			iCoordinateZAdder1 = (iDiffZ1 << 14) / (iDiffX / 2);
			iCoordinateZAdder2 = (iDiffZ2 << 14) / (iDiffX / 2);
			
			iReductionFactor1 = iCoordinateZAdder1 * 2 / iTotalPoints; 
			iReductionFactor2 = iCoordinateZAdder2 * 2 / iTotalPoints;
		}
		else if (iDiffY >= iDiffX && iDiffY >= iDiffZ) 
		{
			iTotalPoints = iDiffY;

			iCoordinateXAdder = (iDiffX << 14) / iDiffY;
			iCoordinateYAdder = (iDiffY << 14) / iDiffY;
			
			iCoordinateZAdder1 = (iDiffZ1 << 14) / (iDiffY / 2);
			iCoordinateZAdder2 = (iDiffZ2 << 14) / (iDiffY / 2);
			
			iReductionFactor1 = iCoordinateZAdder1 * 2 / iTotalPoints; 
			iReductionFactor2 = iCoordinateZAdder2 * 2 / iTotalPoints;
		}
		else if (iDiffZ >= iDiffX && iDiffZ >= iDiffY) 
		{
			iTotalPoints = iDiffZ;

			iCoordinateXAdder = (iDiffX << 14) / iDiffZ;
			iCoordinateYAdder = (iDiffY << 14) / iDiffZ;
			
			iCoordinateZAdder1 = (iDiffZ1 << 14) / (iDiffZ / 2);
			iCoordinateZAdder2 = (iDiffZ2 << 14) / (iDiffZ / 2);
			
			iReductionFactor1 = iCoordinateZAdder1 * 2 / iTotalPoints; 
			iReductionFactor2 = iCoordinateZAdder2 * 2 / iTotalPoints;
		}

		// The increments above are magnitudes; the direction is applied here.
		if (iFinalX < iInitialX)
			iCoordinateXAdder = 0 - iCoordinateXAdder;
		
		if (iFinalY < iInitialY)
			iCoordinateYAdder = 0 - iCoordinateYAdder;

		iHalf = iTotalPoints / 2;
		iStep = 0;
	}
	
	
	boolean onFirstHalf = true;
	boolean hasFall = false;
	public boolean isFalling()
	{
		return !onFirstHalf;
	}
	public void update(int speed)
	{
		int iSpeedFactor = speed;
		
		// The outer loop runs four times (j = 2..5), so each call advances 4 * speed steps.
		for (int j = 2; j < 6; j++) {
		
		
		for(int i = 0;i < iSpeedFactor;i++)
		{
			_iCurrentX += iCoordinateXAdder;
			_iCurrentY += iCoordinateYAdder;
			
			// The shadow keeps the ball's ground x and takes y from the line set by the endpoint
			// init.
			shadowX = getX();
			shadowY = ((mShadow * shadowX)>>14) + cShadow;
			
			// Once onFirstHalf is cleared it stays cleared, and the descent reuses
			// iCoordinateZAdder1, growing it by iReductionFactor2 each step.
			if(iStep < iHalf && onFirstHalf)
			{
				_iCurrentHeight += iCoordinateZAdder1;
				
				iCoordinateZAdder1 -= iReductionFactor1; 
			}
			else
			{
				onFirstHalf = false;
				
				_iCurrentHeight -= iCoordinateZAdder1;
				
				iCoordinateZAdder1 += iReductionFactor2;
			}
			
			iTotalPoints--;
			
			iStep++;
		}
		}
	}
	
	public int getShadowX()
	{
		if (hasFall()) shadowX = getX();
		
		return shadowX;
	}
	
	public int getShadowY()
	{
		if (hasFall()) shadowY = getY();
		
		return shadowY;
	}
	
	/**
	 * Landing needs both the descent phase and the drawn y reaching _iFinalY.
	 */
	public boolean hasFall()
	{
		return !onFirstHalf && getY() >= _iFinalY;
	}
	
	public void FinalPoint(int iInitialX,int iInitialY,int iAngularAngle,int iVerAngle,int iVelocity)
	{
		int iRange;
		int iTmpX;
		int iTmpY;

		int iFinalX;
		int iFinalY;

		// Range grows with the square of the velocity and the sine of twice the vertical angle,
		// and is then split by the cosine and sine of the angular angle.
		iRange = (iVelocity * iVelocity * Utility.sin(iVerAngle * 2))/10 ;

		iTmpX = (iRange >> 16) *	Utility.cos(iAngularAngle) ;
		iTmpY = (iRange >> 16) * Utility.sin(iAngularAngle) ;

		// Shifting the magnitude and then restoring the sign rounds toward zero, so equal throws
		// in opposite directions land the same distance away.
		iFinalX = Math.abs(iTmpX) >> 16;
		iFinalY = Math.abs(iTmpY) >> 16;

		if (iTmpX < 0)
			iFinalX = 0 - iFinalX;
		if (iTmpY < 0)
			iFinalY = 0 - iFinalY;

		setiFinalX(iInitialX + iFinalX);
		_iFinalY = iInitialY + iFinalY ;
	}

	public int getiInitialY()
	{
		return _iInitialY;
	}

	public int getiCurrentHeight()
	{
		return _iCurrentHeight;
	}
	
	public int getiCurrentX()
	{
		return _iCurrentX;
	}
	
	public int getiCurrentY()
	{
		return _iCurrentY;
	}

	public int getiInitialX()
	{
		return _iInitialX;
	}

	public int getiFinalHeight() {
		return _iFinalHeight;
	}

	public int getiFinalX() {
		return _iFinalX;
	}

	public void setiFinalX(int _iFinalX) {
		this._iFinalX = _iFinalX;
	}

	public int getiFinalY() {
		return _iFinalY;
	}
	
	
}//.............End of class...........//
