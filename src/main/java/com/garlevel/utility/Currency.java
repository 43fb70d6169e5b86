/*
 * Keeps gem and gold counts encoded as ((v * 37 + 83) * 61 + 46) via add, with get reversing it;
 * callers hold encoded values, and each public method decodes, adjusts and re-encodes them.
 */
package com.garlevel.utility;

public class Currency {

	private int firstOperationFactor = 37, secondOperationFactor = 83,
			thirdOperationFactor = 61, fourthOperationFactor = 46;

	private int gemsActual;
	private int goldCoinsAtLevel;

	public int getOriginal(int actual) {
		return get(actual);
	}

	public int setAtStart(int original) {
		return add(original);
	}

	public int getGemsByAdd(int actual, int addgems) {
		int store = get(actual);
		store += addgems;
		gemsActual = add(store);
		return gemsActual;
	}
	public int getGemsBySub(int actual, int addgems) {
		int store = get(actual);
		store -= addgems;
		gemsActual = add(store);
		return gemsActual;
	}

	public int getGoldCoinsByAdd(int actual, int addgoldcCoins) {
		int store = get(actual);
		store += addgoldcCoins;
		goldCoinsAtLevel = add(store);
		return goldCoinsAtLevel;
	}
	public int getGoldCoinsBySub(int actual, int remove) {
		int store = get(actual);
		store -= remove;
		goldCoinsAtLevel = add(store);
		return goldCoinsAtLevel;
	}

	/**
	 * Undoes add step by step: 9623 becomes 9577, then 157, then 74, then 2, the value add(2)
	 * produced; any intermediate below zero makes the result 0.
	 */
	private int get(int actual) {
		actual = actual - fourthOperationFactor;
		if (actual >= 0) {
			actual = actual / thirdOperationFactor;
			actual = actual - secondOperationFactor;
			if (actual >= 0) {
				actual = actual / firstOperationFactor;
			} else {
				actual = 0;
			}
		} else {
			actual = 0;
		}
		return actual;
	}

	private int add(int orignal) {
		orignal = orignal * firstOperationFactor;
		orignal += secondOperationFactor;
		orignal = orignal * thirdOperationFactor;
		orignal += fourthOperationFactor;
		return orignal;
	}

}
