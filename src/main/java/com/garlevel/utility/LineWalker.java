/*
 * Walks a point along a straight segment using offsets with 12 fractional bits. init fixes the
 * endpoints and derives per-step increments. Each update adds the increments, scaled by speed, to
 * the offsets and counts steps. getX and getY turn the offsets back into whole coordinates, and
 * isOver and the other progress checks compare steps with totalPoints.
 */
package com.garlevel.utility;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class LineWalker implements Serilizable {
	private boolean inited=false;
	private int initialX;
	private int initialY;
	private int finalX;
	private int finalY;

	private int currentX;

	private int currentY;

	private int steps;

	private int totalPoints;
	/**
	 * Fractional bits of currentX, currentY, xAdder and yAdder; 1 << 12 = 4096 is one whole unit.
	 */
	private static final int FP = 12;

	public boolean isInited() {
		return inited;
	}

	
	@Override
	public byte[] serialize() {
		// Writes ten 4-byte values in the order deserialize reads them; inited is not written, and
		// an exception leaves only the bytes written so far.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			
			Util.writeInt(bos, initialX, 4);
			Util.writeInt(bos, initialY, 4);
			Util.writeInt(bos, finalX, 4);
			Util.writeInt(bos, finalY, 4);
			Util.writeInt(bos, currentX, 4);
			Util.writeInt(bos, currentY, 4);
			Util.writeSignedInt(bos, xAdder, 4);
			Util.writeSignedInt(bos, yAdder, 4);
			Util.writeInt(bos, steps, 4);
			Util.writeInt(bos, totalPoints, 4);
		} catch (Exception e) {
		}
		return bos.toByteArray();
	}
	
	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis)
			throws Exception {
		
		initialX = Util.readInt(bis, 4);
		initialY = Util.readInt(bis, 4);
		finalX = Util.readInt(bis, 4);
		finalY = Util.readInt(bis, 4);
		currentX = Util.readInt(bis, 4);
		currentY = Util.readInt(bis, 4);
		xAdder = Util.readSignedInt(bis, 4);
		yAdder = Util.readSignedInt(bis, 4);
		steps = Util.readInt(bis, 4);
		totalPoints = Util.readInt(bis, 4);
		return bis;
	}

	public void setInited(boolean inited) {
		this.inited = inited;
	}

	public void init(int intialX, int intialY, int finalX, int finalY) {
		inited=true;
		initialX = intialX;
		initialY = intialY;

		this.finalX = finalX;

		this.finalY = finalY;
		init();
	}
	/**
	 * Takes a raw fixed-point offset from initialX, not a coordinate; getX returns initialX + (x
	 * >> 12).
	 */
	public void setX(int x){
		currentX=x;
	}
	public void setY(int y){
		currentY=y;
	}

	private void init() {

		steps = 0;
		currentX = 0;

		currentY = 0;
		 // The longer axis sets totalPoints, so it moves one unit per step. Example: (0,0) to
		 // (10,4) gives xAdder (10<<12)/10 = 4096 and yAdder 16384/10 = 1638; after 5 steps
		 // currentY is 8190 and getY adds 8190>>12 = 1.
		 int xDiff = Math.abs(initialX - finalX);
		 int yDiff = Math.abs(initialY - finalY);
		
		 totalPoints = Math.max(xDiff, yDiff);
		
		 // A zero-length segment sets steps to 1, so isOver is already true; the adders keep their
		 // earlier values.
		 if (totalPoints == 0) {
			 steps = totalPoints + 1;
		 } else {
			 xAdder = ((xDiff << FP) / totalPoints);
			 yAdder =( (yDiff << FP)/ totalPoints);
			
			 if (finalX < initialX) {
				 xAdder =- xAdder;
			 }
			 if (finalY < initialY) {
				 yAdder =-yAdder;
			 }
		 }
	}

	private int xAdder;

	private int yAdder;

	public int getX() {
		return (initialX + (currentX>>FP));
	}
	

	public int getY() {
		return (initialY + (currentY>>FP));
	}

	public int getInitialX() {
		return initialX;
	}

	public int getInitialY() {
		return initialY;
	}

	public int getFinalX() {
		return finalX;
	}

	public int getFinalY() {
		return finalY;
	}

	/**
	 * The float products are truncated to int, and steps keeps only the integer part of steps +
	 * speed.
	 */
	public void update(float speed) {
		currentX = (int)(currentX + xAdder*speed);
		currentY = (int)(currentY + yAdder*speed);
		steps = (int)(steps + speed);
	}

	public boolean isOver() {
		return steps >= totalPoints;
	}
	public int getTotalPoints(){
		return totalPoints;
	}
	public int getSteps(){
		return steps;
	}
	public boolean isGoingToOver(){
		return steps>=(totalPoints-1);
		
	}

	/**
	 * Ends the walk by moving steps to the end; the position is not changed.
	 */
	public void reset() {
		steps = totalPoints;
	}

	@Override
	public int getClassCode() {
		return 0;
	}


	public boolean isHalfCompleted() {
		return steps>=(totalPoints>>1);
	}
}
