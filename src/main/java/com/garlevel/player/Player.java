/*
 * Models one fighter in a match, holding position, facing, health, attack state and collision
 * buffers, while subclasses supply the per-frame update, painting and loading. Each update runs
 * the subclass logic and then pushes the fighter back inside the arena edges, and setX applies the
 * same clamp. A landed blow goes through successfullyHitted, which applies damage, sets hurt and
 * fall state, plays sounds and queues a blood effect picked from the attacker's current attack.
 * Hit tests look up per-fighter frame tables in GameIds by getPlayerIndex and compare attack
 * rectangles from the shared GTantra against the opponent's three body rectangles. Animation and
 * power groups live in static Constants fields chosen by player type, so fighters of one type
 * share them.
 */
package com.garlevel.player;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENUtil;
import com.garlevel.animlib.ImagePack;
import com.garlevel.background.BGLayer;
import com.garlevel.effectengine.ERect;
import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GAnimGroup;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.tint.Tint;
import com.garlevel.utility.FightTragactory;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.GameIds;
import com.game.kungfucombat.KungFuCombatEngine;
import com.game.kungfucombat.KungFuCombatMidlet;

import java.util.Vector;

public abstract class Player {

	private int              playerId;
	private int              playerType;
	private int              x;
	private int              y;
	private int              w;
	private int              h;
	/**
	 * Starts at -1, so getStartX, getCurrentWidth and the body rect getters assume setAnimGroup
	 * and setAnimId have been called first.
	 */
	private int              animId                               = -1;
	private int              movementId;
	private int              genericAttackId;
	/**
	 * Nothing in this class increments hitsDelivered or punchCount; hitsTaken and knockOutCount
	 * rise only in successfullyHitted.
	 */
	protected int            hitsDelivered                        = 0;
	protected int            hitsTaken                            = 0;
	protected int            knockOutCount                        = 0;
	protected int 			 punchCount;
	/**
	 * Threshold for playHitSound: a punch hit with punchCount at or above this value (2 by
	 * default) plays the hard punch sound instead of the normal one.
	 */
	protected int            maxPunchCount                        = 2;
	private GAnimGroup       animGroup                            = null;
	
	private int              direction;
	private int              targetId;
	private int              playerAttackId;
	private int[]            frameAngles;
	private int              damageAtHead;
	private int              damageAtBody;
	private int              damageAtLeg;
	private int              damageAtPower;
	private int              fallAngle;
	private int              fallForce;
	private int              needLifts;
	protected boolean        addEffectAllowed                     = true;
	private boolean          isHurted                             = false;
	private boolean          isInAir                              = false;
	private int              fallHeight;
	private int              groundY;
	private int              jumpHeight;
	private int              jumpSpeed;
	private int              forward;
	private int              backWard;
	private int              maxRange;
	private boolean          directionchanged                     = false;
	/**
	 * Shared output buffers: the attack and body rect getters write into these arrays and return
	 * them, so a returned array is overwritten by the next call of the same getter.
	 */
	protected int[]          attackRect                           = new int[4];
	protected int[][]        bodyRect                             = new int[3][4];
	/**
	 * After each hit test this refers to the array the attack rect getter returned, which is
	 * attackRect itself.
	 */
	protected int[]          checkRect                            = new int[4];
	private boolean          isFalling                            = false;
	/**
	 * Health starts at 0 and isAlive needs it above 0, so a fighter counts as down until setHealth
	 * gives it a positive value.
	 */
	private int              health                               = 0;
	private int              lifeSpan                             = 0;
	private boolean          attackAllowed                        = true;
	/**
	 * Size of the narrow hit box that getCurrentAiAttackCollsionRect substitutes for a frame's
	 * attack rect on player types other than 0. The base size of 12 by 6 is scaled to the screen.
	 */
	private int              fixHitWidth                          = Util.getScaleValue(12, Constants.X_SCALE);
	private int              fixHitHeight                         = Util.getScaleValue(6, Constants.Y_SCALE);
	/**
	 * Fall path builder. When a hit knocks the fighter down, setFallingDirection initializes it
	 * with the start point, landing x, ground y, fall height and jump height.
	 */
	protected FightTragactory jumpwalker                           = new FightTragactory();
	private int              powerRightX;
	private int              powerRightY;
	private int              powerLeftX;
	private int              powerLeftY;
	private int              powerHeight;
	private int              powerWidth;
	private boolean          isMale                               = true;
	private int              powerRight2X;
	private int              powerRight2Y;
	private int              powerLeft2X;
	private int              powerLeft2Y;
	private int              powerRight3X;
	private int              powerRight3Y;
	private int              powerLeft3X;
	private int              powerLeft3Y;
	private int              powerSpeed                           = 0;
	protected Vector<Power> powerVector                           = new Vector<Power>();
	protected Vector<Power> tmpPowerVector                         = new Vector<Power>();
	/**
	 * Reused result arrays for the two getPlayerEffect overloads. Each call overwrites them, and
	 * any slot a case does not set keeps its earlier contents.
	 */
	ENAnimation             tmpanim[]                            = new ENAnimation[3];
	Effect[]                tmpanim2                             = new Effect[3];
	ENAnimation 			powerLeftEffect                      =null;
	ENAnimation 			powerRightEffect                     =null;
	Effect  				powerLeftEffect2                      =null;
	Effect 					powerRightEffect2                    =null;
	/**
	 * Guard that lets playKnocOutSound play once until setKnocOutSoundPlayed(false) re-arms it.
	 */
	private boolean	 		isKnocOutSoundPlayed                 =false;
	/**
	 * Outward step between the stacked power spawn points that setPowerXY computes for player id
	 * 1.
	 */
	private  int            powerPadding                         = Util.getScaleValue(20,Constants.X_SCALE);
	private boolean ishero;
	
	
	
	public int getKnockOutCount() {
		return knockOutCount;
	}
	
	public int getHitsDelivered() {
		return hitsDelivered;
	}

	public int getHitsTaken() {
		return hitsTaken;
	}

	public int getPunchCount() {
		return punchCount;
	}

	/**
	 * Ids 3 and 5 are flagged not male; every other id keeps the default. All match counters start
	 * at zero.
	 */
	public Player(int playerId, int playerType,boolean ishero) {
		this.playerId = playerId;
		this.playerType = playerType;
		this.ishero = ishero;
		if(playerId==3||playerId==5){
			isMale = false;
		}
		hitsDelivered = 0;
		hitsTaken = 0;
		knockOutCount = 0;
	}

	/**
	 * Subclass movement runs first so that the wall clamp acts on this frame's new position and
	 * animation.
	 */
	public void update() {
		updatePlayer();
		checkWall();
	}

	public void paint(Canvas g,Paint paintObject) {
        paintPlayer(g,paintObject);
        
		
	}

	public void load() {
		loadPlayer();
	}

	protected abstract void onPlayerPointerPressed(int id,boolean ispunching,boolean iskick);

	public void unload() {
		unLoadPlayer();
	}

	

	protected abstract void updatePlayer();

	protected abstract void paintPlayer(Canvas g,Paint paintObject);

	protected abstract void loadPlayer();

	protected abstract void unLoadPlayer();

	/**
	 * Input is handled only for player type 0, and only while it is alive and neither it nor the
	 * engine's Willian fighter is hurt. Any other press is dropped, not queued.
	 */
	public void pointerPressed(int keyid,boolean ispunch,boolean iskick) {
		if (playerType == 0) {
			if (isAlive()) {
				if (!isHurted()
						&& !KungFuCombatEngine.getInstance().getWillian()
								.isHurted()) {
					onPlayerPointerPressed(keyid,ispunch,iskick);
				}
			}
		}
	}

	public int getJumpHeight() {
		return jumpHeight;
	}

	public void setJumpHeight(int jumpHeight) {
		this.jumpHeight = jumpHeight;
	}

	public int getJumpSpeed() {
		return jumpSpeed;
	}

	public void setJumpSpeed(int jumpSpeed) {
		this.jumpSpeed = jumpSpeed;
	}

	public int getBackWard() {
		return backWard;
	}

	public void setBackWard(int backWard) {
		this.backWard = backWard;
	}

	public boolean Ishero() {
		return ishero;
	}

	public int getForward() {
		return forward;
	}

	public int getMaxRange() {
		return maxRange;
	}

	public void setMaxRange(int maxRange) {
		this.maxRange = maxRange;
	}

	public void setForward(int forward) {
		this.forward = forward;
	}

	public void setHurted(boolean isHurted) {
		this.isHurted = isHurted;
	}

	public boolean isHurted() {
		return isHurted;
	}

	public int getX() {
		return x;
	}

	public void setPowerLeftX(int powerLeftX) {
		this.powerLeftX = powerLeftX;
	}

	public void setPowerLeftY(int powerLeftY) {
		this.powerLeftY = powerLeftY;
	}

	public void setPowerRightX(int powerRightX) {
		this.powerRightX = powerRightX;
	}

	public void setPowerRightY(int powerRightY) {
		this.powerRightY = powerRightY;
	}

	public int getPowerLeftX() {
		return powerLeftX;
	}

	public int getPowerLeftY() {
		return powerLeftY;
	}

	public int getPowerRightX() {
		return powerRightX;
	}

	public int getPowerRightY() {
		return powerRightY;
	}

	public void setPowerWidth(int powerWidth) {
		this.powerWidth = powerWidth;
	}

	public void setPowerHeight(int powerHeight) {
		this.powerHeight = powerHeight;
	}

	public int getPowerWidth() {
		return powerWidth;
	}

	public int getPowerHeight() {
		return powerHeight;
	}

	/**
	 * Clamps at once through checkWall. The wall checks themselves use setPalyerX instead, so they
	 * do not re-enter.
	 */
	public void setX(int x) {

		this.x = x;
		checkWall();
	}

	/**
	 * Both player types map world x to screen x by subtracting the camera x. Paint y is never
	 * offset.
	 */
	public int getPaintX() {
		return playerType == 0 ? getX() - Constants.camera.getCamX() : getX()
				- Constants.camera.getCamX();
	}

	public int getPaintY() {
		return getY();
	}

	/**
	 * Called on the fighter that was struck. The catt parameters describe the attacker's hit rect
	 * and facing, oppCollideX and oppWidth give this fighter's body span, and actionId picks the
	 * hit sound.
	 */
	public void successfullyHitted(boolean isInPowerAttack, int cattX,
			int cattY, int cattWidth, int cattHeight, int oppCollideX,
			int oppWidth, int cattDirection, int actionDamage, int actionId,int playerId,int punchCount) {
		// Impact point: y is the middle of the attack rect. x is the attack rect's leading edge,
		// moved to the middle of this fighter's body when that edge lies past the body. Example:
		// direction 0, cattX 100, oppCollideX 120, oppWidth 40 gives xx = 140.
		int yy = cattY + (cattHeight >> 1);
		int xx = 0;
		if (cattDirection == 0) {
			xx = cattX;
			if (xx <= oppCollideX) {
				xx = oppCollideX + (oppWidth >> 1);
			}
		} else {
			xx = cattX + cattWidth;
			if (xx >= oppCollideX + oppWidth) {
				xx = oppCollideX + (oppWidth >> 1);
			}
		}
		
		// Practice matches skip both damage and the hit counter. Otherwise health drops by
		// actionDamage and is clamped at 0, so 15 health minus 20 damage leaves 0.
		if(!Constants.IsPracticeMatch){
			if(isAlive()){
				hitsTaken ++ ;
				setHealth(getHealth() - actionDamage);
				if(getHealth()<0){
					setHealth(0);
				}
			}
		}
		
		// Life is checked after damage, so a blow that takes health to 0 goes to the knockout
		// branch. An air hit or power attack starts a fall, while a ground hit only marks the
		// fighter hurt. A fighter that is already hurt keeps its state but still plays the sounds.
		if (isAlive()) {
			if (!isHurted()) {
				if (isInAir() || isInPowerAttack) {
					setFallingDirection();
					setFalling(true);
					setHurted(true);
				} else {
					if (canHurted()) {
						setHurted(true);
					} else {
						setHurted(true);
					}
				}
			}
			playHitSound(actionId, punchCount);
			playHurtSound(getPlayerId());
		} else {
			// A downed fighter starts its fall only if it is not already hurt. knockOutCount rises
			// on every hit taken at zero health, not only on the first.
			if (!isHurted()) {
				setHurted(true);
				setFallingDirection();
				setFalling(true);
			}
			knockOutCount ++;
			playHitSound(actionId, punchCount);
			playDieSound(getPlayerId());
		}

		// Blood is placed at the impact point, and its animation is chosen from the attacker: the
		// engine's Willian for type 0, the engine's hero for any other type.
		if (playerType == 0) {
			KungFuCombatEngine
					.getInstance()
					.getBloodEffectVector()
					.add(
							new Blood(xx, yy, getEffect(KungFuCombatEngine
									.getInstance().getWillian())));
		} else {
			KungFuCombatEngine
					.getInstance()
					.getBloodEffectVector()
					.add(
							new Blood(xx, yy, getEffect(KungFuCombatEngine
									.getInstance().getHero())));
		}
	}
	

	/**
	 * Punch ids 0, 2 and 4 choose the hard or normal punch sound by punchCount. Kicks 1 and 3
	 * share one sound, 5 has the jump kick sound, and any other id is silent.
	 */
	private void playHitSound(int actionId, int punchCount) {
		if (actionId == 0 || actionId == 2|| actionId == 4) {
			if(punchCount>=maxPunchCount){
				SoundManager.getInstance().playSound(SoundManager.SOUND_HARD_PUNCH);
			}else{
				SoundManager.getInstance().playSound(SoundManager.SOUND_NORMAL_PUNCH);
			}
		} else if (actionId == 1 || actionId == 3) {
			SoundManager.getInstance().playSound(SoundManager.SOUND_STAND_KICK);
		} else if (actionId == 5) {
			SoundManager.getInstance().playSound(SoundManager.SOUND_JUMP_KICK);
		}
	}

	/**
	 * Voice sound keyed by playerId 1 to 6; any other id plays nothing. playDieSound and
	 * playJumpSound follow the same pattern.
	 */
	private void playHurtSound(int playerId) {
		switch (playerId) {
		case 1:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P1_HURT);
			break;
		case 2:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P2_HURT);
			break;		
		case 3:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P3_HURT);
			break;
		case 4:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P4_HURT);
			break;
		case 5:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P5_HURT);
			break;
		case 6:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P6_HURT);
			break;
		default:
			break;
			
		}
	}
	
	private void playDieSound(int playerId) {
		switch (playerId) {
		case 1:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P1_DIE);
			break;
		case 2:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P2_DIE);
			break;		
		case 3:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P3_DIE);
			break;
		case 4:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P4_DIE);
			break;
		case 5:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P5_DIE);
			break;
		case 6:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P6_DIE);
			break;
		default:
			break;
		}
	}
	
	public void playJumpSound(int playerId) {
		switch (playerId) {
		case 1:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P1_JUMP);
			break;
		case 2:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P2_JUMP);
			break;		
		case 3:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P3_JUMP);
			break;
		case 4:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P4_JUMP);
			break;
		case 5:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P5_JUMP);
			break;
		case 6:
			SoundManager.getInstance().playSound(SoundManager.SOUND_P6_JUMP);
			break;
		default:
			break;
		}
	}
	
	public boolean isMale() {
		return isMale;
	}

	/**
	 * Builds the knockback path by comparing this fighter's x with the opponent's: the engine's
	 * Willian for type 0, the hero otherwise. Facing 0 at or left of the opponent lands at x -
	 * backWard, otherwise at x + forward. Facing 1 at or right of the opponent lands at x +
	 * forward, otherwise at x - backWard. With positive step values the landing always moves away
	 * from the opponent. Example: facing 0, x 200, opponent 260, backWard 50 lands at 150. Any
	 * other direction leaves jumpwalker untouched.
	 */
	private void setFallingDirection() {
		if (getPlayerType() == 0) {

			if (getDirection() == 0) {
				if (getX() <= KungFuCombatEngine.getInstance().getWillian()
						.getX()) {

					jumpwalker.init(getX(), getY(), getX() - getBackWard(),
							getGroundY(), getFallHeight(), getJumpHeight());

				} else {
					jumpwalker.init(getX(), getY(), getX() + getForward(),
							getGroundY(), getFallHeight(), getJumpHeight());
				}

			} else if (getDirection() == 1) {

				if (getX() >= KungFuCombatEngine.getInstance().getWillian()
						.getX()) {
					jumpwalker.init(getX(), getY(), getX() + getForward(),
							getGroundY(), getFallHeight(), getJumpHeight());
				} else {
					jumpwalker.init(getX(), getY(), getX() - getBackWard(),
							getGroundY(), getFallHeight(), getJumpHeight());

				}

			}

		} else {

			if (getDirection() == 0) {
				if (getX() <= KungFuCombatEngine.getInstance().getHero()
						.getX()) {

					jumpwalker.init(getX(), getY(), getX() - getBackWard(),
							getGroundY(), getFallHeight(), getJumpHeight());

				} else {
					jumpwalker.init(getX(), getY(), getX() + getForward(),
							getGroundY(), getFallHeight(), getJumpHeight());
				}

			} else if (getDirection() == 1) {

				if (getX() >= KungFuCombatEngine.getInstance().getHero().getX()) {
					jumpwalker.init(getX(), getY(), getX() + getForward(),
							getGroundY(), getFallHeight(), getJumpHeight());
				} else {
					jumpwalker.init(getX(), getY(), getX() - getBackWard(),
							getGroundY(), getFallHeight(), getJumpHeight());

				}
			}
		}

	}

	public void setFallHeight(int fallHeight) {
		this.fallHeight = fallHeight;
	}

	public int getFallHeight() {

		return fallHeight;
	}

	public void setGroundY(int groundY) {
		this.groundY = groundY;
	}

	public int getGroundY() {
		return groundY;
	}

	/**
	 * Chooses the blast shown at a hit from the attacker's genericAttackId. Ids 0 and 2 use a
	 * punch blast chosen by the attacker's facing and hero flag, 1 and 3 a kick explosion chosen
	 * by hero flag, and 4 and 5 the jump explosion. Any other id, including -1, gets animation 3.
	 * Every result is a clone taken from Constants.blastAnimgroup.
	 */
	private ENAnimation getEffect(Player oppponent) {

		ENAnimation animation = null;
		switch (oppponent.getGenericAttackId()) {
		case 0:
			animation = oppponent.getDirection() == 1 ? (oppponent.ishero() ? Constants.blastAnimgroup
					.getAnimation(Constants.HERO_PUNCH_RIGHT_BLAST_EFFECT_ID).clone() : Constants.blastAnimgroup
					.getAnimation(Constants.WILLIAN_PUNCH_RIGHT_BLAST_EFFECT_ID).clone()) : (oppponent.ishero() ? Constants.blastAnimgroup
					.getAnimation(Constants.HERO_PUNCH_LEFT_BLAST_EFFECT_ID).clone() : Constants.blastAnimgroup
					.getAnimation(Constants.WILLIAN_PUNCH_LEFT_BLAST_EFFECT_ID).clone());
			break;

		case 1:
			animation = oppponent.ishero() ? Constants.blastAnimgroup.getAnimation(Constants.EXPLOSION_BLAST_ON_HERO_KICK_ID)
					.clone() : Constants.blastAnimgroup.getAnimation(Constants.EXPLOSION_BLAST_ON_WILLIAN_KICK_ID).clone();
			break;
		case 2:
			animation = oppponent.getDirection() == 1 ? (oppponent.ishero() ? Constants.blastAnimgroup
					.getAnimation(Constants.HERO_PUNCH_RIGHT_BLAST_EFFECT_ID).clone() : Constants.blastAnimgroup
					.getAnimation(Constants.WILLIAN_PUNCH_RIGHT_BLAST_EFFECT_ID).clone()) : (oppponent.ishero() ? Constants.blastAnimgroup
					.getAnimation(Constants.HERO_PUNCH_LEFT_BLAST_EFFECT_ID).clone() : Constants.blastAnimgroup
					.getAnimation(Constants.WILLIAN_PUNCH_LEFT_BLAST_EFFECT_ID).clone());
			break;
			
		case 3:
			animation = oppponent.ishero() ? Constants.blastAnimgroup.getAnimation(Constants.EXPLOSION_BLAST_ON_HERO_KICK_ID)
					.clone() : Constants.blastAnimgroup.getAnimation(Constants.EXPLOSION_BLAST_ON_WILLIAN_KICK_ID).clone();
			break;

		case 4:
			animation =  Constants.blastAnimgroup.getAnimation(Constants.EXPLOSION_BLAST_ON_JUMP_ID).clone();
			break;
		case 5:
			animation =  Constants.blastAnimgroup.getAnimation(Constants.EXPLOSION_BLAST_ON_JUMP_ID).clone();
			break;
			
		default:
			animation =  Constants.blastAnimgroup.getAnimation(3).clone();
			break;
		}
		return animation;
	}

	private boolean ishero() {
		return ishero;
	}

	// keeps the player inside the arena walls, choosing the side by direction and movement
	private void checkWall() {
		// Only one wall is checked per call. For facing 1, movements 10, 1 and 8 check the left
		// wall, while 9 and any unlisted movement check the right. For facing 0 the sides swap,
		// with 7 in place of 8. Movement 6 checks the wall on the same half of the virtual screen
		// width as x. A hurt fighter checks the left wall for facing 1 and the right wall
		// otherwise.
		if (!isHurted()) {
			if (getDirection() == 1) {
				if (getMovementId() == 10) {
					checkLeftSide();
				} else if (getMovementId() == 9) {
					checkRightSide();
				} else if (getMovementId() == 1 || getMovementId() == 8) {
					checkLeftSide();
				}
				else if (getMovementId() == 6){
					if(getX()<=BGLayer.maxVirtaulScreenWidth>>1){
						
						checkLeftSide();
					}else{
						checkRightSide();
					}
						
				} 
				else {
					checkRightSide();

				}

			}

			else {

				if (getMovementId() == 10) {
					checkRightSide();

				} else if (getMovementId() == 9) {
					checkLeftSide();

				} else if (getMovementId() == 1 || getMovementId() == 7) {
					checkRightSide();

				}
				
				else if (getMovementId() == 6){
					if(getX()<=BGLayer.maxVirtaulScreenWidth>>1){
						
						checkLeftSide();
					}else{
						checkRightSide();
					}
						
				}
				
				else {
					checkLeftSide();

				}

			}
		} else {

			if (getDirection() == 1) {
				checkLeftSide();
			} else {
				checkRightSide();
			}
		}
	}

	/**
	 * Movement ids 6, 2 and 0 count as colliding states.
	 */
	public boolean isCollidingState(){
		return (getMovementId() == 6 || getMovementId() == 2 || getMovementId() == 0);
	}

	/**
	 * The right edge is getStartX plus the current frame width. While that edge is past imageLastX
	 * minus WallPaddingX, x steps left by Constants.Pixel and the edge is recomputed. Example:
	 * edge 510, limit 500 and Pixel 4 take three steps, ending at 498. The loop ends only when
	 * Constants.Pixel is positive. Both player-type branches run the same clamp.
	 */
	private void checkRightSide() {
		if (getPlayerType() == 0) {
			int currentx = (getStartX() + getCurrentWidth());
			if (currentx > BGLayer.imageLastX - BGLayer.WallPaddingX) {
				while (currentx > BGLayer.imageLastX - BGLayer.WallPaddingX) {
					setPalyerX(getX() - Constants.Pixel);
					currentx = (getStartX() + getCurrentWidth());
				}

			}
		} else {
			int currentx = (getStartX() + getCurrentWidth());
			if (currentx > BGLayer.imageLastX - BGLayer.WallPaddingX) {
				while (currentx > BGLayer.imageLastX - BGLayer.WallPaddingX) {
					setPalyerX(getX() - Constants.Pixel);
					currentx = (getStartX() + getCurrentWidth());
				}

			}
		}
	}

	/**
	 * Mirror of checkRightSide for the left wall: x steps right by Constants.Pixel until getStartX
	 * is no longer below imageStartX plus WallPaddingX.
	 */
	private void checkLeftSide() {

		if (getPlayerType() == 0) {

			int currentx = getStartX();
			if (currentx < BGLayer.imageStartX + BGLayer.WallPaddingX) {

				while (currentx < BGLayer.imageStartX + BGLayer.WallPaddingX) {
					setPalyerX(getX() + Constants.Pixel);
					currentx = getStartX();
				}

			}
		} else {
			int  currentx = getStartX();
			if (currentx < BGLayer.imageStartX + BGLayer.WallPaddingX) {

				while ( currentx < BGLayer.imageStartX + BGLayer.WallPaddingX) {
					setPalyerX(getX() + Constants.Pixel);
					currentx = getStartX();
				}

			}
		}

	}

	/**
	 * Raw x write without the wall clamp, used inside the clamp loops so they do not recurse
	 * through checkWall.
	 */
	private void setPalyerX(int x) {
		this.x = x;

	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	/**
	 * This getter and the power group getters and setters below read and write static Constants
	 * fields chosen by player type. Every Player of that type therefore sees the same objects, and
	 * a setter replaces them for all of those fighters.
	 */
	public GTantra getPlayerGTantra() {
		return getPlayerType() == 0 ? Constants.Hero_GTantra
				: Constants.Willian_GTantra;
	}
	public ENAnimationGroup  getPowerGroup(){
		
		return getPlayerType() == 0 ? Constants.HeroPowergroup
				: Constants.WillianPowergroup;
		
	}
	
  public EffectGroup  getPowerEffectGroup(){
		
		return getPlayerType() == 0 ? Constants.HeroPowerEffectgroup
				: Constants.WillianPowerEffectgroup;
		
	}
	
	public void setPowerGroup(ENAnimationGroup group){
		
		if(getPlayerType() == 0 ){
			Constants.HeroPowergroup =group;
		}
		else{
			Constants.WillianPowergroup =group;
		}
			
		
		
	}
	
	public void setPowerEffectGroup(EffectGroup group){
		 if(getPlayerType() == 0){
			 
			 Constants.HeroPowerEffectgroup = group; 
			 
		 }else{
			 
			 Constants.WillianPowerEffectgroup = group;
		 }
		
		
	}

	public GAnimGroup getAnimGroup() {
		return animGroup;
	}

	public void setAnimGroup(GAnimGroup animGroup) {
		this.animGroup = animGroup;
	}

	public int getDirection() {
		return direction;
	}
	
	public void setPowerSpeed(int powerSpeed) {
		this.powerSpeed = powerSpeed;
	}
	
	public int getPowerSpeed() {
		return powerSpeed;
	}



	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getAnimId() {
		return animId;
	}

	public void setAnimId(int animId) {
		this.animId = animId;
	}

	public int getPlayerId() {
		return playerId;
	}
	
	/**
	 * Zero-based index into the per-fighter GameIds tables, so ids 1 to 6 map to 0 to 5.
	 */
	public int getPlayerIndex() {
		return getPlayerId() - 1;
	}

	public void setPlayerId(int playerId) {
		this.playerId = playerId;
	}

	public int getPlayerType() {
		return playerType;
	}

	public void setPlayerType(int playerType) {
		this.playerType = playerType;
	}

	public int getMovementId() {
		return movementId;
	}

	public void setMovementId(int movementId) {
		this.movementId = movementId;
	}

	public int getGenericAttackId() {
		return genericAttackId;
	}

	/**
	 * The field is assigned before playActionSound because that method reads it. playerAttackId
	 * becomes this fighter's GameIds.PLAYER_ATTACK_START_Id entry plus the generic id, so a start
	 * of 40 with id 2 gives 42. An id of -1 clears it to -1. Setting the same id again replays the
	 * sound.
	 */
	public void setGenericAttackId(int attackId) {
		this.genericAttackId = attackId;
		playActionSound();
		if(this.genericAttackId != -1){
			setPlayerAttackId(GameIds.PLAYER_ATTACK_START_Id[getPlayerIndex()] + genericAttackId);
		}else{
			setPlayerAttackId(-1);
		}
	}
	
	/**
	 * Punches 0, 2 and 4, kicks 1, 3 and 5, and power 6 each have a per-fighter sound keyed by
	 * playerId. Id -1, other attack ids and player ids outside 1 to 6 are silent.
	 */
	private void playActionSound(){
		if(this.genericAttackId==0||this.genericAttackId==2|| this.genericAttackId==4){
			switch (getPlayerId()) {
			case 1:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P1_ACTIONPUNCH);
				break;
			case 2:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P2_ACTIONPUNCH);
				break;
			case 3:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P3_ACTIONPUNCH);
				break;
			case 4:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P4_ACTIONPUNCH);
				break;
			case 5:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P5_ACTIONPUNCH);
				break;
			case 6:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P6_ACTIONPUNCH);
				break;
			}
		}else if(this.genericAttackId==1||this.genericAttackId==3|| this.genericAttackId==5){
			switch (getPlayerId()) {
			case 1:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P1_ACTIONKICK);
				break;
			case 2:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P2_ACTIONKICK);
				break;
			case 3:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P3_ACTIONKICK);
				break;
			case 4:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P4_ACTIONKICK);
				break;
			case 5:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P5_ACTIONKICK);
				break;
			case 6:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P6_ACTIONKICK);
				break;
			}
		}else if(this.genericAttackId==6){
			switch (getPlayerId()) {
			case 1:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P1_ACTIONPOWER);
				break;
			case 2:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P2_ACTIONPOWER);
				break;
			case 3:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P3_ACTIONPOWER);
				break;
			case 4:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P4_ACTIONPOWER);
				break;
			case 5:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P5_ACTIONPOWER);
				break;
			case 6:
				SoundManager.getInstance().playSound(SoundManager.SOUND_P6_ACTIONPOWER);
				break;
			}
		}
	}

	public int getTargetId() {
		return targetId;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}

	public int[] getFrameAngles() {
		return frameAngles;
	}

	public void setFrameAngles(int[] frameAngles) {
		this.frameAngles = frameAngles;
	}

	public int getDamageAtHead() {
		return damageAtHead;
	}

	public void setDamageAtHead(int damageAtHead) {
		this.damageAtHead = damageAtHead;
	}

	public int getDamageAtBody() {
		return damageAtBody;
	}

	public void setDamageAtBody(int damageAtBody) {
		this.damageAtBody = damageAtBody;
	}

	public int getDamageAtLeg() {
		return damageAtLeg;
	}

	public void setDamageAtLeg(int damageAtLeg) {
		this.damageAtLeg = damageAtLeg;
	}

	public int getDamageAtPower() {
		return damageAtPower;
	}

	public void setDamageAtPower(int damageAtPower) {
		this.damageAtPower = damageAtPower;
	}

	public int getFallAngle() {
		return fallAngle;
	}

	public void setFallAngle(int fallAngle) {
		this.fallAngle = fallAngle;
	}

	public int getFallForce() {
		return fallForce;
	}

	public void setFallForce(int fallForce) {
		this.fallForce = fallForce;
	}

	public int getNeedLifts() {
		return needLifts;
	}

	public void setNeedLifts(int needLifts) {
		this.needLifts = needLifts;
	}

	public void setInAir(boolean isInAir) {
		this.isInAir = isInAir;
	}

	public int getPlayerAttackId() {
		return playerAttackId;
	}

	public void setPlayerAttackId(int playerAttackId) {
		this.playerAttackId = playerAttackId;
	}

	public boolean isDirectionchanged() {
		return directionchanged;
	}

	public void setDirectionchanged(boolean directionchanged) {
		this.directionchanged = directionchanged;
	}

	public boolean isFalling() {
		return isFalling;
	}

	public void setFalling(boolean isFalling) {
		this.isFalling = isFalling;
	}

	public int getHealth() {
		return health;
	}

	public void setHealth(int health) {
		this.health = health;
	}

	public void setLifeSpan(int lifeSpan) {

		this.lifeSpan = lifeSpan;
	}

	public int getLifeSpan() {

		return lifeSpan;
	}

	public int getPowerLeft2X() {
		return powerLeft2X;
	}

	public void setPowerLeft2X(int powerLeft2X) {
		this.powerLeft2X = powerLeft2X;
	}

	public int getPowerLeft2Y() {
		return powerLeft2Y;
	}

	public void setPowerLeft2Y(int powerLeft2Y) {
		this.powerLeft2Y = powerLeft2Y;
	}

	public int getPowerRight2X() {
		return powerRight2X;
	}

	public void setPowerRight2X(int powerRight2X) {
		this.powerRight2X = powerRight2X;
	}

	public int getPowerRight2Y() {
		return powerRight2Y;
	}

	public void setPowerRight2Y(int powerRight2Y) {
		this.powerRight2Y = powerRight2Y;
	}

	public int getPowerLeft3X() {
		return powerLeft3X;
	}

	public void setPowerLeft3X(int powerLeft3X) {
		this.powerLeft3X = powerLeft3X;
	}

	public int getPowerLeft3Y() {
		return powerLeft3Y;
	}

	public void setPowerLeft3Y(int powerLeft3Y) {
		this.powerLeft3Y = powerLeft3Y;
	}

	public int getPowerRight3X() {
		return powerRight3X;
	}

	public void setPowerRight3X(int powerRight3X) {
		this.powerRight3X = powerRight3X;
	}

	public int getPowerRight3Y() {
		return powerRight3Y;
	}

	public void setPowerRight3Y(int powerRight3Y) {
		this.powerRight3Y = powerRight3Y;
	}

	/**
	 * Health of 0 or below counts as down.
	 */
	public boolean isAlive() {
		if (health <= 0) {
			return false;
		}
		return true;
	}

	public boolean isAttackAllowed() {
		return attackAllowed;
	}

	/**
	 * Re-enables attacks, and does nothing when they are already allowed.
	 */
	public void reSetAttack() {
		if (!attackAllowed) {
			attackAllowed = true;
		}
	}

	public void setAttackAllowed(boolean attackAllowed) {
		this.attackAllowed = attackAllowed;
	}

	/**
	 * Refreshes all three body-part rects for the current frame in the shared bodyRect array and
	 * returns that array, so its contents change on the next refresh.
	 */
	public int[][] getBodyCollisionRect() {

		bodyRect[0] = getCurrentBodyPartCollsionRect(0);
		bodyRect[1] = getCurrentBodyPartCollsionRect(1);
		bodyRect[2] = getCurrentBodyPartCollsionRect(2);

		return bodyRect;
	}

	/**
	 * Any genericAttackId other than -1 means an attack is running.
	 */
	public boolean isAttacking() {
		return getGenericAttackId() == -1 ? false : true;

	}

	/**
	 * Predicts whether an attack would connect from the current position. This fighter's rows in
	 * Player_Attack_Frame_Ids are matched on [i][0][0] == attackID. Column 1 lists hit frames for
	 * facing 1 and column 2 for the other facing. For each frame the attack rect is built (full
	 * rect for type 0, narrow box otherwise) and tested against the opponent's three body rects,
	 * and the first overlap returns true. No match gives false.
	 */
	public boolean isGoingToHit(int attackID,int[][] OpponentCollisionRect) {
		int frameIds[];
		for (int i = 0; i < GameIds.Player_Attack_Frame_Ids[getPlayerIndex()].length; i++) {
			if (GameIds.Player_Attack_Frame_Ids[getPlayerIndex()][i][0][0] == attackID) {
				if (getDirection() == 1) {
					frameIds = GameIds.Player_Attack_Frame_Ids[getPlayerIndex()][i][1];
					for (int j = 0; j < frameIds.length; j++) {
						if(getPlayerType() == 0){
							checkRect = getCurrentAttackCollsionRect(frameIds[j]);
						}else{
							checkRect = getCurrentAiAttackCollsionRect(frameIds[j]);
						}
						
						// OpponentCollisionRect needs three rows of x, y, width and height, the
						// shape getBodyCollisionRect returns.
						if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[0][0], OpponentCollisionRect[0][1], OpponentCollisionRect[0][2], OpponentCollisionRect[0][3])){
							return true;
						}
						if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[1][0], OpponentCollisionRect[1][1], OpponentCollisionRect[1][2], OpponentCollisionRect[1][3])){
							return true;
						}
						if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[2][0], OpponentCollisionRect[2][1], OpponentCollisionRect[2][2], OpponentCollisionRect[2][3])){
							return true;
						}
						

					}
				} else {
					frameIds = GameIds.Player_Attack_Frame_Ids[getPlayerIndex()][i][2];
					
					for (int j = 0; j < frameIds.length; j++) {
						if(getPlayerType() == 0){
							checkRect = getCurrentAttackCollsionRect(frameIds[j]);
						}else{
							checkRect = getCurrentAiAttackCollsionRect(frameIds[j]);
						}
						if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[0][0], OpponentCollisionRect[0][1], OpponentCollisionRect[0][2], OpponentCollisionRect[0][3])){
							return true;
						}
						if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[1][0], OpponentCollisionRect[1][1], OpponentCollisionRect[1][2], OpponentCollisionRect[1][3])){
							return true;
						}
						if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[2][0], OpponentCollisionRect[2][1], OpponentCollisionRect[2][2], OpponentCollisionRect[2][3])){
							return true;
						}
					}
				}
			}
		}

		return false;

	}

	/**
	 * Combo-punch variant: playerAttackId 9, 8, 3 or 2 uses Player_Punch1_Frame_Ids, and 43, 42,
	 * 45 or 44 uses Player_Punch2_Frame_Ids. Any other id returns false without a test. The row
	 * lookup and rect tests match the two-argument form.
	 */
	public boolean isGoingToHit(int attackID,int playerAttackId,int[][] OpponentCollisionRect) {
		
		int frameIds[];
		if(playerAttackId==9||playerAttackId ==8||playerAttackId ==3||playerAttackId ==2){
			for (int i = 0; i < GameIds.Player_Punch1_Frame_Ids[getPlayerIndex()].length; i++) {
				if (GameIds.Player_Punch1_Frame_Ids[getPlayerIndex()][i][0][0] == attackID) {
					if (getDirection() == 1) {
						frameIds = GameIds.Player_Punch1_Frame_Ids[getPlayerIndex()][i][1];
						for (int j = 0; j < frameIds.length; j++) {
							if(getPlayerType() == 0){
								checkRect = getCurrentAttackCollsionRect(frameIds[j]);
							}else{
								checkRect = getCurrentAiAttackCollsionRect(frameIds[j]);
							}
							
							if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[0][0], OpponentCollisionRect[0][1], OpponentCollisionRect[0][2], OpponentCollisionRect[0][3])){
								return true;
							}
							if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[1][0], OpponentCollisionRect[1][1], OpponentCollisionRect[1][2], OpponentCollisionRect[1][3])){
								return true;
							}
							if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[2][0], OpponentCollisionRect[2][1], OpponentCollisionRect[2][2], OpponentCollisionRect[2][3])){
								return true;
							}
							

						}
					} else {
						frameIds = GameIds.Player_Punch1_Frame_Ids[getPlayerIndex()][i][2];
						
						for (int j = 0; j < frameIds.length; j++) {
							if(getPlayerType() == 0){
								checkRect = getCurrentAttackCollsionRect(frameIds[j]);
							}else{
								checkRect = getCurrentAiAttackCollsionRect(frameIds[j]);
							}
							if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[0][0], OpponentCollisionRect[0][1], OpponentCollisionRect[0][2], OpponentCollisionRect[0][3])){
								return true;
							}
							if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[1][0], OpponentCollisionRect[1][1], OpponentCollisionRect[1][2], OpponentCollisionRect[1][3])){
								return true;
							}
							if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[2][0], OpponentCollisionRect[2][1], OpponentCollisionRect[2][2], OpponentCollisionRect[2][3])){
								return true;
							}
						}
					}
				}
			}
		}else if(playerAttackId==43||playerAttackId ==42||playerAttackId ==45||playerAttackId ==44){
			for (int i = 0; i < GameIds.Player_Punch2_Frame_Ids[getPlayerIndex()].length; i++) {
				if (GameIds.Player_Punch2_Frame_Ids[getPlayerIndex()][i][0][0] == attackID) {
					if (getDirection() == 1) {
						frameIds = GameIds.Player_Punch2_Frame_Ids[getPlayerIndex()][i][1];
						for (int j = 0; j < frameIds.length; j++) {
							if(getPlayerType() == 0){
								checkRect = getCurrentAttackCollsionRect(frameIds[j]);
							}else{
								checkRect = getCurrentAiAttackCollsionRect(frameIds[j]);
							}
							
							if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[0][0], OpponentCollisionRect[0][1], OpponentCollisionRect[0][2], OpponentCollisionRect[0][3])){
								return true;
							}
							if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[1][0], OpponentCollisionRect[1][1], OpponentCollisionRect[1][2], OpponentCollisionRect[1][3])){
								return true;
							}
							if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[2][0], OpponentCollisionRect[2][1], OpponentCollisionRect[2][2], OpponentCollisionRect[2][3])){
								return true;
							}
							

						}
					} else {
						frameIds = GameIds.Player_Punch2_Frame_Ids[getPlayerIndex()][i][2];
						
						for (int j = 0; j < frameIds.length; j++) {
							if(getPlayerType() == 0){
								checkRect = getCurrentAttackCollsionRect(frameIds[j]);
							}else{
								checkRect = getCurrentAiAttackCollsionRect(frameIds[j]);
							}
							if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[0][0], OpponentCollisionRect[0][1], OpponentCollisionRect[0][2], OpponentCollisionRect[0][3])){
								return true;
							}
							if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[1][0], OpponentCollisionRect[1][1], OpponentCollisionRect[1][2], OpponentCollisionRect[1][3])){
								return true;
							}
							if(Util.isRectCollision(checkRect[0], checkRect[1], checkRect[2], checkRect[3], OpponentCollisionRect[2][0], OpponentCollisionRect[2][1], OpponentCollisionRect[2][2], OpponentCollisionRect[2][3])){
								return true;
							}
						}
					}
				}
			}
		}
		

		return false;

	}

	/**
	 * Returns the same value as getGenericAttackId.
	 */
	public int  getCurrentAction(){
		
		return genericAttackId;
		
	}
	

	/**
	 * Picks a counter move against opponent id 1 to 6 for the given action. It uses this fighter's
	 * row whose column 0 equals action, so column 0 is the key and choices start at index 1.
	 * getConterPerId picks the column. Returns -1 when no row matches or id is outside 1 to 6.
	 */
	public int getCounters(int action,int id) {

		int counterId = -1;

		switch (id) {
		case 1:
			for (int i = 0; i < GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER1[getPlayerIndex()].length; i++) {
				if (GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER1[getPlayerIndex()][i][0] == action) {
					
					// When the pick runs past the row, it is replaced by Util.getRandomNumber(1,
					// row length). Example: a row {action, a, b, c} has length 4, so a pick of 5
					// or 6 is redrawn.
					int perId = getConterPerId();
					if(perId >= GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER1[getPlayerIndex()][i].length){
						perId = Util.getRandomNumber(1, GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER1[getPlayerIndex()][i].length);
					}
					counterId = GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER1[getPlayerIndex()][i][perId];

					break;
				}
			}
			break;
		case 2:
			for (int i = 0; i < GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER2[getPlayerIndex()].length; i++) {
				if (GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER2[getPlayerIndex()][i][0] == action) {
					int perId = getConterPerId();
					if(perId >= GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER2[getPlayerIndex()][i].length){
						perId = Util.getRandomNumber(1, GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER2[getPlayerIndex()][i].length);
					}
					counterId = GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER2[getPlayerIndex()][i][perId];

					break;
				}
			}
			break;
		case 3:
			for (int i = 0; i < GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER3[getPlayerIndex()].length; i++) {
				if (GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER3[getPlayerIndex()][i][0] == action) {
					int perId = getConterPerId();
					if(perId >= GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER3[getPlayerIndex()][i].length){
						perId = Util.getRandomNumber(1, GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER3[getPlayerIndex()][i].length);
					}
					counterId = GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER3[getPlayerIndex()][i][perId];
					

					break;
				}
			}
			break;
		case 4:
			for (int i = 0; i < GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER4[getPlayerIndex()].length; i++) {
				if (GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER4[getPlayerIndex()][i][0] == action) {
					
					int perId = getConterPerId();
					if(perId >= GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER4[getPlayerIndex()][i].length){
						perId = Util.getRandomNumber(1, GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER4[getPlayerIndex()][i].length);
					}
					counterId = GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER4[getPlayerIndex()][i][perId];
					

					break;
				}
			}
			break;
		case 5:
			for (int i = 0; i < GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER5[getPlayerIndex()].length; i++) {
				if (GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER5[getPlayerIndex()][i][0] == action) {
					int perId = getConterPerId();
					if(perId >= GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER5[getPlayerIndex()][i].length){
						perId = Util.getRandomNumber(1, GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER5[getPlayerIndex()][i].length);
					}
					counterId = GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER5[getPlayerIndex()][i][perId];

					break;
				}
			}
			break;
		case 6:
			for (int i = 0; i < GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER6[getPlayerIndex()].length; i++) {
				if (GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER6[getPlayerIndex()][i][0] == action) {
					int perId = getConterPerId();
					if(perId >= GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER6[getPlayerIndex()][i].length){
						perId = Util.getRandomNumber(1, GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER6[getPlayerIndex()][i].length);
					}
					counterId = GameIds.COUNTER_ATTACK_Ids_AGAINST_PLAYER6[getPlayerIndex()][i][perId];

					break;
				}
			}
			break;
		}

		return counterId;

	}

	/**
	 * Maps Util.getRandom(240) to a column from 1 to 6 by thresholds: up to 30 gives 1, up to 70
	 * gives 2, up to 100 gives 3, up to 160 gives 4, up to 200 gives 5, and above 200 gives 6.
	 * Example: 85 gives 3 and 190 gives 5.
	 */
	private static int getConterPerId() {
		int random = Util.getRandom(240);
		return random<=30?1:		
			   random<=70?2:
			   random<=100?3:			   
			   random<=160?4:			   
			   random<=200?5:6;
				
	}

	    /**
	     * Tests the counter with the two-argument isGoingToHit, so counterId must be a key in
	     * Player_Attack_Frame_Ids for it to ever return true.
	     */
	    public boolean canExecuteCounters(int counterId, int[][] OpponentCollisionRect){
		  
		    return isGoingToHit(counterId, OpponentCollisionRect);
		}

	public boolean isInAir() {
		return isInAir;
	}

	/**
	 * Uses the same row lookup as isGoingToHit, but only reports whether frame is one of the
	 * listed hit frames for the current facing.
	 */
	public boolean isAttackingFrame(int attackID, int frame) {
		int frameIds[];
		for (int i = 0; i < GameIds.Player_Attack_Frame_Ids[getPlayerIndex()].length; i++) {
			if (GameIds.Player_Attack_Frame_Ids[getPlayerIndex()][i][0][0] == attackID) {
				if (getDirection() == 1) {
					frameIds = GameIds.Player_Attack_Frame_Ids[getPlayerIndex()][i][1];
					for (int j = 0; j < frameIds.length; j++) {
						if (frameIds[j] == frame) {
							return true;
						}
					}
				} else {
					frameIds = GameIds.Player_Attack_Frame_Ids[getPlayerIndex()][i][2];
					for (int j = 0; j < frameIds.length; j++) {
						if (frameIds[j] == frame) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	/**
	 * Idle means movement 6 with no attack running.
	 */
	public boolean isIdol() {
		return getMovementId() == 6 && getGenericAttackId() == -1 ? true : false;
	}

	/**
	 * Standing hittable states: movement 6, 2, 0 or 1 with genericAttackId -1.
	 */
	public boolean canHurted() {
		return (getMovementId() == 6
				|| getMovementId() == 2
				|| getMovementId() == 0
				|| getMovementId() == 1) && getGenericAttackId() == -1 ? true
				: false;
	}

	/**
	 * Reports only that no attack is running; movement is not checked.
	 */
	public boolean isNonHittingJumpState() {
		return getGenericAttackId() == -1;
	}

	/**
	 * Reads collision index 3 of the given frame into attackRect and shifts it by paint x and y
	 * into screen space. The array returned is attackRect itself.
	 */
	public int[] getCurrentAttackCollsionRect(int currentFrameIndex) {
		getPlayerGTantra().getCollisionRect(currentFrameIndex,
				attackRect, 3);
		attackRect[0] = attackRect[0] + getPaintX();
		attackRect[1] = attackRect[1] + getPaintY();
		return attackRect;
	}
	
	/**
	 * Replaces the frame's attack rect with a fixHitWidth by fixHitHeight box centred vertically
	 * on it, at the rect's right end for facing 1 and its left end otherwise. Example: facing 1,
	 * rect x 10, width 30, paint x 200 and fixHitWidth 12 give x 228. Rect y 5, height 20,
	 * fixHitHeight 6 and paint y 0 give y 12.
	 */
	public int[] getCurrentAiAttackCollsionRect(int currentFrameIndex) {
		getPlayerGTantra().getCollisionRect(currentFrameIndex,
				attackRect, 3);

		if (getDirection() == 1) {
			attackRect[0] = attackRect[0] + getPaintX() + attackRect[2]-fixHitWidth;
			attackRect[1] = attackRect[1] + getPaintY() + ((attackRect[3]-fixHitHeight)>>1);
			attackRect[2] = fixHitWidth;
			attackRect[3] = fixHitHeight;
		} else {
			attackRect[0] = attackRect[0] + getPaintX();
			attackRect[1] = attackRect[1] + getPaintY() + ((attackRect[3]-fixHitHeight)>>1);
			attackRect[2] = fixHitWidth;
			attackRect[3] = fixHitHeight;
		}
		return attackRect;
	}

	/**
	 * Uses the current frame of the current animation, with bodyPartId 0 to 2 as the collision
	 * index. Writes into that bodyRect row in screen space and returns the row.
	 */
	public int[] getCurrentBodyPartCollsionRect(int bodyPartId) {
		getPlayerGTantra().getCollisionRect(
				getAnimGroup().getAnim(getAnimId()).getCurrentFrame(),
				bodyRect[bodyPartId], bodyPartId);
		bodyRect[bodyPartId][0] = bodyRect[bodyPartId][0] + getPaintX();
		bodyRect[bodyPartId][1] = bodyRect[bodyPartId][1] + getPaintY();
		return bodyRect[bodyPartId];
	}

	/**
	 * Both branches reduce to maxRange, so the result is the absolute value of maxRange for either
	 * facing: 40 and -40 both give 40.
	 */
	public int getAttackRange() {
		int dist;
		if (getDirection() == 0) {
			dist = getPaintX() - (getPaintX() - getMaxRange());
		} else {
			dist = getPaintX() + getMaxRange() - getPaintX();
		}
		return Math.abs(dist);
	}

	/**
	 * Horizontal gap to the opponent, clamped to 0 on overlap. Direction 0 measures from this
	 * fighter's right edge (start plus standing width) to oppX. Otherwise it measures from oppX
	 * plus oppWidth to this fighter's start. Example: direction 0, oppX 300, start 200, width 60
	 * gives 40.
	 */
	public int getMyDistanceFromOpponent(int oppX, int oppWidth, int direction) {
		int dist;
		if (direction == 0) {
			dist = oppX - (getStartX() + getWidth());
			if (dist < 0) {
				dist = 0;
			}
		} else {
			dist = getStartX() - (oppX + oppWidth);
			if (dist < 0) {
				dist = 0;
			}
		}
		return dist;
	}

	/**
	 * True when getOverLappingDistanceFromOpponent gives 0 or less, meaning touching or
	 * overlapping. The opponent's own facing is passed as direction.
	 */
	public boolean isOverLappingWithOpponent(Player opponent) {
		int dist = getOverLappingDistanceFromOpponent(opponent.getStartX(),
				opponent.getWidth(), opponent.getDirection());
		return dist <= 0 ? true : false;
	}
	
	/**
	 * Overlap depth as a positive number, or 1 when the fighters are apart.
	 */
	public int isOverLappingDistance(Player opponent) {
		return Math.abs(getOverLappingDistanceFromOpponent(opponent.getStartX(),
				opponent.getWidth(), opponent.getDirection()));
	}
	public int getMyDistance(Player opponent) {
		return Math.abs(getMyDistanceFromOpponent(opponent.getStartX(), opponent.getWidth(), opponent.getDirection()));
	
	}
	 

	/**
	 * Same gap as getMyDistanceFromOpponent but unclamped. It returns the gap when it is 0 or
	 * negative and 1 for any positive gap, so callers learn only the overlap depth. Example:
	 * direction 0, oppX 240, start 200, width 60 gives -20.
	 */
	public int getOverLappingDistanceFromOpponent(int oppX, int oppWidth, int direction) {
		int dist;
		if (direction == 0) {
			dist = oppX - (getStartX() + getWidth());
			if (dist <= 0) {
				return dist;
			}
		} else {
			dist = getStartX() - (oppX + oppWidth);
			if (dist <= 0) {
				return dist;
			}
		}

		return 1;

	}
	
	
	

	/**
	 * World x of the drawn frame's left edge: x plus the current frame's minimum x.
	 */
	public int getStartX() {
		return getX()
				+ (getAnimGroup().getAnim(getAnimId())
						.getCurrentFrameMinimumX(0));
	}

	/**
	 * Uses animations 6 and 7 as the reference for facing 1 and the other facing, where getStartX
	 * follows the current animation.
	 */
	public int getInitialStartX() {
		return getDirection() == 1 ? (getX() + getAnimGroup().getAnim(6)
				.getCurrentFrameMinimumX(0)) : (getX() + getAnimGroup().getAnim(
				7).getCurrentFrameMinimumX(0));

	}

	public int getPaintStartX() {
		return (getPaintX() + getAnimGroup().getAnim(getAnimId())
				.getCurrentFrameMinimumX());
	}

	/**
	 * Follows the current frame, so its value changes as the animation plays.
	 */
	public int getCurrentWidth() {
		return getAnimGroup().getAnim(getAnimId()).getCurrentFrameWidth();
	}

	/**
	 * Uses frame 0 of animation 6 or 7 by facing, so distance checks get a width that does not
	 * change with the current frame.
	 */
	public int getWidth() {
		return getDirection() == 1 ? getAnimGroup().getAnim(6).getFrameWidth(0)
				: getAnimGroup().getAnim(7).getFrameWidth(0);
	}

	/**
	 * Loads assets for playerId 1 to 6 into the shared slots for this type. Each id's GT file goes
	 * into the GTantra. Every id except 4 also loads a power clip group with its image pack, sized
	 * and ported to ImagePack.perY - 100. Exceptions while loading power assets are printed and
	 * loading continues. Other ids load nothing.
	 */
	public void LoadGT() {

		switch (getPlayerId()) {
		case 1:

			getPlayerGTantra().Load(GTantra.getFileByteData("player1.GT",
					KungFuCombatMidlet.getInstance()), false);
			
			try {
				setPowerGroup(ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/p1powerup.clips", com.garlevel.utility.GameActivity.getInstance())));
				ImagePack sp = new ImagePack();
				sp.load(GTantra.getFileByteData("/p1powerup.modules",
						KungFuCombatMidlet.getInstance()), (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
				getPowerGroup().setImagePack(sp);
				getPowerGroup().port( (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Ids 1, 2 and 5 keep no prebuilt power effect, so paintPowerEffect skips them through
			// its null checks.
			setPowerRightEffect(null);
			setPowerLeftEffect(null);
			break;
		case 2:
			getPlayerGTantra().Load(GTantra.getFileByteData("player2.GT",
					KungFuCombatMidlet.getInstance()), false);
			
			try {
				setPowerGroup(ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/p2powerup.clips", com.garlevel.utility.GameActivity.getInstance())));
				ImagePack sp = new ImagePack();
				sp.load(GTantra.getFileByteData("/p2powerup.modules",
						KungFuCombatMidlet.getInstance()), (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
				getPowerGroup().setImagePack(sp);
				getPowerGroup().port( (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			setPowerRightEffect(null);
			setPowerLeftEffect(null);
			break;
		case 3:
			getPlayerGTantra().Load(GTantra.getFileByteData("player3.GT",
					KungFuCombatMidlet.getInstance()), false);
			
			try {
				setPowerGroup(ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/p3powerup.clips", com.garlevel.utility.GameActivity.getInstance())));
				ImagePack sp = new ImagePack();
				sp.load(GTantra.getFileByteData("/p3powerup.modules",
						KungFuCombatMidlet.getInstance()), (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
				getPowerGroup().setImagePack(sp);
				getPowerGroup().port( (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
			} catch (Exception e) {
				e.printStackTrace();
			}		
			
			// Id 3 clones animation 1 for the right side and 4 for the left from the group just
			// loaded.
			setPowerRightEffect(getPowerGroup().getAnimation(1).clone());			
			setPowerLeftEffect(getPowerGroup().getAnimation(4).clone());	
			break;
		case 4:
			getPlayerGTantra().Load(GTantra.getFileByteData("player4.GT",
					KungFuCombatMidlet.getInstance()), false);
			// Id 4 registers its GTantra at ResourceManager slot 0.
			ResourceManager.getInstance().setGTantraResource(0, getPlayerGTantra());
			
			try {
				
				// The null check keeps an effect group already held for this type, so a later load
				// reuses it.
				if(getPowerEffectGroup()==null)
			   setPowerEffectGroup(com.garlevel.effectengine.Util.loadEffect(GTantra.getFileByteData("/p4powerup.effect",KungFuCombatMidlet.getInstance()), false, false));
			} catch (Exception e) {
				e.printStackTrace();
			}		
			
			// Id 4 clones effects 0 and 1 as the right and left power effects.
			setPowerRightEffect2(getPowerEffectGroup().getEffect(0).clone());			
			setPowerLeftEffect2(getPowerEffectGroup().getEffect(1).clone());	
			break;
			
		case 5:
			getPlayerGTantra().Load(GTantra.getFileByteData("player5.GT",
					KungFuCombatMidlet.getInstance()), false);

			
			
			try {
				setPowerGroup(ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/p5powerup.clips", com.garlevel.utility.GameActivity.getInstance())));
				ImagePack sp = new ImagePack();
				sp.load(GTantra.getFileByteData("/p5powerup.modules",
						KungFuCombatMidlet.getInstance()), (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
				getPowerGroup().setImagePack(sp);
				getPowerGroup().port( (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			setPowerRightEffect(null);
			setPowerLeftEffect(null);
			
			break;
		case 6:
			getPlayerGTantra().Load(GTantra.getFileByteData("player6.GT",
					KungFuCombatMidlet.getInstance()), false);
			
			try {
				setPowerGroup(ENUtil.loadAnimationGroup(ENUtil.getFileByteData("/p6powerup.clips", com.garlevel.utility.GameActivity.getInstance())));
				ImagePack sp = new ImagePack();
				sp.load(GTantra.getFileByteData("/p6powerup.modules",
						KungFuCombatMidlet.getInstance()), (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
				getPowerGroup().setImagePack(sp);
				getPowerGroup().port( (int) (ImagePack.perY - 100), (int) (ImagePack.perY - 100));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			// Id 6 clones animation 0 for both sides.
			setPowerRightEffect(getPowerGroup().getAnimation(0).clone());
			setPowerLeftEffect(getPowerGroup().getAnimation(0).clone());
			
			break;

		default:
			break;
		}
	}
	
	
	public void setPowerRightEffect( ENAnimation animation) {
		powerRightEffect = animation;
		
	}

	public void setPowerLeftEffect( ENAnimation animation) {
		
		powerLeftEffect = animation;
		
		
	}

	public  ENAnimation getPowerLeftEffect() {
		
		return powerLeftEffect;
	}

	public  ENAnimation getPowerRightEffect() {
		
		return powerRightEffect;
	}
	
	public void setPowerLeftEffect2( Effect effect) {
		
		powerLeftEffect2 = effect;
		
		
	}

	public  Effect getPowerLeftEffect2() {
		
		return powerLeftEffect2;
	}

	public  void setPowerRightEffect2(Effect effect) {
		
		powerRightEffect2 = effect;
		
	}
 
	public  Effect getPowerRightEffect2() {
		
		return powerRightEffect2;
	}
	
	/**
	 * Reads the effect group that LoadGT fills for id 4: effect 3 for facing 0 and effect 2
	 * otherwise go into slot 0. Slot 1 is cleared and slot 2 keeps its old value.
	 */
	public Effect[] getPlayerEffect(){
		
		if(getDirection()==0){
			tmpanim2[0] = getPowerEffectGroup().getEffect(3).clone();
			tmpanim2[1] = null;
		}else{
			tmpanim2[0] = getPowerEffectGroup().getEffect(2).clone();
			tmpanim2[1] = null;
		}
		
		
		return tmpanim2;
		
	}
	
	/**
	 * Fills tmpanim with clones from the power group for power id. Id 1 fills all three slots with
	 * one animation per facing, 5 fills three different ones, 3 fills two, and 2 and 6 fill slot 0
	 * and clear slot 1. Cases 2, 3 and 6 leave slot 2 as an earlier call set it. Any other id
	 * returns the array unchanged.
	 */
	public ENAnimation[] getPlayerEffect(int id){
		
		switch (id) {
		case 1:
			if(getDirection()==0){
				 
				tmpanim[0] = getPowerGroup().getAnimation(1).clone();
				tmpanim[1] = getPowerGroup().getAnimation(1).clone();
				tmpanim[2] = getPowerGroup().getAnimation(1).clone();
				
			}else{
				tmpanim[0] = getPowerGroup().getAnimation(0).clone();
				tmpanim[1] = getPowerGroup().getAnimation(0).clone();
				tmpanim[2] = getPowerGroup().getAnimation(0).clone();
			}
			
			
			break;
		case 2:
			if(getDirection()==0){
				 
				tmpanim[0] = getPowerGroup().getAnimation(0).clone();
				tmpanim[1] = null;
				
			}else{
				tmpanim[0] = getPowerGroup().getAnimation(0).clone();
				tmpanim[1] = null;
			}
			
			
			break;
		case 3:
			if(getDirection()==0){
				 
				tmpanim[0] = getPowerGroup().getAnimation(3).clone();
				tmpanim[1] = getPowerGroup().getAnimation(2).clone();
				
			}else{
				tmpanim[0] = getPowerGroup().getAnimation(0).clone();
				tmpanim[1] = getPowerGroup().getAnimation(2).clone();
			}
			
			
			break;
		case 5:
			if(getDirection()==0){
				 
				tmpanim[0] = getPowerGroup().getAnimation(4).clone();
				tmpanim[1] = getPowerGroup().getAnimation(3).clone();
				tmpanim[2] = getPowerGroup().getAnimation(1).clone();
			}else{
				tmpanim[0] = getPowerGroup().getAnimation(4).clone();
				tmpanim[1] = getPowerGroup().getAnimation(2).clone();
				tmpanim[2] = getPowerGroup().getAnimation(0).clone();
			}
			
			break;
		case 6:
	
			if(getDirection()==0){
				 
				tmpanim[0] = getPowerGroup().getAnimation(1).clone();
				tmpanim[1] = null;
			}else{
				tmpanim[0] = getPowerGroup().getAnimation(1).clone();
				tmpanim[1] =null;
			}
			
		
			break;
		}
		
		return tmpanim;
	}
	
	/**
	 * Plays the knockout sound at most once until the flag is reset.
	 */
	public void playKnocOutSound(){
		
		if(!isKnocOutSoundPlayed){
			
			SoundManager.getInstance().playSound(SoundManager.SOUND_KNOCKOUT);
			isKnocOutSoundPlayed = true;
		}
		
		
	}

	public void setKnocOutSoundPlayed(boolean isKnocOutSoundPlayed) {
		this.isKnocOutSoundPlayed = isKnocOutSoundPlayed;
	}
	
	
	/**
	 * Paints the power glow while the power animation for the facing is still running: 46 for
	 * facing 1, 47 otherwise. Id 4 paints its Effect, and other ids render their ENAnimation with
	 * the hero or Willian power group. The right side renders with the Tint normal paint and the
	 * left side with the passed paint.
	 */
	public void paintPowerEffect(Canvas g,Paint paintObject){
		
		if(getDirection()==1){
		
		if(!getAnimGroup().getAnim(46).isAnimationOver()){
			
			if(getPlayerId()==4){
				
				if(!getPowerRightEffect2().isEffectOver())
					getPowerRightEffect2().paint(g, getPaintX(), getPaintY(), false,0,paintObject);
				
				
			}
			else{
			
			if(Ishero()){
				
				if(getPowerRightEffect()!=null){
					
					if(!getPowerRightEffect().isAnimOver())
					getPowerRightEffect().render(g, getPaintX(), getPaintY(), Constants.HeroPowergroup,Tint.getInstance().getNormalPaint(), false);
				}
					
				
				
			}else{
				if(getPowerRightEffect()!=null){
					if(!getPowerRightEffect().isAnimOver())
					getPowerRightEffect().render(g, getPaintX(), getPaintY(), Constants.WillianPowergroup, Tint.getInstance().getNormalPaint(), false);
				}
					
				
			}
			
			}
		}
		
		}else{
			
			if(!getAnimGroup().getAnim(47).isAnimationOver()){
				
				if(getPlayerId()==4){
					
					if(getPowerLeftEffect2()!=null&&!getPowerLeftEffect2().isEffectOver())
						getPowerLeftEffect2().paint(g, getPaintX(), getPaintY(), false,0,paintObject);
					
				}
				else{
				if(Ishero()){
					if(getPowerLeftEffect()!=null){
						if(!getPowerLeftEffect().isAnimOver())
							getPowerLeftEffect().render(g, getPaintX(), getPaintY(), Constants.HeroPowergroup, paintObject, false);
					}
					
				}else{
					if(getPowerLeftEffect()!=null){
						if(!getPowerLeftEffect().isAnimOver())
							getPowerLeftEffect().render(g, getPaintX(), getPaintY(), Constants.WillianPowergroup, paintObject, false);
					}
					
				}
				
				}
			}
			
		}
		
	}
	
/**
 * Reads power spawn points from the collision rects of two frames in POWER_FRAMES_COLLISION_IDS:
 * column 0 for the right side, column 1 for the left, and column 2 as the collision index. Id 1
 * takes the centre x and bottom y of three stacked points, from index to index+2, pushed outward
 * by powerPadding and by twice that. Id 6 uses centre x and bottom y once, and other ids use
 * centre x and centre y. Example: rect x 40, y 10, width 20, height 30 gives x 50, and y 40 at the
 * bottom or 25 at the centre.
 */
public void setPowerXY(){
		
	int tmpRect[] = new int[4],index =0;
		if(getPlayerId() == 1){
			index = GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][2];
			getPlayerGTantra().getCollisionRect(GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][0],tmpRect,index);
			setPowerRightX(tmpRect[0]+(tmpRect[2]>>1));
			setPowerRightY(tmpRect[1]+(tmpRect[3]));
			getPlayerGTantra().getCollisionRect(GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][1],tmpRect,index);
			setPowerLeftX(tmpRect[0]+(tmpRect[2]>>1));
			setPowerLeftY(tmpRect[1]+(tmpRect[3]));
			
			getPlayerGTantra().getCollisionRect(GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][0],tmpRect,index+1);
			setPowerRight2X(tmpRect[0]+(tmpRect[2]>>1)+powerPadding);
			setPowerRight2Y(tmpRect[1]+(tmpRect[3]));
			getPlayerGTantra().getCollisionRect(GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][1],tmpRect,index+1);
			setPowerLeft2X(tmpRect[0]+(tmpRect[2]>>1)-powerPadding);
			setPowerLeft2Y(tmpRect[1]+(tmpRect[3]));
			
			
			getPlayerGTantra().getCollisionRect(GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][0],tmpRect,index+2);
			setPowerRight3X(tmpRect[0]+(tmpRect[2]>>1)+(powerPadding<<1));
			setPowerRight3Y(tmpRect[1]+(tmpRect[3]));
			getPlayerGTantra().getCollisionRect(GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][1],tmpRect,index+2);
			setPowerLeft3X(tmpRect[0]+(tmpRect[2]>>1)-(powerPadding<<1));
			setPowerLeft3Y(tmpRect[1]+(tmpRect[3]));
			
			// Width and height come from the last rect read, which is the left third point's rect.
			setPowerWidth(tmpRect[2]);
			setPowerHeight(tmpRect[3]);
			
		}else if(getPlayerId() == 4){
			
			// Id 4 takes the top-left x and y and the size directly from the ERect shapes found in
			// its effect group.
			ERect rect =(ERect)com.garlevel.effectengine.Util.findShape( getPowerEffectGroup(), GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][0]) ;
			setPowerRightX(rect.getX());		
			setPowerRightY(rect.getY());
			
			rect =(ERect)com.garlevel.effectengine.Util.findShape( getPowerEffectGroup(), GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][1]) ;
			setPowerLeftX(rect.getX());
			setPowerLeftY(rect.getY());
			setPowerWidth(rect.getWidth());
			setPowerHeight(rect.getHeight());
			
		}else if(getPlayerId() == 6){
			index = GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][2];
			getPlayerGTantra().getCollisionRect(GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][0],tmpRect,index);
			setPowerRightX(tmpRect[0]+(tmpRect[2]>>1));
			setPowerRightY(tmpRect[1]+(tmpRect[3]));
			getPlayerGTantra().getCollisionRect(GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][1],tmpRect,index);
			setPowerLeftX(tmpRect[0]+(tmpRect[2]>>1));
			setPowerLeftY(tmpRect[1]+(tmpRect[3]));
			setPowerWidth(tmpRect[2]);
			setPowerHeight(tmpRect[3]);
		}
		else{
			index = GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][2];  
			getPlayerGTantra().getCollisionRect(GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][0],tmpRect,index);
			setPowerRightX(tmpRect[0]+(tmpRect[2]>>1));
			setPowerRightY(tmpRect[1]+(tmpRect[3]>>1));
			getPlayerGTantra().getCollisionRect(GameIds.POWER_FRAMES_COLLISION_IDS[getPlayerIndex()][1],tmpRect,index);
			setPowerLeftX(tmpRect[0]+(tmpRect[2]>>1));
			setPowerLeftY(tmpRect[1]+(tmpRect[3]>>1));
			setPowerWidth(tmpRect[2]);
			setPowerHeight(tmpRect[3]);
			
		}
		
}
	
 /**
  * Returns the live vector, so changes by callers affect this fighter's power list.
  */
 public Vector<Power> getPowerVector() {
		return powerVector;
	}
}
