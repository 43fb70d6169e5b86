/*
 * Drives a computer-controlled fighter against the hero returned by the engine by issuing
 * simulated pointer presses, each followed by a cooldown set on the fighter. takeCommandFromAI is
 * meant to be called repeatedly. When the fighter is cooled, it randomly picks attack or defence
 * mode, holds that mode for a randomized per-difficulty time window, and hands off to attack or
 * defence helpers. While not cooled, it decrements the cooler and may end it early. All state is
 * static and shared by every call, whatever fighter is passed. PracticeMode is a separate entry
 * point that only keeps the fighter off the stage edges and apart from the hero.
 */
package com.garlevel.player;

import com.garlevel.background.BGLayer;
import com.garlevel.utility.FPSChecker;
import com.garlevel.utility.Util;
import com.game.kungfucombat.GameIds;
import com.game.kungfucombat.KungFuCombatEngine;

import java.util.Vector;

public class AI {
	
	/**
	 * Compared against KungFuCombatEngine's mode, and also used as indexes into NORMAL_DELAY,
	 * powerMin and powerMax.
	 */
	public static final int EASY_MODE 			= 0;
	public static final int MEDIUM_MODE 		= 1;
	public static final int HARD_MODE 			= 2;
	
	/**
	 * Values held by currentActionMode.
	 */
	private static final int ATTACK 			= 0;
	private static final int DEFENCE 			= 1;
	
	/**
	 * Values held by moveType, which records the movement last issued; -1 means none is recorded.
	 */
	private static final int MOVE_BACK 			= 0;
	private static final int JUMP_BACK 			= 1;
	private static final int ESCAPE_BACK 		= 2;
	private static final int MOVE_FORWARD 		= 3;
	private static final int JUMP_FORWARD 		= 4;
	private static final int ESCAPE_FORWARD 	= 5;
	private static final int AvoidOverLap 		= 6;
	
	
	/**
	 * Starts at 0, which equals ATTACK, until the first call picks a mode.
	 */
	private static int currentActionMode;
	
	/*
	 * Attack * Defense Timings for EASY Mode
	 */
	
	private static final long[] ATTACK_TIME_EASY_MODE 	 = new long[] { 5000, 7000 };
	/**
	 * Each pair is the lower and upper bound in milliseconds that setDelayTime passes to
	 * Util.getRandomNumber.
	 */
	private static final long[] DEFENSE_TIME_EASY_MODE 	 = new long[] { 4000, 5000 };

	/*
	 * Attack * Defense Timings for MEDIUM Mode
	 */
	
	private static final long[] ATTACK_TIME_MEDIUM_MODE = new long[] { 4000, 5000 };
	private static final long[] DEFENSE_TIME_MEDIUM_MODE = new long[] { 2500, 4000 };
	
	/*
	 * Attack * Defense Timings for Hard Mode
	 */
	
	private static final long[] ATTACK_TIME_HARD_MODE = new long[] { 4000, 6000 };
	private static final long[] DEFENSE_TIME_HARD_MODE = new long[] { 1500, 2500 };
	
	/**
	 * Cooler value per difficulty, read by getNormalDelay: easy 5, medium 2, hard 0.
	 */
	private static int NORMAL_DELAY[] = new int[]{5,2,0};
	/**
	 * Recent attack ids, newest first; giveAttackModeCommand trims it so that at most two remain
	 * after each add.
	 */
	private static Vector<Integer> actions = new Vector<Integer>(3);
	private static int moveType 			= -1;
	/**
	 * Time the current mode was chosen; 0 means no mode has been chosen yet.
	 */
	private static long holdTime 			= 0;
	private static long delayTime 			= 0;
	
	private static boolean attack 			= false;
	private static boolean defense 			= false;
	
	/**
	 * Cooler values used after standing and after walking, separate from the per-difficulty
	 * NORMAL_DELAY.
	 */
	private static int STAND_DELAY 			= 5;
	private static int WALK_DELAY 			= 25;
	
	private static final int[] powerMin 	= new int[] { 5, 4, 3 };// For Easy,Medium,Hard counter if power > min & <max return avoid attack
	/**
	 * An attack falls back to special power once the hurt count reaches a random value drawn
	 * between powerMin and powerMax for the mode, for example between 4 and 5 on medium.
	 */
	private static final int[] powerMax 	= new int[] { 6, 5, 4 };
	
	/**
	 * Called on every update for the AI fighter. The mode is picked only on cooled ticks, so a
	 * mode can outlive its delay until the fighter next cools.
	 */
	public static void takeCommandFromAI(Willian enemy) {
		if (enemy.isCooled()) {
			if (enemy.isAlive() && !enemy.isHurted() && !getOpponent().isHurted() &&enemy.isAttackAllowed()) {
				// The first cooled call picks a mode at once; later calls re-pick only after the
				// delay window has passed.
				if(holdTime == 0){
					currentActionMode = getAction();
					if(currentActionMode == ATTACK){
						FPSChecker.MODE = " ATTACK "; 
					}else{
						FPSChecker.MODE = " DEFENCE ";
					}
					setDelayTime();
				}else{
					// On hard difficulty, for example, a defence mode lasts a random 1500 to 2500
					// ms before a new pick.
					if(System.currentTimeMillis() - holdTime > getDelayTime()){
						currentActionMode = getAction();
						if(currentActionMode == ATTACK){
							FPSChecker.MODE = " ATTACK "; 
						}else{
							FPSChecker.MODE = " DEFENCE ";
						}
						setDelayTime();
					}
				}
				
				// Runs before the mode switch, so an overlap push-back can be issued and moveType
				// set to AvoidOverLap on the same tick.
				checkOverlapCondition(enemy);
				switch (currentActionMode) {
				case ATTACK:
					if(attack){
						giveAttackModeCommand(enemy);
					}else if(defense){
						// When neither flag is set, ATTACK mode always reaches
						// giveAttackModeCommand, while the defence branches below act only while
						// isIdol() is true.
						if(enemy .isIdol()){
							giveDefenceModeCommand(enemy);
						}
					}else{
						giveAttackModeCommand(enemy);
					}
					break;
				case DEFENCE:
					if(attack){
						giveAttackModeCommand(enemy);
					}else if(defense){
						if(enemy.isIdol()){
							giveDefenceModeCommand(enemy);
						}
					}else{
						if(enemy.isIdol()){
							giveDefenceModeCommand(enemy);
						}
					}
					break;
				}
			}
		} else if (isDefenseMode()) {
			// While cooling in defence, an incoming hit on this fighter cuts the cooldown short
			// when it has no attack under way. Recursing then lets onCounterAttack answer
			// immediately.
			if (enemy.getGenericAttackId() == -1 && getOpponent().isAttacking() && getOpponent().isGoingToHit(getOpponent().getCurrentAction(), enemy.getBodyCollisionRect())) {
				enemy.setCooledTrue();
				takeCommandFromAI(enemy);
			} else {
				// The cooldown is kept while the movement id is 6, the fighter is still in range,
				// or no move is recorded. Otherwise it is cut and a new command is taken.
				if (enemy.getMovementId() == 6 || isInRange(enemy)||moveType == -1) {
					checkOverlapCondition(enemy);
				} else {
					enemy.setCooledTrue();
					takeCommandFromAI(enemy);
				}
			}
			// The cooler still decrements after a recursive call on this tick.
			enemy.decrement();

		}else if (isAttackMode()) {
			// In attack mode, a pending overlap push-back is replaced by an attempted counter once
			// no attack of this fighter is active.
			if (moveType == AvoidOverLap && enemy.getGenericAttackId() == -1) {
				onOverLapAttack(enemy);
			} else if (moveType == MOVE_FORWARD && enemy.getMyDistanceFromOpponent(getOpponent().getStartX(), getOpponent().getWidth(), getOpponent().getDirection()) <= 0) {
				enemy.setCooledTrue();
				takeCommandFromAI(enemy);
			} else {
				checkOverlapCondition(enemy);
			}
			enemy.decrement();
		}
	}

	/**
	 * Tries a counter first. Otherwise it positions by distance d against the hero's reach R =
	 * attack range + half width. With range 40 and width 60, d from 40 to 70 stands still, d above
	 * 70 walks forward (key 2), and d below 40 retreats.
	 */
	private static void giveDefenceModeCommand(Willian me) {
		

		if(onCounterAttack(me)) {

			return;

		}

		

		if(isOutOfRange(me)){

			if(!me.isIdol()){

				// Standing is issued only when the fighter is not already idle, so an idle fighter
				// gets no repeated press.
				setAction(-1);

				me.setCooler(STAND_DELAY);

				me.onPlayerPointerPressed(6,false,false);

			}

			

		} else if (me.getMyDistanceFromOpponent(getOpponent().getStartX(), getOpponent().getWidth(), getOpponent().getDirection()) > getOpponent().getAttackRange() + (getOpponent().getWidth() >> 1)) {

			setAction(MOVE_FORWARD);

			me.setCooler(WALK_DELAY);

			me.onPlayerPointerPressed(2,false,false);

		} else {

			// Skips issuing a new retreat while one is already recorded, so a back move is not
			// restarted every tick.
			if(moveType==MOVE_BACK|| moveType==ESCAPE_BACK|| moveType==JUMP_BACK) {

				return;

			}

			onMoveBack(me);

		}

	}
	
	
	/**
	 * Attacks only within this fighter's own range, otherwise closes in. An idle hero (action -1)
	 * gets a random attack; otherwise the counter for the hero's current action is tried.
	 */
	private static void giveAttackModeCommand(Willian me) {

		if(canAttack(me)) {

			int counterId = -1;

			if(getOpponent().getCurrentAction() == -1) {

				counterId = generateAttackAction();

			} else {

				counterId = me.getCounters(getOpponent().getCurrentAction(), getOpponent().getPlayerId());

			}

			// Rerolls while the id cannot be executed against the hero's body box. A roll of
			// JUMP_PUNCH or JUMP_KICK ends the loop even when not executable.
			while(!me.canExecuteCounters(counterId,getOpponent().getBodyCollisionRect())) {

				counterId = generateAttackAction();

				if(counterId == GameIds.JUMP_PUNCH || counterId == GameIds.JUMP_KICK)

					break;

			}

			// If no executable id was found and enough hurt has built up, the fighter uses its
			// special power instead.
			if (!me.canExecuteCounters(counterId,getOpponent().getBodyCollisionRect()) && me.getHurtCount() >= Util.getRandomNumber(powerMin[KungFuCombatEngine.getInstance().getMode()],powerMax[KungFuCombatEngine.getInstance().getMode()])) {

				counterId = GameIds.SPECIAL_POWER;

			}

			// The history grows to 1, 2, then 3 and is cut back to 2, so it holds the two most
			// recent ids.
			actions.add(0, counterId);

			if(actions.size() >= 3)

				actions.remove(2);

			// onAttack sets the cooler and presses the keys for the chosen id.
			onAttack(me,counterId);

		} else {

			moveForward(me);

		}

	}
	
	/**
	 * True when distance d lies in the closed band from the hero's attack range to that range plus
	 * half its width.
	 */
	private static boolean isOutOfRange(Willian me) {

		int dist = me.getMyDistanceFromOpponent(getOpponent().getStartX(),getOpponent().getWidth(),getOpponent().getDirection());

		return dist >= getOpponent().getAttackRange() && dist <= getOpponent().getAttackRange() + (getOpponent().getWidth() >> 1);

	}

	/**
	 * With movement id 1, the fighter counts as in range while closer than range + width/2.
	 * Otherwise it must be farther than range + width/4. With range 40 and width 60 these limits
	 * are 70 and 55.
	 */
	private static boolean isInRange(Willian me) {

		int dist = me.getMyDistanceFromOpponent(getOpponent().getStartX(),getOpponent().getWidth(),getOpponent().getDirection());

		if(me.getMovementId()==1)
		{
			return dist < getOpponent().getAttackRange() + (getOpponent().getWidth() >> 1);
		}
		else{
			return dist > getOpponent().getAttackRange() + (getOpponent().getWidth() >> 2);
		}
		
	}
	
	
	private static boolean isDefenseMode() {
		return currentActionMode  == DEFENCE;
	}
	
	private static boolean isAttackMode() {
		return currentActionMode  == ATTACK;
	}

	/**
	 * Uses getForWardMovementType to choose a walk (key 2, walking cooler), a jump toward the
	 * hero, or an escape forward.
	 */
	private static void moveForward(Willian me) {
		switch (getForWardMovementType(me)) {

		case MOVE_FORWARD:
			setAction(MOVE_FORWARD);
			me.setCooler(WALK_DELAY);
			me.onPlayerPointerPressed(2,false,false);
			break;

		case JUMP_FORWARD:

			setAction(JUMP_FORWARD);

			me.setCooler(getNormalDelay());

			me.onPlayerPointerPressed(getJumpAttackDirection(me),false,false);

			break;


		case ESCAPE_FORWARD:

			escapeForward(me);

			break;

		default:

			break;

		}

	}
	
	/**
	 * Key 8 when facing 0, otherwise 7. The retreat branches use the opposite pairing for escaping
	 * back.
	 */
	private static void escapeForward(Willian me) {

		setAction(ESCAPE_FORWARD);

		me.setCooler(getNormalDelay());

		if(me.getDirection() == 0) {

			me.onPlayerPointerPressed(8,false,false);

		} else {

			me.onPlayerPointerPressed(7,false,false);

		}

	}
	
	/**
	 * Any mode other than the three known ones gets the hard delay of 0.
	 */
	private static int getNormalDelay() {
		int delay = 0;
		switch (KungFuCombatEngine.getInstance().getMode()) {
		case EASY_MODE:
			delay = NORMAL_DELAY[0];
			break;
		case MEDIUM_MODE:
			delay = NORMAL_DELAY[1];
			break;
		case HARD_MODE:
			delay = NORMAL_DELAY[2];
			break;
		default:
			delay = NORMAL_DELAY[2];
			break;
		}
		return delay;
	}

	/**
	 * Uses getDefenseDirection: -1 means the fighter is boxed in at an edge with the hero not
	 * close, so it stands (key 6). A value equal to the facing gives the retreat key and records
	 * the move. Any other value gives the forward key (2 or 9) and records nothing.
	 */
	private static void onMoveBack(Willian me) {

		switch (getBackwardMovementType(me)) {

		case MOVE_BACK:

			// Cleared first so that moveType is set to MOVE_BACK only on the retreat branch.
			setAction(-1);

			me.setCooler(WALK_DELAY);

			int direction = getDefenseDirection(me);

			if (direction == -1) {

				me.onPlayerPointerPressed(6, false, false);

			} else if (direction == me.getDirection()) {

				setAction(MOVE_BACK);

				me.onPlayerPointerPressed(1,false,false);

			} else {

				setAction(-1);

				me.onPlayerPointerPressed(2,false,false);

			}

			break;

		case JUMP_BACK:

			setAction(-1);

			me.setCooler(getNormalDelay());

			int jumpDirection = getDefenseDirection(me);

			if (jumpDirection == -1) {

				me.onPlayerPointerPressed(6, false, false);

			} else if (jumpDirection == me.getDirection()) {

				setAction(JUMP_BACK);

				me.onPlayerPointerPressed(10,false,false);

			} else {

				setAction(-1);

				me.onPlayerPointerPressed(9,false,false);

			}

			break;

		case ESCAPE_BACK:

			setAction(-1);

			me.setCooler(getNormalDelay());

			int escapeDirection = getDefenseDirection(me);

			if(escapeDirection == -1) {

				me.onPlayerPointerPressed(6, false, false);

			} else if (escapeDirection == me.getDirection()) {

				setAction(ESCAPE_BACK);

				if(me.getDirection() == 0) {

					me.onPlayerPointerPressed(7,false,false);

				} else {

					me.onPlayerPointerPressed(8,false,false);

				}

			} else {

				setAction(-1);

				if(me.getDirection() == 0) {

					me.onPlayerPointerPressed(8,false,false);

				} else {

					me.onPlayerPointerPressed(7,false,false);

				}

			}

			break;

		default:

			setAction(-1);

			me.setCooler(getNormalDelay());

			me.onPlayerPointerPressed(6, false, false);

		}

	}
	
	/**
	 * Unlike takeCommandFromAI, this never attacks and does not check isAttackAllowed. When not
	 * near a stage edge it only pushes apart from an overlapping hero; near an edge it backs off
	 * through backInPractice.
	 */
	public static void PracticeMode(Willian me) {

		if(me.isCooled()) {

			if(me.isAlive() && !me.isHurted() && !getOpponent().isHurted()) {

				int direction = getPracticeDirection(me);

				if(direction == -1) {

					if(me.isIdol() && me.isOverLappingDistance(getOpponent()) > getOpponent().getWidth() >> 1) {

						setAction(AvoidOverLap);

						me.setCooler(getNormalDelay());

						if(getDefenseDirection(me) == me.getDirection()) {

							me.onPlayerPointerPressed(1,false,false);

						} else {

							me.onPlayerPointerPressed(2,false,false);

						}

					}

				} else {

					backInPractice(me,direction);

				}

			}

		} else {

			me.decrement();

		}

	}

	/**
	 * Uses the same key pairs as onMoveBack, but leaves moveType untouched. The direction comes
	 * from the caller instead of being recomputed.
	 */
	private static void backInPractice(Willian me, int direction) {

		switch (getBackwardMovementType(me)) {

		case MOVE_BACK:

			me.setCooler(getNormalDelay());

			if (direction == me.getDirection()) {

				me.onPlayerPointerPressed(1,false,false);

			} else {

				me.onPlayerPointerPressed(2,false,false);

			}

			break;

		case JUMP_BACK:

			me.setCooler(getNormalDelay());

			if (direction == me.getDirection()) {

				me.onPlayerPointerPressed(10,false,false);

			} else {

				me.onPlayerPointerPressed(9,false,false);

			}

			break;

		case ESCAPE_BACK:

			me.setCooler(getNormalDelay());

			if(direction == me.getDirection()) {

				if(me.getDirection() == 0) {

					me.onPlayerPointerPressed(7,false,false);

				} else {

					me.onPlayerPointerPressed(8,false,false);

				}

			} else {

				if(me.getDirection() == 0) {

					me.onPlayerPointerPressed(8,false,false);

				} else {

					me.onPlayerPointerPressed(7,false,false);

				}

			}

			break;

		}

	}

	/**
	 * The walk case uses getDefenseDirection, whose -1 never equals a facing and so presses key 2.
	 * The jump and escape cases use getOverLapDirection, which returns only 0 or 1.
	 */
	private static void onOverlapBack(Willian me) {

		switch (getBackwardMovementType(me)) {

		case MOVE_BACK:

			me.setCooler(getNormalDelay());

			if (getDefenseDirection(me) == me.getDirection()) {

				me.onPlayerPointerPressed(1,false,false);

			} else {

				me.onPlayerPointerPressed(2,false,false);

			}

			break;

		case JUMP_BACK:

			me.setCooler(getNormalDelay());

			if (getOverLapDirection(me) == me.getDirection()) {

				me.onPlayerPointerPressed(10,false,false);

			} else {

				me.onPlayerPointerPressed(9,false,false);

			}

			break;

		case ESCAPE_BACK:

			me.setCooler(getNormalDelay());

			if(getOverLapDirection(me) == me.getDirection()) {

				if(me.getDirection() == 0) {

					me.onPlayerPointerPressed(7,false,false);

				} else {

					me.onPlayerPointerPressed(8,false,false);

				}

			} else {

				if(me.getDirection() == 0) {

					me.onPlayerPointerPressed(8,false,false);

				} else {

					me.onPlayerPointerPressed(7,false,false);

				}

			}

			break;

		}

	}
	
	
	/**
	 * Ids 0 to 5 pair a key (6, 5 or 3) with one of the two boolean flags: even ids set the first
	 * flag and odd ids the second. Ids 4 and 5 jump toward the hero when key 3 cannot reach.
	 * Special power presses key 4 and resets the hurt count, so the threshold must be reached
	 * again.
	 */
	private static void onAttack(Willian me, int counterId) {

		switch (counterId) {

		case 0:
			setAction(-1);

			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(6, true, false);
			break;

		case 1:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(6, false, true);
			break;

		case 2:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(5, true, false);
			break;

		case 3:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(5, false, true);
			break;

		case 4:
			setAction(-1);
			me.setCooler(getNormalDelay());

			if (me.canExecuteCounters(counterId,getOpponent().getBodyCollisionRect())) {

				me.onPlayerPointerPressed(3, true, false);

			} else {

				me.onPlayerPointerPressed(getJumpAttackDirection(me), true, false);
			}

			break;

		case 5:
			setAction(-1);
			me.setCooler(getNormalDelay());

			if (me.canExecuteCounters(counterId,getOpponent().getBodyCollisionRect())) {

				me.onPlayerPointerPressed(3, false, true);

			} else {

				me.onPlayerPointerPressed(getJumpAttackDirection(me), false, true);

			}

			break;

		case GameIds.SPECIAL_POWER:

			me.setCooler(getNormalDelay());

			me.onPlayerPointerPressed(4, false, false);

			me.setHurtCount(0);

		}

	}	
	
	

	/**
	 * Counters only when the hero is attacking and about to hit this fighter's body box, this
	 * fighter is on the ground, and the counter is executable. Ids outside 0 to 5 return false, so
	 * giveDefenceModeCommand goes on to movement.
	 */
	private static boolean onCounterAttack(Willian me) {

		boolean handled = true;

		int counterId = me.getCounters(getOpponent().getCurrentAction(),getOpponent().getPlayerId());

		if(!getOpponent().isAttacking()||!getOpponent().isGoingToHit(getOpponent().getCurrentAction(),me.getBodyCollisionRect())||me.isInAir()||!me.canExecuteCounters(counterId,getOpponent().getBodyCollisionRect())) {

			return false;

		}

		switch (counterId) {

		case 0:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(6, true, false);
			break;

		case 1:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(6, false, true);
			break;

		case 2:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(5, true, false);
			break;

		case 3:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(5, false, true);
			break;

		case 4:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(3, true, false);
			break;

		case 5:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(3, false, true);
			break;

		default:
			return false;

		}

		return handled;

	}

	/**
	 * Uses the same key mapping as onCounterAttack, but is gated on both fighters' state instead
	 * of an incoming hit. Its caller ignores the result.
	 */
	private static boolean onOverLapAttack(Willian me) {

		boolean handled = true;

		int counterId = me.getCounters(getOpponent().getCurrentAction(),getOpponent().getPlayerId());

		if (!me.isAlive() || !me.isAttackAllowed() || me.isHurted()|| getOpponent().isHurted() || me.isInAir()||!me.canExecuteCounters(counterId,getOpponent().getBodyCollisionRect())) {
			return false;
		}

		switch (counterId) {

		case 0:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(6, true, false);
			break;

		case 1:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(6, false, true);
			break;

		case 2:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(5, true, false);
			break;

		case 3:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(5, false, true);
			break;

		case 4:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(3, true, false);
			break;

		case 5:
			setAction(-1);
			me.setCooler(getNormalDelay());
			me.onPlayerPointerPressed(3, false, true);
			break;

		default:
			return false;

		}

		return handled;

	}	
	
	
	/**
	 * Facing 1 checks the left edge imageStartX with a margin of one own width, and facing 0
	 * mirrors this at imageLastX. Near an edge it returns the opposite facing if the hero is
	 * within half a width, else -1. Away from edges it returns the current facing. For example,
	 * with width 60, x 100 and imageStartX 50: 40 < 50, so the fighter is near the edge.
	 */
	private static int getDefenseDirection(Willian me) {

		int direction=0;
		int range = me.getWidth();

		if (me.getDirection() == 1) {

			if (me.getX() - range < BGLayer.imageStartX) {

				if(me.getMyDistance(getOpponent()) < me.getWidth() >> 1) {

					direction = 0;

				} else {

					direction = -1;

				}

			} else {

				direction = 1;

			}

		} else {

			if (me.getX() + range > BGLayer.imageLastX) {

				if(me.getMyDistance(getOpponent()) < me.getWidth() >> 1) {

					direction = 1;

				} else {

					direction = -1;

				}

			} else {

				direction = 0;

			}

		}

		return direction;

	}

	/**
	 * Like getDefenseDirection, but the margin is the hero's width, the right-edge test adds this
	 * fighter's width, and it never returns -1.
	 */
	private static int getOverLapDirection(Willian me) {

		int direction = 0;

		int range = getOpponent().getWidth();

		if (me.getDirection() == 1) {

			if (me.getX() - range < BGLayer.imageStartX) {

				direction = 0;

			} else {

				direction = 1;

			}

		} else {

			if (me.getX() + me.getWidth() + range > BGLayer.imageLastX) {

				direction = 1;

			} else {

				direction = 0;

			}

		}

		return direction;

	}

	/**
	 * Returns -1 both away from the edges and when boxed in with the hero not close. Only a close
	 * hero at an edge yields a direction.
	 */
	private static int getPracticeDirection(Willian me) {

		int direction = -1;

		int range = me.getWidth();

		if (me.getDirection() == 1) {

			if (me.getX() - range < BGLayer.imageStartX) {

				if(me.getMyDistance(getOpponent()) < me.getWidth() >> 1) {

					direction = 0;

				} else {

					direction = -1;

				}

			}

		} else {

			if (me.getX() + range > BGLayer.imageLastX) {

				if(me.getMyDistance(getOpponent()) < me.getWidth() >> 1) {

					direction =  1;

				} else {

					direction = -1;

				}

			}

		}

		return direction;

	}
	
	// Picks jump key 9 or 10 from the relative position and facing
	private static int getJumpAttackDirection(Willian enemy) {

		// When this fighter's x is at or beyond the hero's, facing 0 gives 9 and any other facing
		// gives 10; otherwise the pairing is reversed.
		int jumpKey = 9;

		if(enemy.getX() >= getOpponent().getX()) {

			if(enemy.getDirection() == 0) {

				jumpKey = 9;

			} else {

				jumpKey = 10;

			}

		} else {

			if(enemy.getDirection() == 0) {

				jumpKey = 10;

			} else {

				jumpKey = 9;

			}

		}

		return jumpKey;

	}

	/**
	 * With attack range 40 and width 64 the margin is 40 - 8 = 32. A distance above 40 + 32 = 72
	 * jumps when Util.getRandom(160) rolls 100 or less and escapes otherwise. Anything nearer
	 * walks.
	 */
	private static int getForWardMovementType(Willian me) {

		int action = Util.getRandom(160);

		int dist = me.getMyDistanceFromOpponent(getOpponent().getStartX(),getOpponent().getWidth(),getOpponent().getDirection());

		if (dist >= me.getAttackRange() - (me.getWidth() >> 3)) {

			if(dist > me.getAttackRange() + (me.getAttackRange() - (me.getWidth() >> 3))) {

				if (action <= 100) {

					return JUMP_FORWARD;

				} else {

					return ESCAPE_FORWARD;

				}

			}

		}

		return MOVE_FORWARD;

	}

	/**
	 * Jump or escape back is chosen only when the distance is below the hero's width/8 (8 for
	 * width 64), using the same roll split as moving forward. Otherwise it walks back.
	 */
	private static int getBackwardMovementType(Willian me) {

		int action = Util.getRandom(160);

		int dist = me.getMyDistanceFromOpponent(getOpponent().getStartX(),getOpponent().getWidth(),getOpponent().getDirection());

		if (dist <= getOpponent().getAttackRange() - (getOpponent().getWidth() >> 3)) {

			if(dist < getOpponent().getWidth() >> 3) {

				if (action <= 100) {

					return JUMP_BACK;

				} else {

					return ESCAPE_BACK;

				}

			}

		}

		return MOVE_BACK;

	}
	
	
	private static int getAction() {
		// A roll of 60 or less from Util.getRandom(100) picks attack.
		return Util.getRandom(100) <= 60 ? ATTACK : DEFENCE ;
	}

	private static int getAttackId() {
		int attackId = 0;
		// Roll bands: up to 30 gives 0, 31 to 70 gives 1, 71 to 100 gives 2, 101 to 160 gives 3,
		// 161 to 200 gives 4, and above that gives 5. A roll of 150, for example, gives 3.
		int percentage = Util.getRandom(240);
		if (percentage <= 30)
			attackId = 0;
		else if (percentage <= 70)
			attackId = 1;
		else if (percentage <= 100)
			attackId = 2;
		else if (percentage <= 160)
			attackId = 3;
		else if (percentage <= 200)
			attackId = 4;
		else
			attackId = 5;
		return attackId;
	}
	
	private static void checkOverlapCondition(Willian enemy) {
		// Pushes back only while idle and overlapping the hero by more than half the hero's width.
		if (enemy.isIdol() && enemy.isOverLappingDistance(getOpponent()) > getOpponent().getWidth() >> 1) {

			setAction(AvoidOverLap);

			onOverlapBack(enemy);

		}
	}
	
	/**
	 * Rerolls while the id fills both history slots. For example, after two 3s in a row, 3 is
	 * rejected until another id is recorded.
	 */
	private static int generateAttackAction() {

		int counterId = getAttackId();

		while(isrePeated(counterId)) {

			counterId = getAttackId();

		}

		return  counterId;

	}

	

	public static boolean canAttack(Willian me) {


		// Distance is measured by the hero against this fighter's start, width and facing, then
		// compared with this fighter's own attack range.
		return getOpponent().getMyDistanceFromOpponent(me.getStartX(),me.getWidth(),me.getDirection()) <= me.getAttackRange();

	}

	private static boolean isrePeated(int counterId) {

		int res = 0;

		for(int i=0;i<actions.size();i++) {

			if(actions.elementAt(i)==counterId) {

				res++;

			}

		}

		// A count of 2 means the id fills the whole two-entry history.
		return res >= 2 ;

	}

	public static boolean isInJumpRange(Willian me) {

		// Same measurement as canAttack, compared against getForward() instead of the attack
		// range.
		return getOpponent().getMyDistanceFromOpponent(me.getStartX(),me.getWidth(),me.getDirection()) <= me.getForward();

	}
	
	
	private static void setDelayTime(){
		// Stamped before the switch. An unknown mode leaves delayTime as it was, while the window
		// still restarts from now.
		holdTime = System.currentTimeMillis();
		switch (KungFuCombatEngine.getInstance().getMode()) {
		case EASY_MODE:
			if(currentActionMode==ATTACK){
				delayTime =Util.getRandomNumber(ATTACK_TIME_EASY_MODE[0],ATTACK_TIME_EASY_MODE[1]);
			}else{
				delayTime =Util.getRandomNumber(DEFENSE_TIME_EASY_MODE[0],DEFENSE_TIME_EASY_MODE[1]);
			}
			break;
		case MEDIUM_MODE:
			if(currentActionMode==ATTACK){
				delayTime =Util.getRandomNumber(ATTACK_TIME_MEDIUM_MODE[0],ATTACK_TIME_MEDIUM_MODE[1]);
			}else{
				delayTime =Util.getRandomNumber(DEFENSE_TIME_MEDIUM_MODE[0],DEFENSE_TIME_MEDIUM_MODE[1]);
			}
			break;
		case HARD_MODE:
			if(currentActionMode==ATTACK){
				delayTime =Util.getRandomNumber(ATTACK_TIME_HARD_MODE[0],ATTACK_TIME_HARD_MODE[1]);
			}else{
				delayTime =Util.getRandomNumber(DEFENSE_TIME_HARD_MODE[0],DEFENSE_TIME_HARD_MODE[1]);
			}
			break;
		}
	}
	
	
	private static void setAction(int actionType) {
		moveType = actionType;
	}
	
	public static Hero getOpponent(){
		return KungFuCombatEngine.getInstance().getHero();
	}
	
	private static long getDelayTime() {
		return delayTime;
	}
	
	
	public static void reset(Willian enemy) {
		// Movement ids 1 and 2 always stop to standing and clear moveType. Any other movement
		// stops only when attacks are allowed.
		if(enemy.getMovementId()==1||enemy.getMovementId()==2)
		
		{
			setAction(-1);
			enemy.onPlayerPointerPressed(6, false, false);
			
		}
		else{
			if(enemy.isAttackAllowed())
			{
			setAction(-1);

			enemy.onPlayerPointerPressed(6, false, false);
			}
		}
	}
	
	
}
