/*
 * Measures frame rate from the milliseconds between consecutive calls, with both methods sharing
 * one stored timestamp.
 */
package com.garlevel.utility;

import android.graphics.Canvas;
import android.graphics.Paint;

public class FPSChecker {

	public static String MODE;
	
	private static long timeStored=0;

	public FPSChecker() {

	}
	
	public static void checkFPS(){
		double fps=1000.0/(System.currentTimeMillis()-timeStored);
		timeStored=System.currentTimeMillis();
		System.out.println("FPS:::::: "+fps);
	}
	/**
	 * Integer division: 16 ms since the last call gives 62.
	 */
	public static long getFPS(){
		// Two calls in the same millisecond count as one millisecond apart.
		long fps=1000/Math.max(1, System.currentTimeMillis()-timeStored);
		timeStored=System.currentTimeMillis();
		
		return fps;
	}
	

	public static void paint(Canvas g, Paint paintObject) {
	}
}
