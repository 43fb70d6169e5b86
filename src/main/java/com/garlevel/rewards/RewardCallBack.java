/*
 * Receives the two possible outcomes of a reward check.
 */
package com.garlevel.rewards;

/**
 * Result of RewardEngine.checkReward: exactly one of these is called per check, off the caller's
 * thread.
 */
public interface RewardCallBack {
	/** day is the count of days on which the game was visited, starting at 1. */
	public void showReward(int day);
	/**
	 * The no-reward outcome of a check.
	 */
	public void nothingRetured();
}
