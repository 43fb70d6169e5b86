/*
 * A single static field that stays null until some code assigns it.
 */
package com.garlevel.facebook;

import com.facebook.android.Facebook;

/**
 * Holds the Facebook object shared by the share code.
 */
public class Utility {
	public static Facebook mFacebook;
}
