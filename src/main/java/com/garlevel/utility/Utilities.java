/*
 * Three identical helpers that spin, yielding the thread each pass, until val milliseconds of
 * wall-clock time have gone by; a val of zero or less returns at once.
 */
package com.garlevel.utility;

public class Utilities {

	public static void FpsControl(int val) {
		long holdTime = System.currentTimeMillis();
		while (System.currentTimeMillis() - holdTime < val) {
			Thread.yield();
		}
	}

	public static void waitTime(int val) {
		long holdTime = System.currentTimeMillis();
		while (System.currentTimeMillis() - holdTime < val) {
			Thread.yield();
		}
	}

	public static void loadingWaitTime(int val) {
		long holdTime = System.currentTimeMillis();
		while (System.currentTimeMillis() - holdTime < val) {
			Thread.yield();
		}
	}
}
