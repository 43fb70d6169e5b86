/*
 * Runs the fighter that responds to pointer input, one frame at a time. onPlayerPointerPressed
 * accepts a move only when isStateCompleted finds the current movement finished, then an on*
 * handler sets the movement id, animation id and generic attack id and may push codes onto
 * actionQueue. updatePlayer tests hits against the opponent, moves x per movement in changeXY,
 * whose reset* routines return to standing when an animation ends, then resolves overlap and
 * facing and steps jump and fall arcs through jumpwalker; powerUpdate moves and hit-tests
 * projectiles in powerVector. paintPlayer draws the matching frame and, in several states, also
 * shifts x by the animation's frame offset, so position changes in both update and paint.
 */
package com.garlevel.player;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.background.BGLayer;
import com.garlevel.gtantra.GAnimGroup;
import com.garlevel.joystick.JoyStick;
import com.garlevel.menu.HudMenu;
import com.garlevel.menu.WinMenu;
import com.garlevel.tint.Tint;
import com.garlevel.utility.SoundManager;
import com.garlevel.utility.Util;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.GameIds;
import com.game.kungfucombat.KungFuCombatEngine;
import com.game.kungfucombat.LevelCreator;

import java.util.Vector;

/**
 * Leans on state inherited from Player: jumpwalker for jump and fall arcs, powerVector and
 * tmpPowerVector for projectiles, attackRect as a scratch rectangle, and punchCount with
 * maxPunchCount for the punch combo finisher.
 */
public class Hero extends Player {
	

	public static boolean moved = false;

	

	private int heroSpeed;

	/**
	 * Per-frame x steps, scaled by Constants.X_SCALE from the per-player tables in
	 * setDefaultValue; changeXY applies them, and checkOverlap pushes the opponent by half of
	 * speedSlow.
	 */
	private int speedSlow;
	private int speedFast;
	private int speedEsacpe;

	public Hero(int playerId, int playerType) {
		// Passes true as Player's third argument; nothing else is set here, as tables and
		// positions are applied in setDefaultValue.
		super(playerId, playerType, true);

	}

	@Override
	protected void loadPlayer() {
		// LoadGT has to come first, because the animation group is built from getPlayerGTantra()
		// and setDefaultValue then reads collision rects and resets that group.
		super.LoadGT();
		setAnimGroup(new GAnimGroup(getPlayerGTantra()));
		setDefaultValue();
	}

	/**
	 * Brings the fighter back to its start-of-round state: scaled movement values from the
	 * per-player tables, facing, standing pose, ground y, health and damage, cleared flags, queued
	 * inputs and projectiles.
	 */
	public void setDefaultValue() {
		
		powerUsedCount = 0;
		// collision is filled with the rect of the frame listed in PLAYER_MAX_RANGE_FRAME, and
		// only its element 2 is read below, as a horizontal extent.
		int [] collision=new int[4];
		int playerMaxRangeFrame=GameIds.PLAYER_MAX_RANGE_FRAME[getPlayerIndex()];
		getPlayerGTantra().getCollisionRect(playerMaxRangeFrame, collision, 4);
		setJumpHeight(Util.getScaleValue(GameIds.PLAYER_JUMP_HEIGHT[getPlayerIndex()],Constants.Y_SCALE));
		setFallHeight(Util.getScaleValue(GameIds.PLAYER_FALL_HEIGHT[getPlayerIndex()], Constants.Y_SCALE));
		setJumpSpeed(Util.getScaleValue(GameIds.PLAYER_JUMP_SPEED[getPlayerIndex()], Constants.Y_SCALE));
		setBackWard(Util.getScaleValue(GameIds.PLAYER_JUMP_DISTANCE[getPlayerIndex()], Constants.X_SCALE));
		setForward(Util.getScaleValue(GameIds.PLAYER_JUMP_DISTANCE[getPlayerIndex()], Constants.X_SCALE));
		speedSlow = Util.getScaleValue(GameIds.PLAYER_WALK_SPEED[getPlayerIndex()], Constants.X_SCALE);
		speedFast = Util.getScaleValue(GameIds.PLAYER_RUN_SPEED[getPlayerIndex()], Constants.X_SCALE);
		speedEsacpe = Util.getScaleValue(GameIds.PLAYER_ESCAPE_SPEED[getPlayerIndex()], Constants.X_SCALE);

		// Reach is the larger of the jump distance and that extent, less a quarter of the width;
		// with forward 100, collision[2] 120 and width 80 it is 120 - 20 = 100.
		setMaxRange(Math.max(getForward(),collision[2])- (getWidth() >> 2));

		// Movement 6 is the stand state that onStand sets, and animation 6 is the stand pose used
		// when direction is 1 (direction 0 uses 7).
		setDirection(1);
		setMovementId(6);
		setAnimId(6);
		setGenericAttackId(-1);
		// Places the feet 30 scaled units above the bottom of the screen and records that height
		// as the ground level.
		setY(Constants.SCREEN_HEIGHT - Util.getScaleValue(30,Constants.Y_SCALE));
		setGroundY(getY());
		// Health and lifeSpan start equal, so getWinXP hands back the full xp until damage is
		// taken.
		setHealth(GameIds.PLAYER_LIFE[getPlayerIndex()]);		
		setLifeSpan(GameIds.PLAYER_LIFE[getPlayerIndex()]);
		setDamageAtHead(GameIds.PLAYER_ATTACK_DAMAGE[getPlayerIndex()][0]);
		setDamageAtBody(GameIds.PLAYER_ATTACK_DAMAGE[getPlayerIndex()][1]);
		setDamageAtLeg(GameIds.PLAYER_ATTACK_DAMAGE[getPlayerIndex()][2]);
		setDamageAtPower(GameIds.PLAYER_ATTACK_DAMAGE[getPlayerIndex()][3]);
		setHurted(false);
		setInAir(false);
		setFalling(false);
		setKnocOutSoundPlayed(false);
		
		if (useSpecialPoWer) {
			setPowerXY();
			setPowerSpeed(Util.getScaleValue(GameIds.PLAYER_POWER_SPEED[getPlayerIndex()],Constants.X_SCALE));
			
			// Both effects are null-checked because they may not exist for every player type.
			if (powerLeftEffect != null) {
				powerLeftEffect.reset();
			}
			if (powerRightEffect != null) {
				powerRightEffect.reset();
			}
			
		}
		// Clearing the queue and freeing jumpwalker lets isStateCompleted accept input right away,
		// and projectiles left over from the last round are dropped.
		actionQueue.removeAllElements();
		powerVector.removeAllElements();
		getAnimGroup().reset();
		jumpwalker.setInited(false);

	}

	/**
	 * Centres the fighter on the virtual background: imageStartX + virtual width/2 - screen
	 * width/2, plus the magnitude of the current frame's minimum x so the frame's left overhang
	 * stays on screen. With imageStartX 0, virtual width 1600, screen 800 and min x -30 the result
	 * is 430. The animation group must already be loaded.
	 */
	public void setDefaultX() {
		setX(BGLayer.imageStartX
				+ (BGLayer.maxVirtaulScreenWidth >> 1) -(Constants.SCREEN_WIDTH >> 1)
				+Math.abs(getAnimGroup().getAnim(getAnimId()).getCurrentFrameMinimumX()));

	}

	@Override
	protected void unLoadPlayer() {
		// After these nulls, update and paint can't run again until loadPlayer builds a new
		// animation group.
		getPlayerGTantra().unload();

		setPowerGroup(null);
		setPowerEffectGroup(null);

		setAnimGroup(null);

	}

	@Override
	protected void updatePlayer() {
		// Three branches: alive and free to act, alive but hurt (recoil or knockdown), or dead,
		// where only the knockout fall plays.
		if (isAlive()) {
			if (!isHurted()) {
				
				// Hit detection stops once the round timer runs out, but movement and facing keep
				// updating.
				if(!KungFuCombatEngine.getInstance().isTimeUp())
					checkCollision();
				// Hits were already tested at the position held before this frame's move; after
				// moving, overlap is corrected first and facing second, so facing is judged
				// against the corrected x.
				changeXY();
				checkOverlap();
				changeDirection();
				// Restarts looping animations such as stand and walk once they end. Movements 3,
				// 4, 7, 8, 9 and 10 and any active attack are left out, because their reset
				// routines decide what plays next.
				if (getGenericAttackId() == -1 && getMovementId() != 4 
						&& getMovementId() != 7 && getMovementId() != 8 && getMovementId() != 3
						&& getMovementId() != 10 && getMovementId() != 9
						&& getAnimGroup().getAnim(getAnimId()).isAnimationOver()) {
					getAnimGroup().getAnim(getAnimId()).reset();
				}
				// The jump arc moves only while no air-attack animation (4, 5, 20, 21) is playing,
				// or once that animation has ended, so an air punch or kick holds the fighter in
				// place until it finishes.
				if ((getMovementId() == 3 || getMovementId() == 10 || getMovementId() == 9) && isInAir()
						&& (getAnimGroup().getAnim(getAnimId()).isAnimationOver()
								|| (getAnimId() != 21 && getAnimId() != 20
								&& getAnimId() != 5 && getAnimId() != 4))) {
					jumpwalker.update(getJumpSpeed());
					prevousX = getX();
					setX(jumpwalker.getX());
					setY(jumpwalker.getY());
					// Movement 3 is the jump in place; for 9 and 10 moveHero gets 0 as its first
					// argument, and that is the only one it applies, so x stays at the jumpwalker
					// value.
					if (getMovementId() != 3) {
						moveHero(0, getX() - prevousX);
					}
				} 
			} else {
				// A hurt fighter that isn't falling waits for recoil animation 34 (facing 1) or 35
				// to end, then drops any queued input and goes back to standing.
				if (isFalling()){
					onFall();
				}
				else if (getDirection() == 1) {
					if (getAnimGroup().getAnim(34).isAnimationOver()) {
						setHurted(false);
						actionQueue.removeAllElements();
						getAnimGroup().getAnim(getAnimId()).reset();
						getAnimGroup().getAnim(34).reset();
						onStand(6, false, false);
					}
				} else {
					if (getAnimGroup().getAnim(35).isAnimationOver()) {
						setHurted(false);
						actionQueue.removeAllElements();
						getAnimGroup().getAnim(getAnimId()).reset();
						getAnimGroup().getAnim(35).reset();
						onStand(6, false, false);
					}
				}

			}

		} else if(isFalling())
			onDeadFall();
		// Projectiles keep moving and can still hit even while the fighter is hurt or dead.
		powerUpdate();
	}
	
	
	
	
	/**
	 * Holds x before each jumpwalker step, so the step's horizontal change can be measured.
	 */
	private int prevousX = 0;
	/**
	 * Pending input codes: 4 for the special attack, 7 and 8 for escapes, and during a jump 7 as
	 * the jump marker, then 4 for punch or 5 for kick. While it is non-empty, most grounded states
	 * refuse new input.
	 */
	private Vector<Integer> actionQueue = new Vector<Integer>();
	/**
	 * Counts special attacks since the last setDefaultValue.
	 */
	private int powerUsedCount;
	boolean useSpecialPoWer = true;

	/**
	 * Hit-tests and advances each live projectile, then removes finished ones. These are gathered
	 * into tmpPowerVector and removed after the loop, so the index walk never changes the list it
	 * is walking.
	 */
	private void powerUpdate() {
		if (!powerVector.isEmpty()) {
			for (int i = 0; i < powerVector.size(); i++) {
				Power powerObj = powerVector.elementAt(i);
				if (!powerObj.isOver()) {
					// A projectile that already hit, or any projectile while the opponent is in
					// hurt recoil, skips the hit test but still advances below.
					if (powerObj.isCollided() || KungFuCombatEngine.getInstance().getWillian().isHurted()) {
						
					} else {
						// Player id 1 fires up to three sub-effects, and effectcount sets how many
						// of them are tested. Each box is centred horizontally on its point with
						// the point at its bottom edge.
						if (powerObj.getPlayerId() == 1) {
							if (powerObj.effectcount >= 0) {
								if (!powerObj.getPowerEffect1().isAnimOver()) {
									if (heroAttacked(powerObj.getX1() - (getPowerWidth() >> 1),
													powerObj.getY1() - getPowerHeight(), getPowerWidth(),
													getPowerHeight(), true)) {
										powerObj.setCollided(true);
										// break ends the whole loop, so this projectile and any
										// after it skip update() this frame; the removal of
										// finished ones below still runs.
										break;
									}
								}
							}
							if (powerObj.effectcount >= 1) {
								if (!powerObj.getPowerEffect12().isAnimOver()) {
									if (heroAttacked(powerObj.getX2() - (getPowerWidth() >> 1),
													powerObj.getY2() - getPowerHeight(), getPowerWidth(),
													getPowerHeight(), true)) {
										powerObj.setCollided(true);
										break;
									}
								}
							}
							if (powerObj.effectcount >= 2) {
								if (!powerObj.getPowerEffect13().isAnimOver()) {
									if (heroAttacked(powerObj.getX3() - (getPowerWidth() >> 1),
											powerObj.getY3() - getPowerHeight(), getPowerWidth(),
											getPowerHeight(), true)) {
										powerObj.setCollided(true);
										break;
									}
								}
							}
						} else {
							// Other projectiles are tested only after they are inited, with box
							// anchors that depend on the shooter: id 4 uses the point as top-left,
							// id 6 centres it horizontally with the point at the bottom, and the
							// rest centre it on both axes. With size 40x20 at (100,200), id 6
							// tests from (80,180) and the default from (80,190).
							if (powerObj.isInited()) {
								if (powerObj.getPlayerId() == 4) {
									if (heroAttacked( powerObj.getX(), powerObj.getY(),
											getPowerWidth(), getPowerHeight(), true)) {
										powerObj.setCollided(true);
									}

								} else if (powerObj.getPlayerId() == 6) {
									if (heroAttacked(
											powerObj.getX() - (getPowerWidth() >> 1),
											powerObj.getY() - getPowerHeight(), getPowerWidth(),
											getPowerHeight(), true)) {
										powerObj.setCollided(true);
									}

								} else {
									if (heroAttacked(
											powerObj.getX() - (getPowerWidth() >> 1),
											powerObj.getY() - (getPowerHeight() >> 1),
											getPowerWidth(), getPowerHeight(), true)) {
										powerObj.setCollided(true);
									}
								}

							}

						}
					}

					// Runs after the hit test even when the projectile has just been marked
					// collided.
					powerVector.elementAt(i).update();
				} else {
					tmpPowerVector.addElement(powerVector.elementAt(i));
				}
			}
			powerVector.removeAll(tmpPowerVector);
			tmpPowerVector.removeAllElements();
		}

	}
	

	/**
	 * While walking forward (0) or running (2) into an idle opponent that overlaps, pushes the
	 * opponent back by half the walk speed, for example 3 when speedSlow is 6, then holds the hero
	 * at a set spacing.
	 */
	private void checkOverlap() {
		if((getMovementId() == 0 || getMovementId() == 2) 
				&& KungFuCombatEngine.getInstance().getWillian().isIdol()&& isOverLappingWithOpponent(KungFuCombatEngine.getInstance().getWillian()))
		{
			KungFuCombatEngine.getInstance().getWillian().pushBackWard(speedSlow>>1);
			StayAtPosition();
		}
		
	}
	/**
	 * Leaves x alone when the hero is further away than the snap distance, so only close
	 * approaches are pulled back to the set spacing.
	 */
	private void StayAtPosition() {
		int stayX=0;
		if(getDirection()==1)
		{
			// Facing 1: stayX is the opponent's x minus three quarters of the hero width. Any x below
			// stayX + width/4 + width/16 snaps to stayX. With width 80, stayX = opponentX - 60 and the limit
			// is 25 past stayX.
			stayX =  KungFuCombatEngine.getInstance().getWillian().getX() - (getWidth() - (getWidth() >> 2));
			if(getX()-stayX<(getWidth() >> 2)+(getWidth() >> 4))
				setX(stayX);
		}else
		{
			// Facing 0: mirror of the above, with stayX at the opponent's right edge minus a quarter
			// of the hero width.
			stayX =  KungFuCombatEngine.getInstance().getWillian().getX()+KungFuCombatEngine.getInstance().getWillian().getWidth() - (getWidth() >> 2);
			if(stayX-getX()<(getWidth() >> 2)+(getWidth() >> 4))
				setX(stayX);
		}
			
	}
	/**
	 * Two phases of a knockdown. While jumpwalker is inited and hasn't landed, the arc is stepped
	 * only for types whose falling index is above zero. After landing, the fighter waits for
	 * get-up animation 37 (facing 1) or 40, then clears the hurt, fall and air flags, frees
	 * jumpwalker, resets the GameIds state for this type and stands. If jumpwalker is neither
	 * inited nor landed, nothing changes.
	 */
	private void onFall() {
		if (!jumpwalker.hasFall()&&jumpwalker.isInited()) {
			if(GameIds.Get_PLAYER_FALLING_INDEX(getPlayerType())>0)
			{
				jumpwalker.update(getJumpSpeed());
				prevousX = getX();
				setX(jumpwalker.getX());
				setY(jumpwalker.getY());
				moveHero(0, getX() - prevousX);
			}
			
		} else {
				if (jumpwalker.hasFall()) {
					if(getDirection()==1){
						if (getAnimGroup().getAnim(37).isAnimationOver()) {
							setHurted(false);
							setFalling(false);
							setInAir(false);
							jumpwalker.setInited(false);
							GameIds.reset(getPlayerType());
							actionQueue.removeAllElements();
							getAnimGroup().getAnim(getAnimId()).reset();
							// The lying-down animation (38 or 41) is reset along with the get-up
							// one, so both start from the beginning on the next knockdown.
							getAnimGroup().getAnim(37).reset();
							getAnimGroup().getAnim(38).reset();
							onStand(6, false, false);
						}
					}else{
						if (getAnimGroup().getAnim(40).isAnimationOver()) {
							setHurted(false);
							setFalling(false);
							setInAir(false);
							jumpwalker.setInited(false);
							GameIds.reset(getPlayerType());
							actionQueue.removeAllElements();
							getAnimGroup().getAnim(getAnimId()).reset();
							getAnimGroup().getAnim(40).reset();
							getAnimGroup().getAnim(41).reset();
							onStand(6, false, false);
						}
					}
					
				}
						
			}
	}
	/**
	 * Same arc stepping as onFall, but after landing there is no getting up. Once lying animation
	 * 38 or 41 ends, the knockout sound is requested every frame, and game over is set only after
	 * the Constants.ko animation ends; that animation advances only while onDeadFallPaint draws
	 * it.
	 */
	private void onDeadFall() {
		if (!jumpwalker.hasFall()&&jumpwalker.isInited()) {
			if(GameIds.Get_PLAYER_FALLING_INDEX(getPlayerType())>0)
			{
				jumpwalker.update(getJumpSpeed());
				prevousX = getX();
				setX(jumpwalker.getX());
				setY(jumpwalker.getY());
				moveHero(0, getX() - prevousX);
			}
			
		} else {
				if (jumpwalker.hasFall()) {
					if(getDirection()==1){
						if (getAnimGroup().getAnim(38).isAnimationOver()) {
							playKnocOutSound();
							if(Constants.ko.isAnimOver()){
								LevelCreator.getInstance().setGameOver(true);
								KungFuCombatEngine.setEngnieState(Constants.INGAME_GAME_OVER);
							}
						}
					}else{
						if (getAnimGroup().getAnim(41).isAnimationOver()) {
							playKnocOutSound();
							if(Constants.ko.isAnimOver()){
								LevelCreator.getInstance().setGameOver(true);
								KungFuCombatEngine.setEngnieState(Constants.INGAME_GAME_OVER);	
							}
						}
					}
					
				}
						
			}
	}
	
	

	/**
	 * Drawing follows the same three branches as updatePlayer, and in the playing state it also
	 * applies motion that is built into the animations.
	 */
	@Override
	protected void paintPlayer(Canvas g, Paint paint) {
		if (isAlive()) {
			if (!isHurted()) {
				// During a jump with an active arc and no air attack playing, a single still frame
				// from GameIds is drawn, the rising frame before jumpwalker reaches half and the
				// falling frame after it.
				if((getMovementId() == 3 || getMovementId() == 10 || getMovementId() == 9) && jumpwalker.isInited()){
					if(getAnimGroup().getAnim(getAnimId()).isAnimationOver()||(getAnimId() != 21 && getAnimId() != 20 &&
						getAnimId() != 5 && getAnimId() != 4)){
						if(!jumpwalker.isOnHalf()){
						getPlayerGTantra().DrawFrame(g, GameIds.Get_PLAYER_UP_FRAMES(getPlayerType(),getPlayerId(),
								getGenericAttackId(), getDirection()), getPaintX(), getPaintY(), 0, paint);
						}else {
							getPlayerGTantra()
									.DrawFrame(
											g,
											GameIds
													.Get_PLAYER_DOWN_FRAMES(
															getPlayerType(),getPlayerId(),
															getGenericAttackId(),
															getDirection()),
											getPaintX(), getPaintY(), 0, paint);
						}
					}else{
						getAnimGroup().getAnim(getAnimId()).render(g, getPaintX(), getPaintY(), 0,
								false, paint);
					}
				}else{
					// For player id 4 the power animation is advanced with Update(false) in place
					// of being rendered, and the fighter's look for that move comes from
					// paintPowerEffect alone.
					if (getPlayerId() == 4 && getMovementId() == 4
									&& getGenericAttackId() == 6) {
								getAnimGroup().getAnim(getAnimId()).Update(false);
							}
							else {
								getAnimGroup().getAnim(getAnimId()).render(g, getPaintX(), getPaintY(), 0,
												false, paint);
							}
							if (getMovementId() == 4 && getGenericAttackId() == 6) {
								paintPowerEffect(g, paint);
							}
				}
					
					// Outside the special attack, once play is running and the help screen is
					// over, x follows the x offset of the current animation cycle; that is how
					// moves with built-in steps travel. Both arguments carry the same value, but
					// only the first is applied.
					if(KungFuCombatEngine.getEngnieState()==Constants.INGAME_PLAYING_STATE&&getMovementId() !=4 && HudMenu.getInstance().isHelpOver()){
						moveHero(getAnimGroup().getAnim(getAnimId()).getAnimationFrameX(getAnimGroup().getAnim(getAnimId()).getAnimationCurrentCycle()),
								getAnimGroup().getAnim(getAnimId()).getAnimationFrameX(getAnimGroup().getAnim(getAnimId()).getAnimationCurrentCycle()));
					}
			} else {
				if (isFalling())
					onFallPaint(g, paint);
				else if (getDirection() == 1) {
					if (!getAnimGroup().getAnim(34).isAnimationOver())
						getAnimGroup().getAnim(34).render(g, getPaintX(),
								getPaintY(), 0, false, paint);
					// During recoil, x moves by the recoil frame offset with its sign picked by
					// the side of the opponent the fighter is on: facing 1 the offset is negated
					// when x is at or past the opponent's x, and facing 0 it is negated when x is
					// at or before it.
					if(KungFuCombatEngine.getEngnieState()==Constants.INGAME_PLAYING_STATE && HudMenu.getInstance().isHelpOver()){
							if(getX()>=KungFuCombatEngine.getInstance().getWillian().getX())
								moveHero(
									-getAnimGroup().getAnim(34).getAnimationFrameX(getAnimGroup().getAnim(34).getAnimationCurrentCycle()),
									-getAnimGroup().getAnim(34).getAnimationFrameX(getAnimGroup().getAnim(34).getAnimationCurrentCycle()));
							else	
								moveHero(
										getAnimGroup().getAnim(34).getAnimationFrameX(getAnimGroup().getAnim(34).getAnimationCurrentCycle()),
										getAnimGroup().getAnim(34).getAnimationFrameX(getAnimGroup().getAnim(34).getAnimationCurrentCycle()));
					}
				} else {
					if (!getAnimGroup().getAnim(35).isAnimationOver())
						getAnimGroup().getAnim(35).render(g, getPaintX(),
								getPaintY(), 0, false, paint);
					if(KungFuCombatEngine.getEngnieState()==Constants.INGAME_PLAYING_STATE && HudMenu.getInstance().isHelpOver()){
						if(getX()<=KungFuCombatEngine.getInstance().getWillian().getX())
							moveHero(
								-getAnimGroup().getAnim(35).getAnimationFrameX(getAnimGroup().getAnim(35).getAnimationCurrentCycle()),
								-getAnimGroup().getAnim(35).getAnimationFrameX(getAnimGroup().getAnim(35).getAnimationCurrentCycle()));
						else	
							moveHero(
									getAnimGroup().getAnim(35).getAnimationFrameX(getAnimGroup().getAnim(35).getAnimationCurrentCycle()),
									getAnimGroup().getAnim(35).getAnimationFrameX(getAnimGroup().getAnim(35).getAnimationCurrentCycle()));
					}
				}
			}

		} else {
			// A dead fighter is drawn only through the knockout fall, whatever its other state
			// flags say.
			onDeadFallPaint(g, paint);
		}
	}
	
	/**
	 * Draws every projectile in the list, including ones already marked collided, and is kept
	 * apart from paintPlayer so the caller picks the draw order.
	 */
	public void paintPower(Canvas g, Paint paint) {
		for (int i = 0; i < powerVector.size(); i++) {
			Power powerObj = powerVector.elementAt(i);
			powerObj.paint(g, paint);
		}
	}

	/**
	 * While still in the air a fixed falling frame is drawn; after landing, lying animation 38/41
	 * plays first and get-up animation 37/40 after it, and nothing is drawn once both have ended.
	 */
	private void onFallPaint(Canvas g, Paint paint) {
		if(!jumpwalker.hasFall()){
			getPlayerGTantra().DrawFrame(g, GameIds.Get_PLAYER_FALLING_DOWN_FRAMES(getPlayerType(),getPlayerId(),getDirection()), getPaintX(), getPaintY(), 0, paint);
		}else{
			if(getDirection()==1){
				if (!getAnimGroup().getAnim(38).isAnimationOver())
					getAnimGroup().getAnim(38).render(g, getPaintX(),getPaintY(), 0, false, paint);
				else if(!getAnimGroup().getAnim(37).isAnimationOver())
					getAnimGroup().getAnim(37).render(g, getPaintX(),
							getPaintY(), 0, false, paint);
			}else{
				if (!getAnimGroup().getAnim(41).isAnimationOver())
					getAnimGroup().getAnim(41).render(g, getPaintX(),getPaintY(), 0, false, paint);
				else if(!getAnimGroup().getAnim(40).isAnimationOver())
					getAnimGroup().getAnim(40).render(g, getPaintX(),
							getPaintY(), 0, false, paint);
			}
		}
	}
	/**
	 * After landing the lying animation is rendered every frame, even once it has ended, and the
	 * knockout overlay is drawn at the screen centre until its own animation ends.
	 */
	private void onDeadFallPaint(Canvas g, Paint paint) {
		if(!jumpwalker.hasFall()){
			getPlayerGTantra().DrawFrame(g, GameIds.Get_PLAYER_FALLING_DOWN_FRAMES(getPlayerType(),getPlayerId(),getDirection()), getPaintX(), getPaintY(), 0, paint);
		}else{
			if(getDirection()==1){
				getAnimGroup().getAnim(38).render(g, getPaintX(),getPaintY(), 0, false, paint);
				if(getAnimGroup().getAnim(38).isAnimationOver()&&!Constants.ko.isAnimOver())
					Constants.ko.render(g, (Constants.SCREEN_WIDTH >>1), (Constants.SCREEN_HEIGHT>>1), Constants.goAnimgroup, Tint.getInstance().getNormalPaint(),
						false);
			}else{
				getAnimGroup().getAnim(41).render(g, getPaintX(),getPaintY(), 0, false, paint);
				if(getAnimGroup().getAnim(41).isAnimationOver()&&!Constants.ko.isAnimOver())
					Constants.ko.render(g, (Constants.SCREEN_WIDTH >>1), (Constants.SCREEN_HEIGHT>>1), Constants.goAnimgroup, Tint.getInstance().getNormalPaint(),
						false);
			}
		}
	}
	

	/**
	 * Turns the fighter to face the first enemy. Only a grounded fighter that is standing, walking
	 * or running with an empty queue can turn. After a turn, the next call only clears the changed
	 * flag, so facing can't flip on two frames in a row. Facing 1 with x 300 and the opponent at
	 * 290 flips to 0.
	 */
	private void changeDirection() {
		if (!isDirectionchanged()) {
			if (!isInAir()&& (getMovementId() == 6 || getMovementId() == 0 || getMovementId() == 1 || getMovementId() == 2) && actionQueue.isEmpty()) {
				if (getDirection() == 0) {
					if (getX() <= ((Willian) KungFuCombatEngine.getInstance()
							.getEnemies().firstElement()).getX()) {
						setDirection(1);
						setDirectionchanged(true);
						// A standing fighter keeps standing with the new pose; a walking or
						// running one becomes a backward walk (movement 1).
						if (getMovementId() == 6) {
							onStand(6, false, false);
						} else{
							onSlowBackward(1, false, false);
						}
					}
				} else if (getDirection() == 1) {
					if (getX() >= ((Willian) KungFuCombatEngine.getInstance()
							.getEnemies().firstElement()).getX()) {
						setDirection(0);
						setDirectionchanged(true);
						if (getMovementId() == 6) {
							onStand(6, false, false);
						} else
							onSlowBackward(1, false, false);
					}
				}
			}
		} else {
			setDirectionchanged(false);
		}
	}

	/**
	 * Applies each movement's per-frame x step and calls the reset routine that ends its
	 * animation. Direction 0 means forward is negative x, so walk and run steps flip sign with
	 * facing, while escapes always move right (7) or left (8) whatever the facing.
	 */
	private void changeXY() {
		switch (getMovementId()) {
		case -1:
			break;
		case 0:
			resetStandAttack();
			// Walking and running move the fighter only when no attack is playing; a punch or kick
			// in progress keeps it in place.
			if (getGenericAttackId() == -1) {
				if (getDirection() == 0) {
					moveHero(-speedSlow, -speedSlow);
				} else
					moveHero(speedSlow, speedSlow);
			}
			break;
		case 1:
			resetStandAttack();
			if (getGenericAttackId() == -1) {
				if (getDirection() == 0) {
					moveHero(speedSlow, speedSlow);
				}

				else
					moveHero(-speedSlow, -speedSlow);
			}
			break;
		case 2:
			resetStandAttack();
			if (getGenericAttackId() == -1) {
				if (getDirection() == 0) {
					moveHero(-speedFast, -speedFast);
				} else
					moveHero(speedFast, speedFast);
			}
			break;
		case 3:
		case 9:
		case 10:
			resetJumpAttack();
			break;
		case 4:
			resetPowerUpAttack();
			break;
		case 5:
			resetSitAttack();
			break;
		case 6:
			resetStandAttack();
			break;
		case 7:
			resetEscapeRightAttack();
			if (getGenericAttackId() == -1) {
				// Escapes travel only during their first two animation phases (10, 11 or 13, 14)
				// and stand still during the third.
				if (getAnimId() == 10 || getAnimId() == 11) {
					moveHero(speedEsacpe, speedEsacpe);
				}
			}

			break;
		case 8:
			resetEscapeLeftAttack();
			if (getGenericAttackId() == -1) {
				if (getAnimId() == 13 || getAnimId() == 14) {
					moveHero(-speedEsacpe, -speedEsacpe);
				}
			}
			break;
		}
	}

	/**
	 * Spawns the special-attack projectile exactly once, on the frame listed in
	 * ADD_POWER_UP_AT_FRAME_INDEX: clearing addEffectAllowed stops a second spawn while the
	 * animation stays on that frame. The spawn offsets are added to the paint position and taken
	 * from the left or right set by facing. Player id 1 gets the three-point form, id 4 uses the
	 * no-argument getPlayerEffect(), and the others use the per-id effect. Once the animation
	 * ends, the effects reset, the queue clears and the fighter stands again.
	 */
	private void resetPowerUpAttack() {
		if (getGenericAttackId() == 6) {
			if (getDirection() == 0) {
				// The queue holds the 4 that onSpecialAttack pushed, until this attack ends.
				if (!actionQueue.isEmpty()) {
					if (addEffectAllowed) {
						if (GameIds.ADD_POWER_UP_AT_FRAME_INDEX[getPlayerIndex()] == getAnimGroup().getAnim(getAnimId()).getCurrentFrameIndex()) {
							if (getPlayerId()==1) {
								powerVector.add(new Power(Ishero(), getPaintX() + getPowerLeftX(),
										getPaintY() + getPowerLeftY(),
										getPaintX() + getPowerLeft2X(),
										getPaintY() + getPowerLeft2Y(),
										getPaintX() + getPowerLeft3X(),
										getPaintY() + getPowerLeft3Y(), getDirection(),
										getPowerSpeed(), getPowerWidth(),
										getPlayerEffect(getPlayerId()), getPlayerId(),5));
							} else {
								if (getPlayerId() == 4)
									
									powerVector.add(new Power(Ishero(),
											getPaintX() + getPowerLeftX(),
											getPaintY() + getPowerLeftY(),
											getDirection(), getPowerSpeed(),
											getPowerWidth(), getPlayerEffect(),
											getPlayerId(), getPowerWidth(),
											getPowerHeight()));
								else {
									powerVector.add(new Power(Ishero(),
											getPaintX() + getPowerLeftX(),
											getPaintY() + getPowerLeftY(),
											getDirection(), getPowerSpeed(),
											getPowerWidth(),
											getPlayerEffect(getPlayerId()),
											getPlayerId(), getPowerWidth(),
											getPowerHeight()));
								}
							}

							addEffectAllowed = false;
						}
					}
				}
				if (getAnimGroup().getAnim(getAnimId()).isAnimationOver()) {
					reSetAttack();
					if (getPowerLeftEffect() != null) {
						getPowerLeftEffect().reset();
					}
					if (getPowerLeftEffect2() != null) {
						getPowerLeftEffect2().reset();
					}
					actionQueue.removeAllElements();
					getAnimGroup().getAnim(getAnimId()).reset();
					setAnimId(7);
					setMovementId(6);
					setGenericAttackId(-1);
				}
			} else {
				if (!actionQueue.isEmpty()) {
					if (addEffectAllowed) {
						if (GameIds.ADD_POWER_UP_AT_FRAME_INDEX[getPlayerIndex()] == getAnimGroup().getAnim(
								getAnimId()).getCurrentFrameIndex()) {
							if (getPlayerId() == 1) {
								powerVector.add(new Power(Ishero(), getPaintX() + getPowerRightX(),
										getPaintY() + getPowerRightY(),
										getPaintX() + getPowerRight2X(),
										getPaintY() + getPowerRight2Y(),
										getPaintX() + getPowerRight3X(),
										getPaintY() + getPowerRight3Y(), getDirection(),
										getPowerSpeed(), getPowerWidth(),
										getPlayerEffect(getPlayerId()), getPlayerId(),5));
							} else {
								if (getPlayerId() == 4)
									powerVector.add(new Power(Ishero(),
											getPaintX() + getPowerRightX(),
											getPaintY() + getPowerRightY(),
											getDirection(), getPowerSpeed(),
											getPowerWidth(), getPlayerEffect(),
											getPlayerId(), getPowerWidth(),
											getPowerHeight()));
								else {
									powerVector.add(new Power(Ishero(),
											getPaintX() + getPowerRightX(),
											getPaintY() + getPowerRightY(),
											getDirection(), getPowerSpeed(),
											getPowerWidth(),
											getPlayerEffect(getPlayerId()),
											getPlayerId(), getPowerWidth(),
											getPowerHeight()));
								}

							}

							addEffectAllowed = false;
						}
					}
				}
				if (getAnimGroup().getAnim(getAnimId()).isAnimationOver() ) {
					reSetAttack();
					if (getPowerRightEffect() != null) {
						getPowerRightEffect().reset();
					}
					if (getPowerRightEffect2() != null) {
						getPowerRightEffect2().reset();
					}
					actionQueue.removeAllElements();
					getAnimGroup().getAnim(getAnimId()).reset();
					setAnimId(6);
					setMovementId(6);
					setGenericAttackId(-1);

				}

			}
		}

	}

	/**
	 * When a standing punch (0) or kick (1) animation ends, reSetAttack runs, the queue clears and
	 * the stand pose for the current facing is set. With no attack pending, reSetAttack is called
	 * on every frame.
	 */
	private void resetStandAttack() {

		if (getGenericAttackId() == 0) {
			if (getDirection() == 0) {
				if (getAnimGroup().getAnim(getAnimId()).isAnimationOver()) {
					reSetAttack();
					actionQueue.removeAllElements();
					getAnimGroup().getAnim(getAnimId()).reset();
					setAnimId(7);
					setMovementId(6);
					setGenericAttackId(-1);

				}
			} else {
				if (getAnimGroup().getAnim(getAnimId()).isAnimationOver()	) {
					reSetAttack();
					actionQueue.removeAllElements();
					getAnimGroup().getAnim(getAnimId()).reset();
					setAnimId(6);
					setMovementId(6);
					setGenericAttackId(-1);

				}

			}

		} else if (getGenericAttackId() == 1) {
			if (getDirection() == 0) {
				if (getAnimGroup().getAnim(getAnimId()).isAnimationOver()) {
					reSetAttack();
					actionQueue.removeAllElements();
					getAnimGroup().getAnim(getAnimId()).reset();
					setAnimId(7);
					setMovementId(6);
					setGenericAttackId(-1);

				}
			} else {
				if (getAnimGroup().getAnim(getAnimId()).isAnimationOver()) {
					reSetAttack();
					actionQueue.removeAllElements();
					getAnimGroup().getAnim(getAnimId()).reset();
					setAnimId(6);
					setMovementId(6);
					setGenericAttackId(-1);

				}

			}
		} else if (getGenericAttackId() == -1) {
			reSetAttack();
		}
	}

	/**
	 * Steps the right escape through animations 10, 11 and 12, at most one step per frame because
	 * of the else-if chain. After 12 the fighter stands and JoyStick is set to 6 so the stick
	 * state matches standing.
	 */
	private void resetEscapeRightAttack() {
		if (getAnimGroup().getAnim(10).isAnimationOver()) {
			getAnimGroup().getAnim(10).reset();
			setAnimId(11);
		} else if (getAnimGroup().getAnim(11).isAnimationOver()) {
			getAnimGroup().getAnim(11).reset();
			setAnimId(12);
		} else if (getAnimGroup().getAnim(12).isAnimationOver()) {
			getAnimGroup().getAnim(12).reset();

			if (getDirection() == 0) {
				setAnimId(7);
			} else {
				setAnimId(6);
			}
			actionQueue.removeAllElements();
			setMovementId(6);
			JoyStick.setID(6);
			setGenericAttackId(-1);

		}
	}

	/**
	 * Mirror of resetEscapeRightAttack for the left escape, using animations 13, 14 and 15.
	 */
	private void resetEscapeLeftAttack() {
		if (getAnimGroup().getAnim(13).isAnimationOver()) {
			getAnimGroup().getAnim(13).reset();
			setAnimId(14);
		} else if (getAnimGroup().getAnim(14).isAnimationOver()) {
			getAnimGroup().getAnim(14).reset();
			setAnimId(15);
		} else if (getAnimGroup().getAnim(15).isAnimationOver()) {
			getAnimGroup().getAnim(15).reset();

			if (getDirection() == 0) {
				setAnimId(7);
			} else {
				setAnimId(6);
			}
			actionQueue.removeAllElements();
			setMovementId(6);
			JoyStick.setID(6);
			setGenericAttackId(-1);
		}
	}

	/**
	 * Ends crouch animations. The crouch-down transition (22 or 25), the crouch punch (23 or 26,
	 * attack 2) and the crouch kick (28 or 29, attack 3) each go on to the held crouch (24 or 27,
	 * movement 5) if JoyStick still reports 5, and to standing otherwise.
	 */
	private void resetSitAttack() {

		if (getGenericAttackId() == -1) {
			if (getDirection() == 0) {
				if (getAnimGroup().getAnim(25).isAnimationOver()) {
					getAnimGroup().getAnim(25).reset();
					if(JoyStick.getID()!=5){
						setAnimId(7);
						setMovementId(6);
					}
					else{
						setAnimId(27);
						setMovementId(5);
					}
				}
			} else {
				if (getAnimGroup().getAnim(22).isAnimationOver()) {
					getAnimGroup().getAnim(22).reset();
					if(JoyStick.getID()!=5){
						setAnimId(6);
						setMovementId(6);
					}
					else{
						setAnimId(24);
						setMovementId(5);
					}
				}
			}
		} else if (getGenericAttackId() == 2) {
			if (getDirection() == 0) {
				if (getAnimGroup().getAnim(26).isAnimationOver()) {
					reSetAttack();
					actionQueue.removeAllElements();
					getAnimGroup().getAnim(26).reset();
					if(JoyStick.getID()!=5){
						setAnimId(7);
						setMovementId(6);
					}
					else{
						setAnimId(27);
						setMovementId(5);
					}
					setGenericAttackId(-1);
				}
			} else {
				if (getAnimGroup().getAnim(23).isAnimationOver()) {
					reSetAttack();
					actionQueue.removeAllElements();
					getAnimGroup().getAnim(23).reset();
					if(JoyStick.getID()!=5){
						setAnimId(6);
						setMovementId(6);
					}
					else{
						setAnimId(24);
						setMovementId(5);
					}
					setGenericAttackId(-1);
				}
			}
		} else if (getGenericAttackId() == 3) {
			if (getDirection() == 0) {
				if (getAnimGroup().getAnim(29).isAnimationOver()) {
					reSetAttack();
					actionQueue.removeAllElements();
					getAnimGroup().getAnim(29).reset();
					if(JoyStick.getID()!=5){
						setAnimId(7);
						setMovementId(6);
					}
					else{
						setAnimId(27);
						setMovementId(5);
					}
					setGenericAttackId(-1);
				}
			} else {
				if (getAnimGroup().getAnim(28).isAnimationOver()) {
					reSetAttack();
					actionQueue.removeAllElements();
					getAnimGroup().getAnim(28).reset();
					if(JoyStick.getID()!=5){
						setAnimId(6);
						setMovementId(6);
					}
					else{
						setAnimId(24);
						setMovementId(5);
					}
					setGenericAttackId(-1);
				}
			}
		}
	}
	
	/**
	 * Drives the jump. With no air attack it runs takeoff, flight, landing and stand, and an
	 * attack queued but not played in the air turns into a standing punch or kick on landing. With
	 * air attack 4 or 5 it lands, then stands and resets that attack's animation. GameIds.reset is
	 * called on every return to standing.
	 */
	private void resetJumpAttack() {
		if (getGenericAttackId() == 4 || getGenericAttackId() == 5) {
			if (getDirection() == 0) {
				// Landing: when the arc reports a fall and the landing animation isn't up yet,
				// snap to the arc's end point, mark the fighter grounded, free jumpwalker and show
				// landing animation 19 (17 when facing 1).
				if (jumpwalker.isInited() && getAnimId() != 19 && jumpwalker.hasFall()) {
					setX(jumpwalker.getFinalX());
					setY(jumpwalker.getFinalY());
					setInAir(false);
					jumpwalker.setInited(false);
					setAnimId(19);
				} else if (!jumpwalker.isInited() && getAnimGroup().getAnim(19).isAnimationOver()) {
					reSetAttack();
					actionQueue.removeAllElements();
					getAnimGroup().getAnim(19).reset();
					setAnimId(7);
					setMovementId(6);
					JoyStick.setID(6);
					if (getGenericAttackId() == 4) {
						getAnimGroup().getAnim(5).reset();
					} else
						if (getGenericAttackId() == 5)
							getAnimGroup().getAnim(21).reset();
					setGenericAttackId(-1);
					GameIds.reset(getPlayerType());
				}
			} else {
				if (jumpwalker.isInited() && getAnimId() != 17 && jumpwalker.hasFall()) {
					setX(jumpwalker.getFinalX());
					setY(jumpwalker.getFinalY());
					setInAir(false);
					jumpwalker.setInited(false);
					setAnimId(17);
				} else if (!jumpwalker.isInited() && getAnimGroup().getAnim(17).isAnimationOver()) {
					reSetAttack();
					actionQueue.removeAllElements();
					getAnimGroup().getAnim(17).reset();
					setAnimId(6);
					setMovementId(6);
					JoyStick.setID(6);
					if (getGenericAttackId() == 4) {
						getAnimGroup().getAnim(4).reset();
					} else
						if (getGenericAttackId() == 5)
							getAnimGroup().getAnim(20).reset();
					setGenericAttackId(-1);

					GameIds.reset(getPlayerType());
				}
			}
		} else if (getGenericAttackId() == -1) {
			if (getDirection() == 0) {
				if (getAnimGroup().getAnim(18).isAnimationOver()) {
					// When the takeoff animation ends, the arc starts, and its target depends on
					// movement and facing. Facing 0, a forward jump (9) aims at x - forward and a
					// backward jump (10) at x + backward. Facing 1 mirrors this, so with x 200 and
					// forward 120 a forward jump aims at 320. Any other jump lands where it
					// started.
					getAnimGroup().getAnim(18).reset();
					if (!jumpwalker.isInited()) {
						setInAir(true);
						if (getMovementId() == 9) {
							jumpwalker.init(getX(), getY(), getX() - getForward(), getY(), getJumpHeight(),0);
		  				} else if (getMovementId() == 10) {
							jumpwalker.init(getX(), getY(), getX()
									+ getBackWard(), getY(), getJumpHeight(), 0);
						} else {
							jumpwalker.init(getX(), getY(), getX(), getY(), getJumpHeight(), 0);
						}
					}
				} else if (jumpwalker.isInited() && getAnimId() != 19
						&& jumpwalker.hasFall()) {
					setX(jumpwalker.getFinalX());
					setY(jumpwalker.getFinalY());
					setInAir(false);
					jumpwalker.setInited(false);
					setAnimId(19);
				} else if (!jumpwalker.isInited()	&& getAnimGroup().getAnim(19).isAnimationOver()) {
					getAnimGroup().getAnim(19).reset();
					setAnimId(7);
					setMovementId(6);
					JoyStick.setID(6);
					setGenericAttackId(-1);
					GameIds.reset(getPlayerType());
					// Two or more entries mean the jump marker plus a punch or kick that was never
					// played in the air, so it is played now as a standing attack; a punch still
					// moves the combo counter, as in standPunch.
					if (actionQueue.size() >= 2) {
						if (actionQueue.lastElement() == 4) {
							setGenericAttackId(0);
							if (punchCount >= maxPunchCount) {
								getAnimGroup().getAnim(43).reset();
								setAnimId(43);
								punchCount = 0;
							} else {
								getAnimGroup().getAnim(9).reset();
								setAnimId(9);
								punchCount++;
							}
						} else if (actionQueue.lastElement() == 5) {
							setGenericAttackId(1);
							getAnimGroup().getAnim(3).reset();
							setAnimId(3);
						}

						actionQueue.removeAllElements();
					} else {
						actionQueue.removeAllElements();
					}
				} else if (jumpwalker.isInited() && !actionQueue.isEmpty()) {

					if (actionQueue.lastElement() == 4) {
						setGenericAttackId(actionQueue.lastElement());
						getAnimGroup().getAnim(5).reset();
						setAnimId(5);
					} else if (actionQueue.lastElement() == 5) {
						setGenericAttackId(actionQueue.lastElement());
						getAnimGroup().getAnim(21).reset();
						setAnimId(21);
					}
				}
			} 
			else {
				if (getAnimGroup().getAnim(16).isAnimationOver()) {
					getAnimGroup().getAnim(16).reset();
					if (!jumpwalker.isInited()) {
						setInAir(true);
						if (getMovementId() == 9) {
							jumpwalker.init(getX(), getY(), getX() + getForward(), getY(), getJumpHeight(), 0);
						} else if (getMovementId() == 10) {
							jumpwalker.init(getX(), getY(), getX()- getBackWard(), getY(), getJumpHeight(), 0);
						} else {
							jumpwalker.init(getX(), getY(), getX(), getY(), getJumpHeight(), 0);
						}
					}
				} else if (jumpwalker.isInited() && getAnimId() != 17	&& jumpwalker.hasFall()) {
					setX(jumpwalker.getFinalX());
					setY(jumpwalker.getFinalY());
					setInAir(false);
					jumpwalker.setInited(false);
					setAnimId(17);
				} else if (!jumpwalker.isInited() && getAnimGroup().getAnim(17).isAnimationOver()) {
					getAnimGroup().getAnim(17).reset();
					setAnimId(6);
					setMovementId(6);
					JoyStick.setID(6);
					setGenericAttackId(-1);
					GameIds.reset(getPlayerType());
					if (actionQueue.size() >= 2) {
						if (actionQueue.lastElement() == 4) {
							setGenericAttackId(0);
							if (punchCount >= maxPunchCount) {
								getAnimGroup().getAnim(42).reset();
								setAnimId(42);
								punchCount = 0;
							} else {
								getAnimGroup().getAnim(8).reset();
								setAnimId(8);
								punchCount++;
							}
						} else if (actionQueue.lastElement() == 5) {
							setGenericAttackId(1);
							getAnimGroup().getAnim(2).reset();
							setAnimId(2);
						}
						actionQueue.removeAllElements();
					} else {
						actionQueue.removeAllElements();
					}

				} else if (jumpwalker.isInited() && !actionQueue.isEmpty()) {
					if (actionQueue.lastElement() == 4) {
						setGenericAttackId(actionQueue.lastElement());
						getAnimGroup().getAnim(4).reset();
						setAnimId(4);
					} else if (actionQueue.lastElement() == 5) {
						setGenericAttackId(actionQueue.lastElement());
						getAnimGroup().getAnim(20).reset();
						setAnimId(20);
					}
				}
			}
		}

	}

	@Override
	protected void onPlayerPointerPressed( int moveType, boolean ispunch, boolean isKick) {
		// For player id 5, all input is ignored while any of its projectiles is alive.
		if ((getPlayerId() == 5)&& !powerVector.isEmpty()) {
		}
		else if (isStateCompleted(moveType, ispunch, isKick)) {
			switch (moveType) {
			case -1:
				break;
			case 0:
				onSlowForward(moveType, ispunch, isKick);
				break;
			case 1:
				onSlowBackward(moveType, ispunch, isKick);
				break;
			case 2:
				onRun(moveType, ispunch, isKick);
				break;
			case 3:
				onJump( moveType, ispunch, isKick);
				break;
			case 4:
				onSpecialAttack(moveType);
				break;
			case 5:
				onSit(moveType, ispunch, isKick);
				break;
			case 6:
				onStand(moveType, ispunch, isKick);
				break;
			case 7:
				onEscapeRight(moveType, ispunch, isKick);
				break;
			case 8:
				onEscapeLeft(moveType, ispunch, isKick);
				break;
			case 9:
				onJump( moveType, ispunch, isKick);
				break;
			case 10:
				onJump( moveType, ispunch, isKick);
				break;
			}
		}

	}

	/**
	 * Starts the special attack: animation 47 (46 facing 1), effect reset, attack id 6, and the
	 * spawn armed through addEffectAllowed. It reports the use through Analytics with the current
	 * round and turns the HUD power control off.
	 */
	private void onSpecialAttack( int moveType) {
		if (useSpecialPoWer) {
			
			powerUsedCount++;
			setMovementId(moveType);
			actionQueue.add(moveType);
			if (getDirection() == 0) {
				SetCurrentAnimId(getAnimId(), 47);
				if (getPowerLeftEffect() != null) {
					getPowerLeftEffect().reset();
				}
				if (getPowerLeftEffect2() != null) {
					getPowerLeftEffect2().reset();
				}
			} else if (getDirection() == 1) {
				SetCurrentAnimId(getAnimId(), 46);
				if (getPowerRightEffect() != null) {
					getPowerRightEffect().reset();
				}
				if (getPowerRightEffect2() != null) {
					getPowerRightEffect2().reset();
				}
			}
			setGenericAttackId(6);
			addEffectAllowed = true;
			Analytics.PowerUpUsed(WinMenu.getInstance().getRound());
			HudMenu.getInstance().setPowerUsageAllowed(false);
		}
	}
	public int getPowerUsedCount() {
		return powerUsedCount;
	}

	private void onEscapeLeft( int moveType,
			boolean ispunch, boolean isKick) {

		SoundManager.getInstance().playSound(SoundManager.SOUND_ESCAPE);
		// Queueing the escape blocks further input until resetEscapeRightAttack or
		// resetEscapeLeftAttack clears the queue.
		actionQueue.add(moveType);
		SetCurrentAnimId(getAnimId(), 13);
		setMovementId(moveType);
		setGenericAttackId(-1);
	}

	private void onEscapeRight(int moveType, boolean ispunch, boolean isKick) {
		SoundManager.getInstance().playSound(SoundManager.SOUND_ESCAPE);
		actionQueue.add(moveType);
		SetCurrentAnimId(getAnimId(), 10);
		setMovementId(moveType);
		setGenericAttackId(-1);
	}

	/**
	 * From standing, a punch runs the combo logic and a kick uses the stationary kick animation (2
	 * or 3); with neither, the stand pose for the current facing plays.
	 */
	private void onStand(int moveType, boolean ispunch, boolean isKick) {
		setMovementId(moveType);

		if (ispunch) {
			standPunch();
		} else if (isKick) {
			standKick(false);
		} else {
			if (getDirection() == 0) {

				SetCurrentAnimId(getAnimId(), 7);
			} else if (getDirection() == 1) {
				SetCurrentAnimId(getAnimId(), 6);

			}
			setGenericAttackId(-1);
		}
	}

	/**
	 * Crouch punch and kick set attack ids 2 and 3. An idle crouch plays the crouch-down
	 * transition (22 or 25) unless the movement is already 5, in which case the held crouch (24 or
	 * 27) plays. That check reads the movement id before setMovementId changes it below.
	 */
	private void onSit(int moveType, boolean ispunch, boolean isKick) {
		if (ispunch) {
			if (getDirection() == 0) {
				reSetAttack();
				SetCurrentAnimId(getAnimId(), 26);
			} else if (getDirection() == 1) {
				reSetAttack();
				SetCurrentAnimId(getAnimId(), 23);
			}
			setMovementId(moveType);
			setGenericAttackId(2);
		} else if (isKick) {
			if (getDirection() == 0) {
				reSetAttack();
				SetCurrentAnimId(getAnimId(), 29);
			} else if (getDirection() == 1) {
				reSetAttack();
				SetCurrentAnimId(getAnimId(), 28);
			}
			setMovementId(moveType);
			setGenericAttackId(3);
		} else {
			if (getDirection() == 0) {
				if (getMovementId() != 5)
					SetCurrentAnimId(getAnimId(), 25);
				else {
					SetCurrentAnimId(getAnimId(), 27);
				}
			} else if (getDirection() == 1) {
				if (getMovementId() != 5)
					SetCurrentAnimId(getAnimId(), 22);
				else {
					SetCurrentAnimId(getAnimId(), 24);
				}
			}
			setMovementId(moveType);
			setGenericAttackId(-1);
		}
	}

	/**
	 * A new jump starts only with an empty queue, no takeoff animation (16 or 18) playing and
	 * jumpwalker free, and it pushes the 7 marker. A punch or kick is queued only onto an empty
	 * queue or just after the marker, so at most one air attack fits per jump: [7] becomes [7,4],
	 * and a second punch is ignored because the last entry is 4.
	 */
	private void onJump( int moveType, boolean ispunch, boolean isKick) {
		if (actionQueue.isEmpty() && getAnimId() != 18 && getAnimId() != 16&&!jumpwalker.isInited()) {
			setMovementId(moveType);
			if (getDirection() == 0) {
				SetCurrentAnimId(getAnimId(), 18);
			} else if (getDirection() == 1) {
				SetCurrentAnimId(getAnimId(), 16);
			}
			actionQueue.add(7);
			playJumpSound(getPlayerId());
			setGenericAttackId(-1);
		}
		if (ispunch) {
			if (actionQueue.isEmpty() || actionQueue.lastElement() == 7) {
				actionQueue.add(4);
			}
		} else if (isKick) {
			if (actionQueue.isEmpty() || actionQueue.lastElement() == 7) {
				actionQueue.add(5);
			}

		}
	}

	/**
	 * Shares walk animations 0 and 1 with onSlowForward, and a running kick uses the advancing
	 * kick animation (44 or 45); the faster step comes only from changeXY case 2.
	 */
	private void onRun(int moveType, boolean ispunch, boolean isKick) {

		setMovementId(moveType);
		if (ispunch) {
			standPunch();
		} else if (isKick) {
			standKick(true);

		} else {
			if (getDirection() == 0) {
				SetCurrentAnimId(getAnimId(), 1);
			} else if (getDirection() == 1) {
				SetCurrentAnimId(getAnimId(), 0);
			}
			setGenericAttackId(-1);
		}
	}

	private void onSlowForward(int moveType, boolean ispunch, boolean isKick) {
		setMovementId(moveType);

		if (ispunch) {
			standPunch();
		} else if (isKick) {
			standKick(true);
		} else {
			if (getDirection() == 0) {
				SetCurrentAnimId(getAnimId(), 1);
			} else if (getDirection() == 1) {
				SetCurrentAnimId(getAnimId(), 0);
			}
			setGenericAttackId(-1);
		}

	}

	/**
	 * A backward walk uses animations 30 and 31, and its kick is the stationary one.
	 */
	private void onSlowBackward(int moveType, boolean ispunch, boolean isKick) {
		setMovementId(moveType);
		if (ispunch) {
			standPunch();
		} else if (isKick) {
			standKick(false);
		} else {
			if (getDirection() == 0) {
				SetCurrentAnimId(getAnimId(), 31);
			} else if (getDirection() == 1) {
				SetCurrentAnimId(getAnimId(), 30);
			}
			setGenericAttackId(-1);
		}
	}

	/**
	 * Each punch plays the normal animation (8 or 9) and counts up until punchCount reaches
	 * maxPunchCount; the punch after that plays the finisher (42 or 43) and resets the count. With
	 * a maximum of 3, punches one to three are normal and the fourth is the finisher.
	 */
	private void standPunch() {
		
		if (punchCount >= maxPunchCount) {
			if (getDirection() == 0) {
				reSetAttack();
				SetCurrentAnimId(getAnimId(), 43);
			} else if (getDirection() == 1) {
				reSetAttack();
				SetCurrentAnimId(getAnimId(), 42);
			}
			punchCount = 0;
		} else {
			if (getDirection() == 0) {
				reSetAttack();
				SetCurrentAnimId(getAnimId(), 9);
			} else if (getDirection() == 1) {
				reSetAttack();
				SetCurrentAnimId(getAnimId(), 8);
			}
			punchCount++;
		}
		setGenericAttackId(0);
	}

	private void standKick(boolean isMoveAhead) {
		
		if (getDirection() == 0) {
			reSetAttack();
			if (isMoveAhead) {
				SetCurrentAnimId(getAnimId(), 45);
			} else
				SetCurrentAnimId(getAnimId(), 3);
		} else if (getDirection() == 1) {
			reSetAttack();
			if (isMoveAhead) {
				SetCurrentAnimId(getAnimId(), 44);
			} else
				SetCurrentAnimId(getAnimId(), 2);
		}
		setGenericAttackId(1);
	}

	/**
	 * Switching to another animation resets the old one too, so it starts from its first frame the
	 * next time it is used. Asking for the animation already playing restarts it only if it has
	 * ended and isn't rendering, so repeating the same input doesn't cut it short.
	 */
	private void SetCurrentAnimId(int currentAnimID, int animtobeID) {
		if (currentAnimID == -1) {
			setAnimId(animtobeID);
			getAnimGroup().getAnim(getAnimId()).reset();
		} else if (currentAnimID != animtobeID) {
			getAnimGroup().getAnim(getAnimId()).reset();
			setAnimId(animtobeID);
			getAnimGroup().getAnim(getAnimId()).reset();
		} else if (currentAnimID == animtobeID
				&& getAnimGroup().getAnim(currentAnimID).isAnimationOver() && !getAnimGroup().getAnim(currentAnimID).isAnimRendering()) {
			setAnimId(animtobeID);
			getAnimGroup().getAnim(getAnimId()).reset();

		}
	}

	/**
	 * Grounded states accept input only when the fighter is out of the air and jumpwalker is free,
	 * and their check then decides; jump states go to checkJumpState. Movement -1, or any id not
	 * listed, is never ready.
	 */
	private boolean isStateCompleted( int moveType, boolean ispunch, boolean isKick) {
		boolean ready = false;
		switch (getMovementId()) {
		case -1:
			break;
		case 0:
			if (!isInAir() && !jumpwalker.isInited())
				ready = checkStandState();
			break;
		case 1:
			if (!isInAir() && !jumpwalker.isInited())
				ready = checkStandState();
			break;
		case 2:
			if (!isInAir() && !jumpwalker.isInited())
				ready = checkStandState();
			break;
		case 3:
			ready = checkJumpState(moveType, ispunch, isKick);
			break;
		case 4:
			if (!isInAir() && !jumpwalker.isInited())
				ready = checkPowerUpState();
			break;
		case 5:
			if (!isInAir() && !jumpwalker.isInited())
				ready = checkSitState();
			break;
		case 6:
			if (!isInAir() && !jumpwalker.isInited())
				ready = checkStandState();
			break;
		case 7:
			if (!isInAir() && !jumpwalker.isInited())
				ready = checkEscapeRightState();
			break;
		case 8:
			if (!isInAir() && !jumpwalker.isInited())
				ready = checkEscapeLeftState();
			break;
		case 9:
			ready = checkJumpState(moveType, ispunch, isKick);
			break;
		case 10:
			ready = checkJumpState(moveType, ispunch, isKick);
			break;
		}

		return ready;
	}

	/**
	 * Ready only when the queue is empty, attack id 6 is set and the special animation for the
	 * current facing has ended; with any other attack id this returns false.
	 */
	private boolean checkPowerUpState() {
		boolean isReady = false;
		if (actionQueue.isEmpty()) {
			if (getGenericAttackId() == 6) {
				if (getDirection() == 0) {
					if (getAnimGroup().getAnim(47).isAnimationOver()) {
						isReady = true;
					}
				} else {
					if (getAnimGroup().getAnim(46).isAnimationOver()
							) {
						isReady = true;
					}
				}
			}
		}
		return isReady;
	}

	/**
	 * Ready once the first two escape phases have stopped rendering and the third has ended, with
	 * the queue empty.
	 */
	private boolean checkEscapeRightState() {
		return actionQueue.isEmpty()&& !getAnimGroup().getAnim(10).isAnimRendering()
				&&!getAnimGroup().getAnim(11).isAnimRendering()&&getAnimGroup().getAnim(12).isAnimationOver();
	}

	private boolean checkEscapeLeftState() {
		return actionQueue.isEmpty() && !getAnimGroup().getAnim(13).isAnimRendering()
				&&!getAnimGroup().getAnim(14).isAnimRendering()&&getAnimGroup().getAnim(15).isAnimationOver();
	}

	private boolean checkJumpState(int moveType, boolean ispunch, boolean isKick) {
		boolean isReady = false;
		if (moveType == 3 || moveType == 10 || moveType == 9) {
			// a further jump input is always accepted while the queue is empty or ends with 6
			if (actionQueue.isEmpty() || actionQueue.lastElement() == 6) {
				return true;
			}
			// A jump input on a queue ending in anything but 6 is ready only while no attack is
			// playing.
			isReady = getGenericAttackId() == -1;
		} else {
			// A non-jump input during a jump needs both an empty queue and no attack playing.
			if (actionQueue.isEmpty()) {
				isReady = getGenericAttackId() == -1;
			}
		}
		return isReady;
	}

	/**
	 * With the queue empty, a crouch attack blocks input until its animation for the current
	 * facing ends, and an idle crouch is always ready.
	 */
	private boolean checkSitState() {
		boolean isReady = false;
		if (actionQueue.isEmpty()) {
			if (getGenericAttackId() == 2) {
				if (getDirection() == 0) {
					if (getAnimGroup().getAnim(26).isAnimationOver()) {
						isReady = true;
					}
				} else {
					if (getAnimGroup().getAnim(23).isAnimationOver()) {
						isReady = true;
					}
				}
			} else if (getGenericAttackId() == 3) {
				if (getDirection() == 0) {
					if (getAnimGroup().getAnim(29).isAnimationOver()) {
						isReady = true;
					}
				} else {
					if (getAnimGroup().getAnim(28).isAnimationOver()) {
						isReady = true;
					}
				}
			} else {
				isReady = true;
			}
		}
		return isReady;
	}

	/**
	 * Both the normal and the finisher animation of a punch, or both kick variants, must have
	 * ended, because either one of them may be the one playing.
	 */
	private boolean checkStandState() {
		boolean isReady = false;
		if (actionQueue.isEmpty()) {
			if (getGenericAttackId() == 0) {
				if (getDirection() == 0) {
					if (getAnimGroup().getAnim(9).isAnimationOver()
							&& getAnimGroup().getAnim(43).isAnimationOver()) {
						isReady = true;
					}
				} else {
					if (getAnimGroup().getAnim(8).isAnimationOver()
							&& getAnimGroup().getAnim(42).isAnimationOver()) {
						isReady = true;
					}
				}
			} else if (getGenericAttackId() == 1) {
				if (getDirection() == 0) {
					if (getAnimGroup().getAnim(3).isAnimationOver()&& getAnimGroup().getAnim(45).isAnimationOver()) {
						isReady = true;
					}
				} else {
					if (getAnimGroup().getAnim(2).isAnimationOver()
							&& getAnimGroup().getAnim(44).isAnimationOver()) {
						isReady = true;
					}
				}
			} else {
				isReady = true;
			}
		}
		return isReady;
	}

	public int getHeroSpeed() {
		return heroSpeed;
	}

	public void setHeroSpeed(int heroSpeed) {
		this.heroSpeed = heroSpeed;
	}

	/**
	 * Applies only the first argument to x; bgspeed is accepted but not used here.
	 */
	public void moveHero(int herospeed, int bgspeed) {
		setX(getX() + herospeed);
	}

	/**
	 * Frame index of the current animation, as sampled by the last checkCollision.
	 */
	int currentFrameIndex = 0;

	/**
	 * Tests this frame's attack box against enemies only while attacks are allowed and neither
	 * fighter is in hurt recoil, and only on frames that isAttackingFrame marks for the current
	 * attack id. A special attack (movement 4, attack 6) is passed on flagged as a power hit.
	 */
	public void checkCollision() {
		if (!isAttackAllowed()|| isHurted() || KungFuCombatEngine.getInstance().getWillian().isHurted()) {

		} else {
			currentFrameIndex = getAnimGroup().getAnim(getAnimId()).getCurrentFrame();
			if (isAttackingFrame(getGenericAttackId(), currentFrameIndex)) {
				attackRect = getCurrentAttackCollsionRect(currentFrameIndex);
				if (getMovementId() == 4 && getGenericAttackId() == 6) {
					heroAttacked(attackRect[0], attackRect[1], attackRect[2], attackRect[3], true);
				} else {
					heroAttacked(attackRect[0], attackRect[1], attackRect[2], attackRect[3], false);
				}
			}
		}

	}

	/**
	 * Stops at the first enemy that accepts the hit, adds one to hitsDelivered and turns attacks
	 * off, so a single swing scores one hit until reSetAttack turns them back on.
	 */
	private boolean heroAttacked(int heroX, int heroY, int heroWidth,int heroHeight, boolean isPowerAttack) {
		boolean hitted = false;
		for (int i = 0; i < KungFuCombatEngine.getInstance().getEnemies().size(); i++) {
			if (((Willian) KungFuCombatEngine.getInstance().getEnemies()
					.elementAt(i)).isAttackedByHero(heroX, heroY, heroWidth,
					heroHeight, getDirection(), isPowerAttack)) {
				hitted = true;
				hitsDelivered++;
				setAttackAllowed(false);
				break;
			}
		}
		return hitted;

	}

	/**
	 * Tests the incoming box against the head (part 0), body (1) and leg (2) rects in that order,
	 * and the first overlap wins. Damage is the opponent's power damage for power hits and the
	 * damage for that body part otherwise. A head hit passes the head rect's own y and height as
	 * the vertical span, while body and leg hits pass the attacker's.
	 */
	public boolean isAttackedByEnemy(int attackX, int attackY, int attackWidth,
			int attackHeight, int direction, boolean isPowerAttack) {
		boolean hitted = false;
		attackRect = getCurrentBodyPartCollsionRect(0);
		if (Util.isRectCollision(attackX, attackY, attackWidth,attackHeight,
				attackRect[0], attackRect[1], attackRect[2],attackRect[3])) {
			if (isPowerAttack) {
				successfullyHitted(isPowerAttack, attackX, attackRect[1],attackWidth, attackRect[3],
						attackRect[0], attackRect[2],direction,
						KungFuCombatEngine.getInstance().getWillian()
								.getDamageAtPower(),KungFuCombatEngine.getInstance().getWillian().getGenericAttackId(), 
								KungFuCombatEngine.getInstance().getWillian().getPlayerId(), KungFuCombatEngine.getInstance().getWillian().getPunchCount());
			} else {
				successfullyHitted(isPowerAttack, attackX, attackRect[1],attackWidth, attackRect[3],
						attackRect[0], attackRect[2],direction,
						KungFuCombatEngine.getInstance().getWillian().getDamageAtHead()
								,KungFuCombatEngine.getInstance().getWillian().getGenericAttackId(), 
								KungFuCombatEngine.getInstance().getWillian().getPlayerId(), KungFuCombatEngine.getInstance().getWillian().getPunchCount());
			}
			hitted = true;
		} else {
			attackRect = getCurrentBodyPartCollsionRect(1);
			if (Util.isRectCollision(attackX, attackY, attackWidth,attackHeight,
					attackRect[0], attackRect[1], attackRect[2],attackRect[3])) {
				if (isPowerAttack) {
					successfullyHitted(isPowerAttack, attackX, attackY,
							attackWidth, attackHeight, attackRect[0],
							attackRect[2],direction,
							KungFuCombatEngine.getInstance().getWillian()
									.getDamageAtPower(),KungFuCombatEngine.getInstance().getWillian().getGenericAttackId(), 
									KungFuCombatEngine.getInstance().getWillian().getPlayerId(), KungFuCombatEngine.getInstance().getWillian().getPunchCount());
				} else {
					successfullyHitted(isPowerAttack, attackX, attackY,
							attackWidth, attackHeight, attackRect[0],
							attackRect[2],direction,
							KungFuCombatEngine.getInstance().getWillian()
									.getDamageAtBody(),KungFuCombatEngine.getInstance().getWillian().getGenericAttackId(), 
									KungFuCombatEngine.getInstance().getWillian().getPlayerId(), KungFuCombatEngine.getInstance().getWillian().getPunchCount());
				}
				hitted = true;
			} else {
				attackRect = getCurrentBodyPartCollsionRect(2);
				if (Util.isRectCollision(attackX, attackY, attackWidth,
						attackHeight, attackRect[0],
						attackRect[1], attackRect[2], attackRect[3])) {
					if (isPowerAttack) {
						successfullyHitted(isPowerAttack, attackX, attackY,
								attackWidth, attackHeight, attackRect[0],
								attackRect[2],direction,
								KungFuCombatEngine.getInstance().getWillian()
										.getDamageAtPower(),KungFuCombatEngine.getInstance().getWillian().getGenericAttackId(), 
										KungFuCombatEngine.getInstance().getWillian().getPlayerId(), KungFuCombatEngine.getInstance().getWillian().getPunchCount());
					} else {
						successfullyHitted(isPowerAttack, attackX, attackY,
								attackWidth, attackHeight, attackRect[0],
								attackRect[2],direction,
								KungFuCombatEngine.getInstance().getWillian()
										.getDamageAtLeg(),KungFuCombatEngine.getInstance().getWillian().getGenericAttackId(), 
										KungFuCombatEngine.getInstance().getWillian().getPlayerId(), KungFuCombatEngine.getInstance().getWillian().getPunchCount());
					}
					hitted = true;
				}
			}
		}
		return hitted;

	}



	public int getWinXP(int xp) {
		// The integer division truncates before Math.round sees the value, so health 33, xp 50 and
		// lifeSpan 100 give 1650/100 = 16. A lifeSpan of zero throws ArithmeticException.
		return Math.round(getHealth() * xp / getLifeSpan());
	}

	/**
	 * Height is taken from frame 0 of the stand animation for the current facing, not from the
	 * frame being shown.
	 */
	public int getHeight() {
		return getDirection() == 1 ? getAnimGroup().getAnim(6).getFrameHeight(0)
				: getAnimGroup().getAnim(7).getFrameHeight(0);
		
	}
	
}
