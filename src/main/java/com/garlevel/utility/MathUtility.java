/*
 * Integer geometry helpers that test a circle against a point or a rectangle using squared
 * distances, alongside public angle constants and a lookup table.
 */
package com.garlevel.utility;

public class MathUtility {
	
	public static int kMath_BinAngleNbBits 	= 9;
	/**
	 * 1 << 9, that is 512.
	 */
	public static int kMath_BinAnglePrecision 	= 1 << kMath_BinAngleNbBits;
	public static int kMath_BinAngle90			= 90;
	public static int kMath_BinAngle180		= 180;
	public static int kMath_BinAngle270		= 270;
	public static int kMath_BinAngle360		= 360;
	
	public static final int[] Table_Sin_Cos = new int[]
	{
		0	  , 1143, 2287	, 3429	, 4571	, 5711	, 6850	, 7986	, 9120	, 10252, 11380,
		12504 , 13625, 14742, 15854 , 16961 ,	18064	, 19160	, 20251 , 21336 , 22414	, 23486,
		24550 , 25606 , 26655, 27696 , 28729 , 29752 , 30767  , 31772 , 32767 , 33753	, 34728,
		35693 , 36647 , 37589, 38521 , 39440 , 40347 , 41243  , 42125 , 42995 , 43852	, 44695,
		45525 , 46340 , 47142, 47929 , 48702 , 49460 , 50203  , 50931 , 51643 , 52339	, 53019,
		53683 , 54331 , 54963, 55577 , 56175 , 56755 , 57319  , 57864 , 58393 , 58903	, 59395,
		59870 , 60326 , 60763, 61183 , 61583 , 61965 , 62328  , 62672 , 62997 , 63302	, 63589,
		63856 , 64103 , 64331, 64540 , 64729 , 64898 , 65047  , 65176 , 65286 , 65376	, 65446,
		65496 , 65526 , 65536
	};

	public static boolean isCollisionCircleWithPoint(int cx, int cy,int r,int x,int y)
	{
		
		// Squared distance avoids a square root, and the boundary counts as a hit. Example: centre
		// (0,0), r 5, point (3,4) gives 9 + 16 = 25 <= 25, so true.
		int val=(x -cx)*(x-cx)+(y -cy)*(y -cy);
		
		if(val<=r*r)
			return true;
		return false;
	}
	
	/**
	 * (x, y) is the rectangle's centre, and w, h its full size, halved by shifts. The result is
	 * true when the circle holds any of nine points: the centre, the four edge midpoints or the
	 * four corners.
	 */
	public static boolean isCollisionCircleWithRectangle(int cx, int cy,int r,int x,int y,int w,int h)
	{
		if(isCollisionCircleWithPoint(cx, cy, r, x, y))
			return true;
		// If the right-edge midpoint is inside, the else branch returns true; otherwise the other
		// seven points are tried in turn.
		if(!isCollisionCircleWithPoint(cx, cy, r,x+(w>>1), y))
		{
			if(isCollisionCircleWithPoint(cx, cy, r, x+(w>>1), y-(h>>1)))
				{					
					return true;
				}
			if(isCollisionCircleWithPoint(cx, cy, r, x+(w>>1), y+(h>>1)))
				{					
					return true;
				}
			if(isCollisionCircleWithPoint(cx, cy, r, x, y-(h>>1)))
				{					
					return true;
				}
			if(isCollisionCircleWithPoint(cx, cy, r, x, y+(h>>1)))
				{					
					return true;
				}
			if(isCollisionCircleWithPoint(cx, cy, r, x-(w>>1), y))
				{					
					return true;
				}
			if(isCollisionCircleWithPoint(cx, cy, r, x-(w>>1), y-(h>>1)))
				{					
					return true;
				}
			if(isCollisionCircleWithPoint(cx, cy, r, x-(w>>1), y+(h>>1)))
				{					
					return true;
				}
		}
		else
				return true;
		return false;
		
		
	}

}
