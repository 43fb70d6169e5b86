/*
 * Runs a fighter's special power from launch to impact. One constructor takes Effect objects and
 * is used by player 4. Another takes animations and a LineWalker that carries the power
 * horizontally past the background edge. A third takes three fixed points for player 1's staged
 * attack. The owner calls update and paint on each frame, and the first paint unlocks movement.
 * Outside code calls setCollided to switch from the travel animation to the impact animation, and
 * isOver tells the owner when to remove the power.
 */
package com.garlevel.player;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.background.BGLayer;
import com.garlevel.effectengine.Effect;
import com.garlevel.tint.Tint;
import com.garlevel.utility.LineWalker;
import com.garlevel.utility.SoundManager;
import com.game.kungfucombat.Constants;

public class Power {

	/**
	 * x1/y1 are set by every constructor; x2..y3 only by the three-point constructor, where they
	 * are the fixed draw points of stages two and three.
	 */
	private int x1;
	private int y1;
	private int x2;
	private int y2;
	private int x3;
	private int y3;

	private int speed;
	private int direction;
	LineWalker walker = new LineWalker();
	boolean isHero = false;
	private boolean collided = false;
	private boolean isAnimOver = false;
	private int width = 0;
	/**
	 * Set by the first paint; the walker does not advance before it, so a power never moves before
	 * it has been drawn once.
	 */
	private boolean isFirstPainted = false;

	/**
	 * For player 1, the number of extra stages started so far, from 0 to 2; paint draws stages 1
	 * through effectcount+1.
	 */
	int effectcount = 0;
	private ENAnimation powerEffect1;
	private ENAnimation powerEffect2;
	private ENAnimation powerEffect12;
	private ENAnimation powerEffect13;
	private Effect newpowerEffect1;
	private Effect newpowerEffect2;
	private int addPowerCount = 0;

	int playerId;
	int height=0;

	public Power(boolean ishero, int x1, int y1, int direction, int speed,
			int width, Effect[] effects, int playerId, int HERO_WIDTH,
			int HERO_HEIGHT) {

		effectcount = 0;
		this.x1 = x1;
		this.y1 = y1;
		this.speed = speed;
		this.width = width;
		this.direction = direction;
		isHero = ishero;
		this.playerId = playerId;
		newpowerEffect1 = effects[0];
		newpowerEffect2 = effects[1];
		if (!walker.isInited()) {
			// Direction 1 aims at imageLastX plus the power's width, so the walk ends only when
			// the power is fully past the right edge. For example, imageLastX 800 and width 60
			// give target 860. Any other direction aims left of imageStartX, and Y stays
			// unchanged.
			if (direction == 1)
				walker.init(x1, y1, (BGLayer.imageLastX + getWidth()), y1);
			else
				walker.init(x1, y1, (BGLayer.imageStartX - getWidth()), y1);
		}

		palySound(this.playerId); // Play Sound
	}

	public Power(boolean ishero, int x, int y, int direction, int speed,int width,
			ENAnimation effects[], int playerId, int HERO_WIDTH, int HERO_HEIGHT) {
		effectcount = 0;
		this.x1 = x;
		this.y1 = y;
		this.speed = speed;
		this.width = width;
		this.direction = direction;
		isHero = ishero;
		this.playerId = playerId;
		powerEffect1 = effects[0];
		powerEffect2 = effects[1];
		// Player 5 also needs a third animation, which it draws as a stationary emitter at the
		// launch point.
		if (playerId == 5) {
			powerEffect12 = effects[2];
		}
		if (!walker.isInited()) {
			if (direction == 1)
				walker.init(x, y, (BGLayer.imageLastX + getWidth()), y);
			else
				walker.init(x, y, (BGLayer.imageStartX - getWidth()), y);
		}

		palySound(this.playerId); // Play Sound
	}

	public Power(boolean ishero, int x1, int y1, int x2, int y2, int x3, int y3, int direction, int speed, int width, ENAnimation effects[], int playerId, int addPowerCount) {
		effectcount = 0;
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.x3 = x3;
		this.y3 = y3;
		this.speed = speed;
		this.width = width;
		this.direction = direction;
		isHero = ishero;
		this.playerId = playerId;
		powerEffect1 =  effects[0];
		powerEffect12 =  effects[1];
		powerEffect13 =  effects[2];
		// This constructor never initialises the walker and sets no impact animation, so it suits
		// only player 1, whose ending is decided by the stage checks in update.
		this.powerEffect2 = null;
		this.addPowerCount = addPowerCount;
		palySound(this.playerId); // Play Sound
	}

	private void palySound(int playerId) {

		// Ids 1 to 6 each have their own launch sound; any other id plays nothing.
		switch (playerId) {

		case 1:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P1_Power);

			break;

		case 2:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P2_Power);

			break;

		case 3:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P3_Power);

			break;
		case 4:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P4_Power);

			break;

		case 5:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P5_Power);
			break;

		case 6:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P6_Power);
			break;
		default:
			break;
		}

	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Player 4 follows the Effect path and all other players the animation path. If the
	 * constructor did not match the id, the null guard at the top of each path makes update and
	 * paint do nothing.
	 */
	public void update() {
		if(playerId==4)updateEffectPower();
		else updateAnimationPower();
	}
	
	private void updateEffectPower() {
		if (newpowerEffect1 == null)
			return;

		// The walker advances only after the first paint, before impact, and while the power is
		// not over.
		if (walker.isInited() && !isAnimOver && !collided && isFirstPainted) {
			walker.update(speed);
		}
		if (walker.isInited()) {
			if (walker.isOver()) {
				
				isAnimOver = true;
			}

		}
		// After impact the power ends when the impact effect finishes. With no impact effect,
		// collision alone ends it.
		if (newpowerEffect2 != null) {
			if (newpowerEffect2.isEffectOver()) {
				isAnimOver = true;
			}
		} else if (collided) {
			isAnimOver = true;
		}
	}	

	private void updateAnimationPower() {
		if (powerEffect1 == null)
			return;

		if (playerId != 1) {
			
			if (walker.isInited() && !isAnimOver && !collided && isFirstPainted) {
				walker.update(speed);
			}
			if (walker.isInited()) {
				if (walker.isOver()) {
					
					isAnimOver = true;
				}

			}
			if (powerEffect2 != null) {
				if (powerEffect2.isAnimOver()) {
					isAnimOver = true;
				}
			} else if (collided) {
				isAnimOver = true;
			}

		} else {
			// For player 1, before impact, a new stage starts when the current stage's animation
			// reaches time frame addPowerCount. With addPowerCount 5, stage one reaching frame 5
			// sets effectcount to 1. Stage two then reaching frame 5 sets it to 2.
			if (!isAnimOver) {

				if(isFirstPainted && playerId == 1){
					if (!collided) {

						// start the next of the three effects once the current one reaches addPowerCount
						if (effectcount == 0 && powerEffect1.getCurrentTimeFrame() == addPowerCount) {
							effectcount++;

						} else if (effectcount == 1 && powerEffect12.getCurrentTimeFrame() == addPowerCount) {
							effectcount++;
						}

					} else {

						// After impact, the power ends when the most recently started stage
						// finishes.
						if (effectcount == 0 && powerEffect1.isAnimOver()) {
							isAnimOver = true;
						} else if (effectcount == 1 && powerEffect12.isAnimOver()) {
							isAnimOver = true;
						} else if (effectcount == 2 && powerEffect13.isAnimOver()) {
							isAnimOver = true;
						}
					}
					// If all three stage animations have finished, the power ends whether or not
					// it has collided.
					if(powerEffect1.isAnimOver()
							&& powerEffect12.isAnimOver()
							&& powerEffect13.isAnimOver())
						isAnimOver = true;
				}
				
				

			}

		}
	}
	
	/**
	 * The first paint sets isFirstPainted, and this lets the following update start moving the
	 * walker.
	 */
	public void paint(Canvas g, Paint paintObject) {
		if(!isFirstPainted){
			isFirstPainted = true;
		}
		if (playerId == 4)paintEffectPower(g, paintObject);
		else paintAnimationPower(g, paintObject);
	}

	private void paintEffectPower(Canvas g, Paint paintObject) {

		if (newpowerEffect1 == null)
			return;

		// Before impact the travel effect follows the walker. After impact the impact effect is
		// drawn at the last walker position until it finishes.
		if (!collided) {
			newpowerEffect1.paint(g, walker.getX(), walker.getY(), true, 0,paintObject);
		} else if (newpowerEffect2 != null && !newpowerEffect2.isEffectOver()) {
			newpowerEffect2.paint(g, walker.getX(), walker.getY(), false, 0,paintObject);
		}
	}

	private void paintAnimationPower(Canvas g, Paint paintObject) {

		if (powerEffect1 == null)
			return;
		// The hero and opponent branches match line for line and differ only in the animation
		// group they pass.
		if (isHero) {
			if(playerId == 1){
				// Each started stage is drawn at its own fixed point until its animation ends; the
				// walker position is not used.
				if(effectcount==0){
					if(!powerEffect1.isAnimOver())powerEffect1.render(g, x1, y1, Constants.HeroPowergroup, Tint.getInstance().getNormalPaint(), false);
				}else if(effectcount==1){
					if(!powerEffect1.isAnimOver())powerEffect1.render(g, x1, y1, Constants.HeroPowergroup,Tint.getInstance().getNormalPaint(), false);
					if(!powerEffect12.isAnimOver())powerEffect12.render(g, x2, y2, Constants.HeroPowergroup,Tint.getInstance().getNormalPaint(), false);
				}else if(effectcount==2){
					if(!powerEffect1.isAnimOver())powerEffect1.render(g, x1, y1, Constants.HeroPowergroup,Tint.getInstance().getNormalPaint(), false);
					if(!powerEffect12.isAnimOver())powerEffect12.render(g, x2, y2, Constants.HeroPowergroup,Tint.getInstance().getNormalPaint(), false);
					if(!powerEffect13.isAnimOver())powerEffect13.render(g, x3, y3, Constants.HeroPowergroup,Tint.getInstance().getNormalPaint(), false);
				}
			
			}
			else if(playerId == 5){
				if (!collided) {
					// The emitter stays at the launch point. The beam is drawn centred on the
					// screen but clipped to the span between the launch X and the current walker
					// X. If the launch X is 100 and the walker X is 300, only x 100 to 300 shows,
					// so the beam seems to grow as the walker moves. save and restore keep the
					// clip from affecting later drawing.
					powerEffect12.render(g, walker.getInitialX(), walker.getInitialY(), Constants.HeroPowergroup, Tint.getInstance().getNormalPaint(), true);
					g.save();
					g.clipRect(Math.min(walker.getInitialX(), walker.getX()), 0,
							Math.max(walker.getInitialX(), walker.getX()),
							Constants.SCREEN_HEIGHT);
					powerEffect1.render(g, (Constants.SCREEN_WIDTH>>1), walker.getY(), Constants.HeroPowergroup, Tint.getInstance().getNormalPaint(), true);
					g.restore();
				} else {
					if (powerEffect2 != null && !powerEffect2.isAnimOver()) {
						powerEffect2.render(g, walker.getX(), walker.getY(), Constants.HeroPowergroup, Tint.getInstance().getNormalPaint(), false);
					}
				}
			}
			else{
				// For other players, the travel animation follows the walker until impact, and
				// after that the impact animation plays at the last position.
				if (!collided) {
					
						powerEffect1.render(g, walker.getX(), walker.getY(), Constants.HeroPowergroup,Tint.getInstance().getNormalPaint(), true);
				} else {
					if (powerEffect2 != null && !powerEffect2.isAnimOver()) {
						powerEffect2.render(g, walker.getX(), walker.getY(), Constants.HeroPowergroup,Tint.getInstance().getNormalPaint(), false);
					}
				}
			}
			
		} else {
			if(playerId == 1){
				if(effectcount==0){
					if(!powerEffect1.isAnimOver())powerEffect1.render(g, x1, y1, Constants.WillianPowergroup,Tint.getInstance().getNormalPaint(), false);
				}else if(effectcount==1){
					if(!powerEffect1.isAnimOver())powerEffect1.render(g, x1, y1, Constants.WillianPowergroup,Tint.getInstance().getNormalPaint(), false);
					if(!powerEffect12.isAnimOver())powerEffect12.render(g, x2, y2, Constants.WillianPowergroup,Tint.getInstance().getNormalPaint(), false);
				}else if(effectcount==2){
					if(!powerEffect1.isAnimOver())powerEffect1.render(g, x1, y1, Constants.WillianPowergroup,Tint.getInstance().getNormalPaint(), false);
					if(!powerEffect12.isAnimOver())powerEffect12.render(g, x2, y2, Constants.WillianPowergroup,Tint.getInstance().getNormalPaint(), false);
					if(!powerEffect13.isAnimOver())powerEffect13.render(g, x3, y3, Constants.WillianPowergroup,Tint.getInstance().getNormalPaint(), false);
				}
			
			}else if(playerId == 5){
				// Same player 5 emitter-and-clipped-beam drawing as the hero branch, using the
				// opponent group.
				if (!collided) {
					powerEffect12.render(g, walker.getInitialX(), walker.getInitialY(), Constants.WillianPowergroup, Tint.getInstance().getNormalPaint(), true);
					g.save();
					g.clipRect(Math.min(walker.getInitialX(), walker.getX()), 0,
							Math.max(walker.getInitialX(), walker.getX()),
							Constants.SCREEN_HEIGHT);
					powerEffect1.render(g, (Constants.SCREEN_WIDTH>>1), walker.getY(), Constants.WillianPowergroup, Tint.getInstance().getNormalPaint(), true);
					g.restore();
				} else {
					if (powerEffect2 != null && !powerEffect2.isAnimOver()) {
						powerEffect2.render(g, walker.getX(), walker.getY(), Constants.WillianPowergroup, Tint.getInstance().getNormalPaint(), false);
					}
				}
			}
			else{
				if (!collided) {
						powerEffect1.render(g, walker.getX(), walker.getY(), Constants.WillianPowergroup, Tint.getInstance().getNormalPaint(), true);
				}else {
					if (powerEffect2 != null && !powerEffect2.isAnimOver()) {
						powerEffect2.render(g, walker.getX(), walker.getY(), Constants.WillianPowergroup, Tint.getInstance().getNormalPaint(), false);
					}
				}
			}
		}
	}
	
	public boolean isOver() {
		return isAnimOver;
	}

	public int getDirection() {
		return direction;
	}

	/**
	 * Reads the walker, so for a power built with the three-point constructor this is the position
	 * of an uninitialised walker.
	 */
	public int getX() {
		return walker.getX();
	}

	public int getY() {
		return walker.getY();
	}

	/**
	 * @return the x1
	 */
	public int getX1() {
		return x1;
	}

	/**
	 * @return the y1
	 */
	public int getY1() {
		return y1;
	}

	/**
	 * @return the x2
	 */
	public int getX2() {
		return x2;
	}

	/**
	 * @return the y2
	 */
	public int getY2() {
		return y2;
	}
	
	/**
	 * @return the x3
	 */
	public int getX3() {
		return x3;
	}

	/**
	 * @return the y3
	 */
	public int getY3() {
		return y3;
	}

	public boolean isInited() {
		return walker.isInited();
	}

	/**
	 * For players other than 1, a collision with no impact effect ends the power at once. Player 1
	 * powers end only through the stage checks in update.
	 */
	public void setCollided(boolean collided) {
		this.collided = collided;
		if( playerId != 1){
			// Player four's impact effect is newpowerEffect2 (the Effect constructor).
			if (this.collided == true && (playerId == 4 ? newpowerEffect2 : powerEffect2) == null) {

				this.isAnimOver = true;
			}
		}
	}

	public boolean isCollided() {
		return collided;
	}

	
	public int getPlayerId() {
		return playerId;
	}


	/**
	 * Used only to push the walker's target past the background edge.
	 */
	private int getWidth() {
		return width;
	}

	public int getEffectcount() {
		return effectcount;
	}

	public ENAnimation getPowerEffect1() {
		return powerEffect1;
	}

	public ENAnimation getPowerEffect12() {
		return powerEffect12;
	}

	public ENAnimation getPowerEffect13() {
		return powerEffect13;
	}

}
