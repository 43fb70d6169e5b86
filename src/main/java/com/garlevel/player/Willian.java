/*
 * Drives one fighter that opposes the engine's hero. Each tick updatePlayer calls
 * AI.takeCommandFromAI, or AI.PracticeMode in practice matches, then tests this fighter's strikes
 * against the hero, moves it, turns it and advances any jump; paintPlayer draws the matching frame
 * and, during play, also shifts x by the animation's per-frame offset. Commands enter through
 * onPlayerPointerPressed, which starts a new move only once isStateCompleted agrees the current
 * one has ended, and the reset methods reached from changeXY return each move to movement 6 when
 * its animation finishes. actionQueue is shared state across all of these: any entry marks a move
 * in progress, and during a jump it buffers one punch or kick. Projectiles are kept in
 * powerVector, spawned by resetPowerUpAttack, and moved and tested against the hero by
 * powerUpdate.
 */
package com.garlevel.player;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.background.BGLayer;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GAnimGroup;
import com.garlevel.joystick.JoyStick;
import com.garlevel.menu.HudMenu;
import com.garlevel.tint.Tint;
import com.garlevel.utility.Util;
import com.game.kungfucombat.Constants;
import com.game.kungfucombat.GameIds;
import com.game.kungfucombat.KungFuCombatEngine;
import com.game.kungfucombat.LevelCreator;

import java.util.Vector;

/**
 * Adds the per-fight state on top of Player: the command queue, the cool-down counter, the walk,
 * run and escape speeds scaled in setDefaultValue, and the count of hits taken.
 */
public class Willian extends Player {

    public static boolean moved = false;
    /**
     * Holds x from just before a jumpwalker step, so the x change of that step can be passed as
     * the second argument of moveHero.
     */
    private int prevousX = 0;
    /**
     * Cool-down counter; decrement lowers it by one per call down to 0, and while it is above 0
     * isCooled reports false for movements 6, 2, 0 and 1.
     */
    private int cooler = 0;

    /**
     * Moves queued for this fighter. Any entry marks a move in progress: checkStandState,
     * checkSitState, checkPowerUpState and the escape checks refuse new commands while it is
     * non-empty, and changeDirection will not turn. A jump pushes 7 and then at most one 4 or 5,
     * and the reset methods empty it when the move ends.
     */
    private Vector<Integer> actionQueue = new Vector<Integer>();

    public Willian(int playerId, int playerType) {
        super(playerId, playerType, false);
    }

    public void setCooler(int cooler) {
        this.cooler = cooler;
    }

    public int getCooler() {
        return cooler;
    }

    /**
     * Lowers the counter by one, never below 0, then calls AI.reset(this) whenever isCooled holds
     * afterwards. Example: cooler 2 in movement 6 gives 1 and no reset on the first call, then 0
     * and a reset on the second; every further call resets again while cooler stays 0.
     */
    public void decrement() {
        if (cooler > 0)
            cooler--;
        if (isCooled()) {

            AI.reset(this);
        }
    }

    /**
     * Only movements 6, 2, 0 and 1 are held back by the counter; any other movement counts as
     * cooled even while cooler is above 0.
     */
    public boolean isCooled() {
        if (((getMovementId() == 6) || (getMovementId() == 2)
                || (getMovementId() == 0)
                || getMovementId() == 1)
                && cooler > 0)
            return false;
        return true;
    }

    /**
     * With the counter at 0, isCooled returns true whatever the movement is.
     */
    public void setCooledTrue() {
        cooler = 0;
    }

    /**
     * LoadGT must run first because the animation group is built from getPlayerGTantra(), and
     * setDefaultValue then reads a collision rect and resets animations from that group.
     */
    protected void loadPlayer() {

        super.LoadGT();
        setAnimGroup(new GAnimGroup(getPlayerGTantra()));

        setDefaultValue();
    }

    /**
     * Restores every fight value from the per-character GameIds tables indexed by
     * getPlayerIndex(), scaling horizontal values by X_SCALE and vertical ones by Y_SCALE, and
     * clears the queues, effects, animations and jump arc so nothing from a previous round
     * remains.
     */
    public void setDefaultValue() {
        int[] playerBounds = new int[4];
        // playerBounds receives four ints from the collision rect of the frame
        // PLAYER_MAX_RANGE_FRAME names for this character; only element 2 is read, below, as a
        // reach candidate.
        getPlayerGTantra().getCollisionRect(GameIds.PLAYER_MAX_RANGE_FRAME[getPlayerIndex()], playerBounds, 4);

        setJumpHeight(Util.getScaleValue(GameIds.PLAYER_JUMP_HEIGHT[getPlayerIndex()], Constants.Y_SCALE));
        setFallHeight(Util.getScaleValue(GameIds.PLAYER_FALL_HEIGHT[getPlayerIndex()], Constants.Y_SCALE));
        setJumpSpeed(Util.getScaleValue(GameIds.PLAYER_JUMP_SPEED[getPlayerIndex()], Constants.Y_SCALE));
        // Backward and forward jump distances both come from the same PLAYER_JUMP_DISTANCE entry,
        // so resetJumpAttack sends movement 9 and movement 10 jumps the same distance in opposite
        // directions.
        setBackWard(Util.getScaleValue(GameIds.PLAYER_JUMP_DISTANCE[getPlayerIndex()], Constants.X_SCALE));
        setForward(Util.getScaleValue(GameIds.PLAYER_JUMP_DISTANCE[getPlayerIndex()], Constants.X_SCALE));
        speedSlow = Util.getScaleValue(GameIds.PLAYER_WALK_SPEED[getPlayerIndex()], Constants.X_SCALE);
        speedFast = Util.getScaleValue(GameIds.PLAYER_RUN_SPEED[getPlayerIndex()], Constants.X_SCALE);
        speedEsacpe = Util.getScaleValue(GameIds.PLAYER_ESCAPE_SPEED[getPlayerIndex()], Constants.X_SCALE);

        // Reach is the larger of the forward jump distance and element 2 of the collision rect;
        // e.g. forward 40 and element 2 of 55 give a max range of 55.
        setMaxRange(Math.max(getForward(), playerBounds[2]));
        // Direction 0 with movement 6 and anim 7 is the same pair the reset methods return to for
        // direction 0, so a fresh fighter looks like one that has just finished a move.
        setDirection(0);
        setMovementId(6);
        setAnimId(7);
        setGenericAttackId(-1);
        // The ground line sits 30 units, scaled by Y_SCALE, above the bottom of the screen, and
        // groundY records that same value.
        setY(Constants.SCREEN_HEIGHT - Util.getScaleValue(30, Constants.Y_SCALE));
        setGroundY(getY());
        // Health and lifeSpan start equal, so getWinXP gives totalXp >> 5 for a fighter that has
        // taken no damage.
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
        // Clearing the counter here makes isCooled start out true.
        setCooledTrue();
        setPowerXY();
        setPowerSpeed(Util.getScaleValue(GameIds.PLAYER_POWER_SPEED[getPlayerIndex()], Constants.X_SCALE));

        // The null checks let this run when either power effect was never created.
        if (powerLeftEffect != null)
            powerLeftEffect.reset();
        if (powerRightEffect != null)
            powerRightEffect.reset();
        // Both queues are emptied and every animation rewound so a new round starts with no
        // pending move or projectile; jumpwalker is marked uninitialised so no jump arc carries
        // over.
        actionQueue.removeAllElements();
        powerVector.removeAllElements();
        getAnimGroup().reset();
        jumpwalker.setInited(false);
    }

    /**
     * Exchanges the animations stored under two ids through a temporary, so each id afterwards
     * plays the other's frames.
     */
    private void swapAnim(int id1, int id2) {
        GAnim tempanim = getAnimGroup().getAnim(id1);
        getAnimGroup().setAnim(getAnimGroup().getAnim(id2), id1);
        getAnimGroup().setAnim(tempanim, id2);

    }

    /**
     * Places the fighter in background space: imageLastX minus half the virtual width plus half
     * the screen width, less the current frame's width, plus the absolute value of its minimum x.
     * Example: imageLastX 1000, virtual width 800, screen width 480, frame width 60 and minimum x
     * -10 give 1000 - 400 + 240 - 60 + 10 = 790.
     */
    public void setDefaultX() {
        setX(BGLayer.imageLastX - ((BGLayer.maxVirtaulScreenWidth) >> 1) + ((Constants.SCREEN_WIDTH) >> 1)
                - getAnimGroup().getAnim(getAnimId()).getCurrentFrameWidth()
                + Math.abs(getAnimGroup().getAnim(getAnimId()).getCurrentFrameMinimumX()));
    }

    /**
     * The sprite source is unloaded first and then the power, power-effect and animation groups
     * are dropped; afterwards getAnimGroup() returns null, so loadPlayer has to run again before
     * this fighter is updated or painted.
     */
    protected void unLoadPlayer() {
        getPlayerGTantra().unload();

        setPowerGroup(null);
        setPowerEffectGroup(null);
        setAnimGroup(null);
    }

    @Override
    protected void updatePlayer() {

        if (isAlive()) {
            if (!isHurted()) {

                // Once time is up no new commands or strike checks happen, but movement, turning
                // and animation below still run so a move in progress can play out.
                if (!KungFuCombatEngine.getInstance().isTimeUp()) {

                    if (!Constants.IsPracticeMatch)
                        AI.takeCommandFromAI(this);
                    else
                        AI.PracticeMode(this);
                    // Strike detection for this fighter's own attacks only runs while time remains
                    // and after the command for this tick has been taken.
                    checkCollision();
                }
                // move
                changeXY();
                // Turning is checked after movement so it compares this tick's x with the hero's.
                changeDirection();
                // check for animation over for non existing animation
                if ((getGenericAttackId() == -1) && (getMovementId() != 4)
                        && (getMovementId() != 7) && getMovementId() != 8
                        && (getMovementId() != 3) && (getMovementId() != 10)
                        && (getMovementId() != 9)) {
                    // With no attack active and a movement other than 4, 7, 8, 3, 9 and 10, an
                    // ended animation is rewound so it repeats. The excluded cases are left alone
                    // because their reset methods in changeXY test isAnimationOver to end the
                    // move, and rewinding here would hide that.
                    if (getAnimGroup().getAnim(getAnimId()).isAnimationOver()) {
                        getAnimGroup().getAnim(getAnimId()).reset();
                    }
                }
                // update jumping
                if (((getMovementId() == 3) || (getMovementId() == 10)
                        || getMovementId() == 9) && isInAir()) {
                    // The arc advances when the current animation is over, or whenever the current
                    // anim is none of 21, 20, 5 and 4, the jump-attack anims set in
                    // resetJumpAttack; while one of those four is still playing the fighter hangs
                    // in the air.
                    if (getAnimGroup().getAnim(getAnimId()).isAnimationOver()
                            || (getAnimId() != 21)
                            && getAnimId() != 20
                            && getAnimId() != 5
                            && getAnimId() != 4) {

                        // jumpwalker computes the next point on the arc, and x and y are copied
                        // from it each tick.
                        jumpwalker.update(getJumpSpeed());
                        prevousX = getX();
                        setX(jumpwalker.getX());
                        setY(jumpwalker.getY());

                        // Straight jumps (movement 3) skip this call; for movements 9 and 10 the x
                        // change of the step is passed to moveHero as its second argument.
                        if (getMovementId() != 3) {
                            moveHero(0, (getX() - prevousX));
                        }

                    }
                }
            } else {
                // Hurt and falling: onFall runs the knockdown arc and then waits for the
                // getting-up animations.
                if (isFalling()) {
                    onFall();
                } else {
                    // Hurt without falling: paintPlayer draws recoil anim 34 for direction 1 or 35
                    // otherwise, and once it is over the hurt flag, queue and anims are cleared
                    // and onStand puts the fighter back in movement 6.
                    if (getDirection() == 1) {
                        if ((getAnimGroup().getAnim(34)).isAnimationOver()) {
                            setHurted(false);
                            actionQueue.removeAllElements();
                            getAnimGroup().getAnim(this.getAnimId()).reset();
                            getAnimGroup().getAnim(34).reset();
                            onStand(6, false, false);
                        }
                    } else {
                        if ((getAnimGroup().getAnim(35)).isAnimationOver()) {
                            setHurted(false);
                            actionQueue.removeAllElements();
                            getAnimGroup().getAnim(this.getAnimId()).reset();
                            getAnimGroup().getAnim(35).reset();
                            onStand(6, false, false);
                        }
                    }
                }

            }
        } else {
            // A dead fighter only updates while falling; once onDeadFall has switched the engine
            // to game over nothing but powerUpdate remains here.
            if (isFalling()) {
                onDeadFall();
            }
        }

        powerUpdate();
    }

    /**
     * Advances every projectile in powerVector and tests it against the hero. Finished ones are
     * only collected in tmpPowerVector and removed after the loop, so indexes stay valid during
     * iteration. A projectile that hits is flagged collided and counted in hitsDelivered; collided
     * projectiles, and all of them while the hero is hurt, skip the test but still update.
     */
    private void powerUpdate() {
        if (!powerVector.isEmpty()) {
            for (int i = 0; i < powerVector.size(); i++) {

                Power power = powerVector.elementAt(i);

                // A finished projectile is neither tested nor updated; it is only marked for
                // removal.
                if (power.isOver()) {
                    tmpPowerVector.addElement(powerVector.elementAt(i));
                } else {

                    // only if no collision took place and the hero is not
                    // hurted
                    if (!power.isCollided() && !KungFuCombatEngine.getInstance().getHero().isHurted()) {

                        // Player id 1 projectiles carry up to three pieces, each with its own
                        // position and effect animation; effectcount n tests pieces 1 to n+1, e.g.
                        // effectcount 1 tests the X1/Y1 and X2/Y2 pieces, and a piece is tested
                        // only while its effect animation runs.
                        if (power.getPlayerId() == 1) {
                            if (power.effectcount >= 0) {
                                // Each piece's box is centred on its x and rises from its y: x
                                // 200, y 300, width 40 and height 20 give a 40 by 20 box at (180,
                                // 280).
                                if (!power.getPowerEffect1().isAnimOver()) {
                                    // check for collision
                                    if (KungFuCombatEngine
                                            .getInstance()
                                            .getHero()
                                            .isAttackedByEnemy(power.getX1() - (getPowerWidth() >> 1),
                                                    power.getY1() - getPowerHeight(), getPowerWidth(), getPowerHeight(),
                                                    power.getDirection(), true)) {
                                        // The break leaves the loop at the first hit, so this
                                        // projectile is not updated this tick and the projectiles
                                        // after it are neither tested nor updated; removal of
                                        // finished ones below still runs.
                                        hitsDelivered++;
                                        power.setCollided(true);
                                        break;
                                    }
                                }
                            }
                            if (power.effectcount >= 1) {
                                if (!power.getPowerEffect12().isAnimOver()) {
                                    // check for collision
                                    if (KungFuCombatEngine
                                            .getInstance()
                                            .getHero()
                                            .isAttackedByEnemy(power.getX2() - (getPowerWidth() >> 1),
                                                    power.getY2() - getPowerHeight(), getPowerWidth(), getPowerHeight(),
                                                    power.getDirection(), true)) {
                                        hitsDelivered++;
                                        power.setCollided(true);
                                        break;
                                    }
                                }
                            }
                            if (power.effectcount >= 2) {
                                if (!power.getPowerEffect13().isAnimOver()) {
                                    // check for collision
                                    if (KungFuCombatEngine
                                            .getInstance()
                                            .getHero()
                                            .isAttackedByEnemy(power.getX3() - (getPowerWidth() >> 1),
                                                    power.getY3() - getPowerHeight(), getPowerWidth(), getPowerHeight(),
                                                    power.getDirection(), true)) {
                                        hitsDelivered++;
                                        power.setCollided(true);
                                        break;
                                    }
                                }

                            }

                        } else {
                            // Other characters' projectiles are tested only once isInited is true,
                            // and the anchor differs: id 4 uses x,y as the top-left corner, id 6
                            // as the bottom centre like the id 1 pieces, and the rest as the
                            // centre, e.g. x 200, y 300, width 40, height 20 give a box at (180,
                            // 290).
                            if (power.isInited()) {
                                if (power.getPlayerId() == 4) {
                                    if (KungFuCombatEngine.getInstance().getHero()
                                            .isAttackedByEnemy(power.getX(), power.getY(), getPowerWidth(),
                                                    getPowerHeight(), power.getDirection(), true)) {
                                        hitsDelivered++;
                                        // Unlike the id 1 branch there is no break here, so later
                                        // projectiles are still tested in the same tick.
                                        power.setCollided(true);
                                    }
                                } else if (power.getPlayerId() == 6) {
                                    if (KungFuCombatEngine
                                            .getInstance()
                                            .getHero()
                                            .isAttackedByEnemy(power.getX() - (getPowerWidth() >> 1),
                                                    power.getY() - getPowerHeight(), getPowerWidth(), getPowerHeight(),
                                                    power.getDirection(), true)) {
                                        hitsDelivered++;
                                        power.setCollided(true);
                                    }
                                } else {
                                    // check for collision
                                    if (KungFuCombatEngine
                                            .getInstance()
                                            .getHero()
                                            .isAttackedByEnemy(power.getX() - (getPowerWidth() >> 1),
                                                    power.getY() - (getPowerHeight() >> 1), getPowerWidth(),
                                                    getPowerHeight(), power.getDirection(), true)) {
                                        hitsDelivered++;
                                        power.setCollided(true);
                                    }
                                }

                            }
                        }

                    }
                    // Every live projectile updates after its test, hit or not, so a collided one
                    // keeps updating until it reports isOver and is removed.
                    powerVector.elementAt(i).update();

                }
            }
            // removeAll drops every element equal to a collected one, and the scratch list is
            // emptied for the next tick.
            powerVector.removeAll(tmpPowerVector);
            tmpPowerVector.removeAllElements();
        }
    }

    /**
     * Draws the frame for the current state and, while the engine is in INGAME_PLAYING_STATE and
     * the help screen is over, also adds the current animation frame's x offset to x, so motion
     * driven by the animation happens here in the paint pass rather than in updatePlayer.
     */
    protected void paintPlayer(Canvas g, Paint paintObject) {
        if (isAlive()) {
            if (!isHurted()) {
                // During a jump with an active arc, a running jump-attack anim (21, 20, 5 or 4) is
                // rendered; otherwise one still frame is drawn, taken from Get_PLAYER_UP_FRAMES
                // until jumpwalker.isOnHalf() turns true and from Get_PLAYER_DOWN_FRAMES after.
                if (((getMovementId() == 3) || (getMovementId() == 10)
                        || getMovementId() == 9) && jumpwalker.isInited()) {

                    if (!(getAnimGroup().getAnim(getAnimId()).isAnimationOver())
                            && ((getAnimId() == 21)
                            || getAnimId() == 20
                            || getAnimId() == 5
                            || getAnimId() == 4)) {
                        getAnimGroup().getAnim(getAnimId()).render(g, getPaintX(), getPaintY(), 0, false, paintObject);
                    } else {
                        if (!jumpwalker.isOnHalf()) {
                            getPlayerGTantra().DrawFrame(g,
                                    GameIds.Get_PLAYER_UP_FRAMES(getPlayerType(), getPlayerId(), getGenericAttackId(),
                                            getDirection()), getPaintX(), getPaintY(), 0, paintObject);
                        } else {
                            getPlayerGTantra().DrawFrame(g,
                                    GameIds.Get_PLAYER_DOWN_FRAMES(getPlayerType(), getPlayerId(), getGenericAttackId(),
                                            getDirection()), getPaintX(), getPaintY(), 0, paintObject);
                        }
                    }
                } else {
                    // For player id 4 in movement 4 with attack 6 the animation is only advanced
                    // with Update(false), not rendered, and the power effect painted just below is
                    // what appears on screen.
                    if (getPlayerId() == 4 && getMovementId() == 4 && getGenericAttackId() == 6) {

                        getAnimGroup().getAnim(getAnimId()).Update(false);

                    } else {
                        getAnimGroup().getAnim(getAnimId()).render(g, getPaintX(), getPaintY(), 0, false, paintObject);
                    }

                    // Every character in movement 4 with attack 6 also draws its power effect on
                    // top of the body frame.
                    if (getMovementId() == 4 && getGenericAttackId() == 6) {
                        paintPowerEffect(g, paintObject);
                    }
                }
                if (KungFuCombatEngine.getEngnieState() == Constants.INGAME_PLAYING_STATE) {
                    // Movement 4 is left out, so the fighter does not move with its animation
                    // during it; in every other state the offset of the current cycle's frame is
                    // passed as the x step.
                    if ((getMovementId() != 4)
                            && HudMenu.getInstance().isHelpOver()) {
                        moveHero(
                                getAnimGroup().getAnim(getAnimId()).getAnimationFrameX(
                                        getAnimGroup().getAnim(getAnimId()).getAnimationCurrentCycle()),
                                getAnimGroup().getAnim(getAnimId()).getAnimationFrameX(
                                        getAnimGroup().getAnim(getAnimId()).getAnimationCurrentCycle()));
                    }
                }

            } else {
                if (isFalling()) {
                    onFallPaint(g, paintObject);
                } else if (getDirection() == 1) {
                    // Recoil: anim 34 is drawn only until it ends, after which updatePlayer clears
                    // the hurt state; during play its frame offset moves x, negated when this
                    // fighter's x is at or beyond the hero's.
                    if (!(getAnimGroup().getAnim(34)).isAnimationOver()) {
                        getAnimGroup().getAnim(34).render(g, getPaintX(), getPaintY(), 0, false, paintObject);
                    }

                    if (KungFuCombatEngine.getEngnieState() == Constants.INGAME_PLAYING_STATE
                            && HudMenu.getInstance().isHelpOver()) {
                        if (getX() >= KungFuCombatEngine.getInstance().getHero().getX()) {
                            moveHero(
                                    -getAnimGroup().getAnim(34).getAnimationFrameX(
                                            getAnimGroup().getAnim(34).getAnimationCurrentCycle()),
                                    -getAnimGroup().getAnim(34).getAnimationFrameX(
                                            getAnimGroup().getAnim(34).getAnimationCurrentCycle()));
                        } else {
                            moveHero(
                                    getAnimGroup().getAnim(34).getAnimationFrameX(
                                            getAnimGroup().getAnim(34).getAnimationCurrentCycle()),
                                    getAnimGroup().getAnim(34).getAnimationFrameX(
                                            getAnimGroup().getAnim(34).getAnimationCurrentCycle()));
                        }

                    }
                } else {
                    // Same recoil handling for direction 0 with anim 35, where the offset is
                    // negated when this fighter's x is at or below the hero's.
                    if (!(getAnimGroup().getAnim(35)).isAnimationOver()) {
                        getAnimGroup().getAnim(35).render(g, getPaintX(), getPaintY(), 0, false, paintObject);
                    }
                    if (KungFuCombatEngine.getEngnieState() == Constants.INGAME_PLAYING_STATE
                            && HudMenu.getInstance().isHelpOver()) {
                        if (getX() <= KungFuCombatEngine.getInstance().getHero().getX()) {
                            moveHero(
                                    -getAnimGroup().getAnim(35).getAnimationFrameX(
                                            getAnimGroup().getAnim(35).getAnimationCurrentCycle()),
                                    -getAnimGroup().getAnim(35).getAnimationFrameX(
                                            getAnimGroup().getAnim(35).getAnimationCurrentCycle()));
                        } else {
                            moveHero(
                                    getAnimGroup().getAnim(35).getAnimationFrameX(
                                            getAnimGroup().getAnim(35).getAnimationCurrentCycle()),
                                    getAnimGroup().getAnim(35).getAnimationFrameX(
                                            getAnimGroup().getAnim(35).getAnimationCurrentCycle()));
                        }

                    }
                }

            }
        } else {
            // A dead fighter is drawn by onDeadFallPaint: the falling frame, then the lying anim
            // and the KO animation.
            onDeadFallPaint(g, paintObject);
        }
    }

    /**
     * Two phases: while the arc is initialised and has not landed, and the character's falling
     * index is above 0, the fighter follows the knockdown arc; once hasFall is true it waits for
     * anim 37 (direction 1) or 40 (direction 0) to end and then stands up in movement 6. If
     * neither holds, nothing changes this tick.
     */
    private void onFall() {
        if (!jumpwalker.hasFall() && jumpwalker.isInited() && GameIds.Get_PLAYER_FALLING_INDEX(getPlayerType()) > 0) {
            jumpwalker.update(getJumpSpeed());
            prevousX = getX();
            setX(jumpwalker.getX());
            setY(jumpwalker.getY());
            moveHero(0, (getX() - prevousX));

        } else {
            if (jumpwalker.hasFall()) {
                if (getDirection() == 1) {
                    if ((getAnimGroup().getAnim(37))
                            .isAnimationOver()) {

                        // Hurt, falling and air flags are all cleared and jumpwalker is marked
                        // uninitialised so the next jump or knockdown starts a fresh arc.
                        setHurted(false);
                        setFalling(false);
                        setInAir(false);
                        jumpwalker.setInited(false);
                        GameIds.reset(getPlayerType());
                        actionQueue.removeAllElements();
                        // onFallPaint plays 38 before 37, so the end of 37 marks the end of the
                        // sequence; both are rewound together with the current anim for the next
                        // knockdown.
                        getAnimGroup().getAnim(this.getAnimId()).reset();
                        getAnimGroup().getAnim(37)
                                .reset();
                        getAnimGroup().getAnim(38)
                                .reset();
                        onStand(6, false, false);
                    }
                } else {
                    if ((getAnimGroup().getAnim(40))
                            .isAnimationOver()) {
                        // Same recovery for direction 0, where onFallPaint plays 41 before 40.
                        setHurted(false);
                        setFalling(false);
                        setInAir(false);
                        jumpwalker.setInited(false);
                        GameIds.reset(getPlayerType());
                        actionQueue.removeAllElements();
                        getAnimGroup().getAnim(this.getAnimId()).reset();
                        getAnimGroup().getAnim(40)
                                .reset();
                        getAnimGroup().getAnim(41)
                                .reset();
                        onStand(6, false, false);
                    }
                }
            }
        }

    }

    /**
     * Follows the same arc as onFall, but after landing it calls playKnocOutSound on every tick
     * and, once the lying anim 38 or 41 and the shared Constants.ko animation have both ended,
     * flags the level as over and switches the engine to INGAME_GAME_OVER. Waiting on both means
     * the KO animation drawn by onDeadFallPaint always plays to its end first.
     */
    private void onDeadFall() {
        if (!jumpwalker.hasFall() && jumpwalker.isInited() && GameIds.Get_PLAYER_FALLING_INDEX(getPlayerType()) > 0) {
            jumpwalker.update(getJumpSpeed());
            prevousX = getX();
            setX(jumpwalker.getX());
            setY(jumpwalker.getY());
            moveHero(0, (getX() - prevousX));

        } else {
            if (jumpwalker.hasFall()) {
                if (getDirection() == 1) {
                    playKnocOutSound();
                    if ((getAnimGroup().getAnim(38))
                            .isAnimationOver() && Constants.ko.isAnimOver()) {
                        LevelCreator.getInstance().setGameOver(true);
                        KungFuCombatEngine.setEngnieState(Constants.INGAME_GAME_OVER);
                    }
                } else {
                    playKnocOutSound();
                    if ((getAnimGroup().getAnim(41))
                            .isAnimationOver() && Constants.ko.isAnimOver()) {
                        LevelCreator.getInstance().setGameOver(true);
                        KungFuCombatEngine.setEngnieState(Constants.INGAME_GAME_OVER);
                    }
                }
            }

        }
    }

    /**
     * Before landing a single falling frame chosen by GameIds is drawn; after landing anim 38 (41
     * for direction 0) plays, then 37 (40), each drawn only while not over, so nothing is drawn
     * once both have ended.
     */
    private void onFallPaint(Canvas g, Paint paintObject) {
        if (!jumpwalker.hasFall()) {
            getPlayerGTantra().DrawFrame(
                    g,
                    GameIds.Get_PLAYER_FALLING_DOWN_FRAMES(getPlayerType(), getPlayerId(), getDirection()),
                    getPaintX(), getPaintY(), 0, paintObject);
        } else {
            if (getDirection() == 1) {
                if (!(getAnimGroup().getAnim(38))
                        .isAnimationOver()) {
                    getAnimGroup().getAnim(38)
                            .render(g, getPaintX(), getPaintY(), 0, false, paintObject);
                } else if (!(getAnimGroup().getAnim(
                        37)).isAnimationOver()) {
                    getAnimGroup().getAnim(37)
                            .render(g, getPaintX(), getPaintY(), 0, false, paintObject);

                }
            } else {
                if (!(getAnimGroup().getAnim(41))
                        .isAnimationOver()) {
                    getAnimGroup().getAnim(41)
                            .render(g, getPaintX(), getPaintY(), 0, false, paintObject);
                } else if (!(getAnimGroup()
                        .getAnim(40))
                        .isAnimationOver()) {
                    getAnimGroup().getAnim(40)
                            .render(g, getPaintX(), getPaintY(), 0, false, paintObject);

                }

            }
        }
    }

    /**
     * After landing the lying anim 38 or 41 is rendered every frame, even when over, and once it
     * has ended the KO animation is drawn at screen centre with the normal paint until it too
     * ends; onDeadFall waits on both before ending the game.
     */
    private void onDeadFallPaint(Canvas g, Paint paintObject) {
        if (!jumpwalker.hasFall()) {
            getPlayerGTantra().DrawFrame(
                    g,
                    GameIds.Get_PLAYER_FALLING_DOWN_FRAMES(getPlayerType(), getPlayerId(), getDirection()),
                    getPaintX(), getPaintY(), 0, paintObject);
        } else {
            if (getDirection() == 1) {
                (getAnimGroup().getAnim(38)).render(
                        g, getPaintX(), getPaintY(), 0, false, paintObject);

                if ((getAnimGroup().getAnim(38))
                        .isAnimationOver() && !Constants.ko.isAnimOver()) {

                    Constants.ko.render(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1,
                            Constants.goAnimgroup, Tint.getInstance().getNormalPaint(), false);

                }

            } else {

                (getAnimGroup().getAnim(41)).render(
                        g, getPaintX(), getPaintY(), 0, false, paintObject);
                if ((getAnimGroup().getAnim(41))
                        .isAnimationOver() && !Constants.ko.isAnimOver()) {

                    Constants.ko.render(g, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1,
                            Constants.goAnimgroup, Tint.getInstance().getNormalPaint(), false);

                }

            }
        }
    }

    /**
     * Turns the fighter to face the hero, at most every other tick: a turn sets the
     * direction-changed flag, and the next call only clears it. No turn happens in the air,
     * outside movements 6, 0, 1 and 2, or while anything is queued. Example: direction 0 with x
     * 100 and the hero at 150 switches to direction 1.
     */
    private void changeDirection() {
        if (!this.isDirectionchanged()) {
            if (isInAir()
                    || ((getMovementId() != 6) && (getMovementId() != 0)
                            && (getMovementId() != 1) && (getMovementId() != 2))
                    || (!actionQueue.isEmpty())) {
                return;
            }
            if (getDirection() == 0) {
                if (getX() <= KungFuCombatEngine.getInstance().getHero().getX()) {
                    setDirection(1);
                    setDirectionchanged(true);

                    // Re-entering the state picks the anim for the new direction: movement 6 goes
                    // back through onStand, while a walking or running fighter is put into
                    // onSlowBackward with moveType 1.
                    if (getMovementId() == 6)
                        onStand(6, false, false);
                    else
                        onSlowBackward(1, false, false);

                }
            } else if (getDirection() == 1) {
                // Direction 1 turns back to 0 once this fighter's x reaches or passes the hero's
                // x.
                if (getX() >= KungFuCombatEngine.getInstance().getHero().getX()) {
                    setDirection(0);
                    setDirectionchanged(true);
                    if (getMovementId() == 6)
                        onStand(6, false, false);
                    else
                        onSlowBackward(1, false, false);
                }
            }
        } else
            setDirectionchanged(false);

    }

    /**
     * Applies per-movement motion and calls the reset method that ends the move when its animation
     * is over. Walking and running only move while no attack is active, so a punch thrown mid-walk
     * stops travel. Direction 0 moves toward lower x: e.g. speedSlow 3 takes x from 100 to 97 in
     * movement 0.
     */
    private void changeXY() {
        switch (getMovementId()) {
            case 0: {
                resetStandAttack();
                // move in direction
                if (getGenericAttackId() == -1) {
                    if (getDirection() == 0) {
                        moveHero(-speedSlow, -speedSlow);
                    } else {
                        moveHero(speedSlow, speedSlow);
                    }
                }
            }
            break;

            // Movement 1 travels opposite to the facing, through moveBackWard.
            case 1: {
                resetStandAttack();
                // move in direction
                if (getGenericAttackId() == -1) {
                    moveBackWard();
                }
            }
            break;

            // Movement 2 uses the same direction rule as movement 0 with the run speed.
            case 2: {
                resetStandAttack();
                // move in direction
                if (getGenericAttackId() == -1) {
                    if (getDirection() == 0) {
                        moveHero(-speedFast, -speedFast);
                    } else {
                        moveHero(speedFast, speedFast);
                    }
                }
            }
            break;
            case 6: {
                resetStandAttack();
            }
            break;
            case 5: {
                resetSitAttack();
            }
            break;
            // All three jump movements share resetJumpAttack, which also drives take-off and
            // landing.
            case 3:
            case 9:
            case 10: {
                resetJumpAttack();
            }
            break;
            // Escape right moves toward higher x at speedEsacpe only while anim 10 or 11 is
            // current; its third anim, 12, plays in place.
            case 7: {
                resetEscapeRightAttack();
                // move in direction
                if (getGenericAttackId() == -1) {
                    if ((getAnimId() == 10)
                            || (getAnimId() == 11)) {
                        moveHero(speedEsacpe, speedEsacpe);
                    }
                }
            }
            // falls through into the escape-left handling
            case 8:
                // Escape left moves toward lower x at speedEsacpe only while anim 13 or 14 is
                // current; anim 15 plays in place.
                resetEscapeLeftAttack();
                // move in direction
                if (getGenericAttackId() == -1) {
                    if ((getAnimId() == 13)
                            || (getAnimId() == 14)) {
                        moveHero(-speedEsacpe, -speedEsacpe);
                    }
                }
                break;

            // Movement 4 is ended, and its projectile spawned, by resetPowerUpAttack.
            case 4: {
                resetPowerUpAttack();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Moves opposite the facing: direction 0 adds speedSlow to x and direction 1 subtracts it.
     */
    private void moveBackWard() {
        if (getDirection() == 0) {
            moveHero(speedSlow, speedSlow);
        } else {
            moveHero(-speedSlow, -speedSlow);
        }

    }

    /**
     * Same rule as moveBackWard with a distance chosen by the caller; e.g. speed 5 in direction 1
     * takes x from 200 to 195.
     */
    public void pushBackWard(int speed) {
        if (getDirection() == 0) {
            moveHero(speed, speed);
        } else {
            moveHero(-speed, -speed);
        }

    }

    /**
     * Runs each tick of movement 4 and acts only for attack 6. A projectile is spawned once: only
     * while the queue is non-empty, addEffectAllowed is set, and the current frame index equals
     * ADD_POWER_UP_AT_FRAME_INDEX for this character; clearing addEffectAllowed afterwards stops
     * repeats. When the anim ends, the attack, effects and queue are reset and the fighter stands
     * with anim 7 for direction 0 or 6 otherwise.
     */
    private void resetPowerUpAttack() {
        if (getGenericAttackId() == 6) {
            if (getDirection() == 0) {
                if (!(actionQueue.isEmpty()) && addEffectAllowed
                        && GameIds.ADD_POWER_UP_AT_FRAME_INDEX[getPlayerIndex()] == getAnimGroup().getAnim(getAnimId())
                        .getCurrentFrameIndex()) {

                    // Player id 1 uses the three-position constructor with 5 as its last argument;
                    // id 4 uses the getPlayerEffect() form without an id; all others pass their
                    // id. Spawn points are the paint position plus the left-side offsets used for
                    // direction 0.
                    if (getPlayerId() == 1) {
                        powerVector.add(new Power(Ishero(), (getPaintX() + getPowerLeftX()), (getPaintY()
                                + getPowerLeftY()), (getPaintX() + getPowerLeft2X()), (getPaintY() + getPowerLeft2Y()),
                                (getPaintX() + getPowerLeft3X()), (getPaintY() + getPowerLeft3Y()), getDirection(),
                                getPowerSpeed(), getPowerWidth(), getPlayerEffect(getPlayerId()), getPlayerId(), 5));
                    } else {
                        if (getPlayerId() == 4) {
                            powerVector.add(new Power(Ishero(), (getPaintX() + getPowerLeftX()),
                                    (getPaintY() + getPowerLeftY()), getDirection(), getPowerSpeed(), getPowerWidth(),
                                    getPlayerEffect(), getPlayerId(), getPowerWidth(), getPowerHeight()));
                        } else {
                            powerVector.add(new Power(Ishero(), (getPaintX() + getPowerLeftX()),
                                    (getPaintY() + getPowerLeftY()), getDirection(), getPowerSpeed(), getPowerWidth(),
                                    getPlayerEffect(getPlayerId()), getPlayerId(), getPowerWidth(), getPowerHeight()));
                        }
                    }
                    // Clearing powerActive here ends the window, opened by onSpecialAttack, during
                    // which isAttackedByHero ignores hits that are not power attacks.
                    powerActive = false;
                    addEffectAllowed = false;
                }

                if ((getAnimGroup().getAnim(getAnimId())).isAnimationOver()) {
                    reSetAttack();
                    if (getPowerLeftEffect() != null)
                        getPowerLeftEffect().reset();
                    if (getPowerLeftEffect2() != null)
                        getPowerLeftEffect2().reset();

                    actionQueue.removeAllElements();
                    getAnimGroup().getAnim((getAnimId())).reset();
                    setAnimId(7);
                    setMovementId(6);
                    setGenericAttackId(-1);

                }
            } else {

                // Mirror of the direction 0 branch using the right-side offsets, ending on anim 6.
                if (!(actionQueue.isEmpty()) && addEffectAllowed
                        && GameIds.ADD_POWER_UP_AT_FRAME_INDEX[getPlayerIndex()] == getAnimGroup().getAnim(getAnimId())
                        .getCurrentFrameIndex()) {

                    if (getPlayerId() == 1) {
                        powerVector.add(new Power(Ishero(), (getPaintX() + getPowerRightX()), (getPaintY()
                                + getPowerRightY()), (getPaintX() + getPowerRight2X()), (getPaintY() + getPowerRight2Y()),
                                (getPaintX() + getPowerRight3X()), (getPaintY() + getPowerRight3Y()), getDirection(),
                                getPowerSpeed(), getPowerWidth(), getPlayerEffect(getPlayerId()), getPlayerId(), 5));
                    } else {
                        if (getPlayerId() == 4) {
                            powerVector.add(new Power(Ishero(), (getPaintX() + getPowerRightX()),
                                    (getPaintY() + getPowerRightY()), getDirection(), getPowerSpeed(), getPowerWidth(),
                                    getPlayerEffect(), getPlayerId(), getPowerWidth(), getPowerHeight()));
                        } else {
                            powerVector.add(new Power(Ishero(), (getPaintX() + getPowerRightX()),
                                    (getPaintY() + getPowerRightY()), getDirection(), getPowerSpeed(), getPowerWidth(),
                                    getPlayerEffect(getPlayerId()), getPlayerId(), getPowerWidth(), getPowerHeight()));
                        }
                    }

                    powerActive = false;
                    addEffectAllowed = false;

                }

                if ((getAnimGroup().getAnim(getAnimId())).isAnimationOver()) {
                    reSetAttack();
                    if (getPowerRightEffect() != null)
                        getPowerRightEffect().reset();
                    if (getPowerRightEffect2() != null)
                        getPowerRightEffect2().reset();

                    actionQueue.removeAllElements();
                    getAnimGroup().getAnim((getAnimId())).reset();
                    setAnimId(6);
                    setMovementId(6);
                    setGenericAttackId(-1);
                }

            }
        }
    }

    /**
     * Ends a stand punch (attack 0) or kick (attack 1) once its anim is over: the attack is reset,
     * the queue emptied, the anim rewound, and the fighter returned to movement 6 with anim 7 for
     * direction 0 or 6 otherwise, the same anims onStand picks. With no attack active it calls
     * reSetAttack on every tick.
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
                if (getAnimGroup().getAnim(getAnimId()).isAnimationOver()) {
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
     * Chains the three escape anims by their own over state: when 10 ends it is rewound and 11
     * becomes current, when 11 ends 12 follows, and when 12 ends the fighter stands in movement 6
     * and JoyStick is set to 6. The else-if order allows one step per tick.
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
            if (getDirection() == 0)
                setAnimId(7);
            else
                setAnimId(6);

            // Emptying the queue here is what lets checkEscapeRightState and the other checks
            // accept the next command.
            actionQueue.removeAllElements();
            setMovementId(6);
            JoyStick.setID(6);
            setGenericAttackId(-1);
        }
    }

    /**
     * Same three-step chain as the right escape, using anims 13, 14 and 15.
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
            if (getDirection() == 0)
                setAnimId(7);
            else
                setAnimId(6);

            actionQueue.removeAllElements();
            setMovementId(6);
            JoyStick.setID(6);
            setGenericAttackId(-1);
        }
    }

    /**
     * With no attack, an ended sit anim returns the fighter to movement 6 without touching the
     * queue or reSetAttack. A sit punch (attack 2) waits on anim 26 or 23 and a sit kick (attack
     * 3) on 29 or 28, the ids onSit starts for each direction.
     */
    private void resetSitAttack() {
        if (getGenericAttackId() == -1) {
            if (getDirection() == 0) {
                if (getAnimGroup().getAnim(getAnimId()).isAnimationOver()) {
                    getAnimGroup().getAnim(getAnimId()).reset();
                    setAnimId(7);
                    setMovementId(6);
                }

            } else {
                if (getAnimGroup().getAnim(getAnimId()).isAnimationOver()) {
                    getAnimGroup().getAnim(getAnimId()).reset();
                    setAnimId(6);
                    setMovementId(6);
                }
            }
        } else if (getGenericAttackId() == 2) {
            if (getDirection() == 0) {
                if (getAnimGroup().getAnim(26).isAnimationOver()) {
                    reSetAttack();
                    actionQueue.removeAllElements();
                    getAnimGroup().getAnim(26).reset();
                    setAnimId(7);
                    setMovementId(6);
                    setGenericAttackId(-1);
                }
            } else {
                if (getAnimGroup().getAnim(23).isAnimationOver()) {
                    reSetAttack();
                    actionQueue.removeAllElements();
                    getAnimGroup().getAnim(23).reset();
                    setAnimId(6);
                    setMovementId(6);
                    setGenericAttackId(-1);
                }
            }
        } else if (getGenericAttackId() == 3) {
            if (getDirection() == 0) {
                if (getAnimGroup().getAnim(29).isAnimationOver()) {
                    reSetAttack();
                    actionQueue.removeAllElements();
                    getAnimGroup().getAnim(29).reset();
                    setAnimId(7);
                    setMovementId(6);
                    setGenericAttackId(-1);
                }
            } else {
                if (getAnimGroup().getAnim(28).isAnimationOver()) {
                    reSetAttack();
                    actionQueue.removeAllElements();
                    getAnimGroup().getAnim(28).reset();
                    setAnimId(6);
                    setMovementId(6);
                    setGenericAttackId(-1);
                }
            }
        }
    }

    /**
     * Drives the whole jump for movements 3, 9 and 10. With no attack: when the take-off anim (18
     * for direction 0, 16 otherwise) ends, jumpwalker is initialised; on landing the landing anim
     * (19 or 17) starts at the arc's final point; when that ends the fighter stands and a punch or
     * kick still queued is tried as a stand attack. A punch or kick queued while airborne switches
     * to jump attack 4 or 5 with its own anim.
     */
    private void resetJumpAttack() {
        if ((getGenericAttackId() == 4) || (getGenericAttackId() == 5)) {
            if (getDirection() == 0) {
                // Jump attack, direction 0: on landing x and y snap to the arc's final point and
                // landing anim 19 starts; marking jumpwalker uninitialised keeps this from running
                // again.
                if ((jumpwalker.isInited()) && (getAnimId() != 19)
                        && jumpwalker.hasFall()) {
                    setX(jumpwalker.getFinalX());
                    setY(jumpwalker.getFinalY());
                    setInAir(false);
                    jumpwalker.setInited(false);
                    setAnimId(19);
                } else {
                    if ((jumpwalker.isInited() == false)
                            && (getAnimGroup().getAnim(19))
                            .isAnimationOver()) {
                        // The attack id is still 4 or 5 when read below, so the matching
                        // jump-attack anim, 5 for a punch or 21 for a kick, is rewound before the
                        // id is cleared.
                        reSetAttack();
                        actionQueue.removeAllElements();
                        getAnimGroup().getAnim(19).reset();
                        setAnimId(7);
                        setMovementId(6);
                        JoyStick.setID(6);
                        if (getGenericAttackId() == 4) {
                            getAnimGroup().getAnim(5).reset();
                        } else if (getGenericAttackId() == 5) {
                            getAnimGroup().getAnim(21).reset();
                        }
                        setGenericAttackId(-1);
                        GameIds.reset(getPlayerType());
                    }
                }
            } else {
                if ((jumpwalker.isInited()) && (getAnimId() != 17)
                        && jumpwalker.hasFall()) {
                    setX(jumpwalker.getFinalX());
                    setY(jumpwalker.getFinalY());
                    setInAir(false);
                    jumpwalker.setInited(false);
                    setAnimId(17);
                } else {
                    if ((jumpwalker.isInited() == false)
                            && (getAnimGroup().getAnim(17)).isAnimationOver()) {
                        reSetAttack();
                        actionQueue.removeAllElements();
                        getAnimGroup().getAnim(17).reset();
                        setAnimId(6);
                        setMovementId(6);
                        JoyStick.setID(6);
                        if (getGenericAttackId() == 4) {
                            getAnimGroup().getAnim(4).reset();
                        } else if (getGenericAttackId() == 5) {
                            getAnimGroup().getAnim(20).reset();
                        }
                        setGenericAttackId(-1);
                        GameIds.reset(getPlayerType());
                    }
                }
            }
        } else if (getGenericAttackId() == -1) {
            if (getDirection() == 0) {
                // Take-off anim 18 is over: it is rewound and, unless an arc is already running,
                // the fighter goes airborne and the arc is set up.
                if (getAnimGroup().getAnim(18).isAnimationOver()) {
                    getAnimGroup().getAnim(18).reset();
                    if (jumpwalker.isInited() == false) {
                        setInAir(true);

                        // Target x of the arc: movement 9 goes getForward() toward lower x,
                        // movement 10 goes getBackWard() toward higher x, and movement 3 lands
                        // where it started; e.g. x 300 with forward 80 in movement 9 lands at 220.
                        if (getMovementId() == 9)
                            jumpwalker.init(getX(), getY(), (getX() - getForward()), getY(), getJumpHeight(), 0);
                        else if (getMovementId() == 10)
                            jumpwalker.init(getX(), getY(), (getX() + getBackWard()), getY(), getJumpHeight(), 0);
                        else
                            jumpwalker.init(getX(), getY(), getX(), getY(), getJumpHeight(), 0);
                    }
                } else if (jumpwalker.isInited() && (getAnimId() != 19)
                        && jumpwalker.hasFall()) {
                    // The arc has landed with no jump attack: x and y snap to its final point,
                    // landing anim 19 starts, and marking jumpwalker uninitialised makes this
                    // branch run once.
                    setX(jumpwalker.getFinalX());
                    setY(jumpwalker.getFinalY());
                    setInAir(false);
                    jumpwalker.setInited(false);
                    setAnimId(19);
                } else if ((jumpwalker.isInited() == false)
                        && (getAnimGroup().getAnim(19)).isAnimationOver()) {
                    // When the landing anim ends the fighter is back in movement 6, with JoyStick
                    // reset to 6 and no attack.
                    getAnimGroup().getAnim(19).reset();
                    setAnimId(7);
                    setMovementId(6);
                    JoyStick.setID(6);
                    setGenericAttackId(-1);
                    GameIds.reset(getPlayerType());

                    // a punch or kick queued during the jump is played on landing
                    if (actionQueue.size() >= 2) {
                        // The queue holds the 7 from onJump plus at most one 4 or 5, so size 2
                        // means an attack is still pending; it can only remain here if the mid-air
                        // isGoingToHit test below never passed. The last element picks punch or
                        // kick.
                        if ((actionQueue.lastElement() == 4)) {
                            // Punch: at or above maxPunchCount, anim 43 is tried before 9 and the
                            // count restarts at 0; below it only anim 9 is tried and the count
                            // rises by one. If no test passes, nothing starts and the fighter
                            // stays standing.
                            if (punchCount >= maxPunchCount) {
                                if (isGoingToHit(0, 43, KungFuCombatEngine.getInstance().getHero()
                                        .getBodyCollisionRect())) {
                                    setGenericAttackId(0);
                                    getAnimGroup().getAnim(43).reset();
                                    setAnimId(43);
                                    punchCount = 0;
                                } else if (isGoingToHit(0, 9, KungFuCombatEngine.getInstance().getHero()
                                        .getBodyCollisionRect())) {
                                    setGenericAttackId(0);
                                    getAnimGroup().getAnim(9).reset();
                                    setAnimId(9);
                                    punchCount = 0;
                                }
                            } else {
                                if (isGoingToHit(0, 9, KungFuCombatEngine.getInstance().getHero()
                                        .getBodyCollisionRect())) {
                                    setGenericAttackId(0);
                                    getAnimGroup().getAnim(9).reset();
                                    setAnimId(9);
                                    punchCount++;
                                }
                            }
                        } else if ((actionQueue.lastElement() == 5)) {
                            // Kick: anim 45 is tried before 3, the reverse of the order standKick
                            // uses.
                            if (isGoingToHit(1, 45, KungFuCombatEngine.getInstance().getHero().getBodyCollisionRect())) {
                                setGenericAttackId(1);
                                getAnimGroup().getAnim(45).reset();
                                setAnimId(45);
                            } else if (isGoingToHit(1, 3, KungFuCombatEngine.getInstance().getHero()
                                    .getBodyCollisionRect())) {
                                setGenericAttackId(1);
                                getAnimGroup().getAnim(3).reset();
                                setAnimId(3);
                            }
                        }

                        // The queue is emptied whatever happened so the pending attack is not
                        // tried again.
                        actionQueue.removeAllElements();
                    } else {
                        actionQueue.removeAllElements();
                    }
                } else if (jumpwalker.isInited() && (!actionQueue.isEmpty())) {
                    // Airborne with an attack queued: a punch (4) or kick (5) becomes the jump
                    // attack with anim 5 or 21 once isGoingToHit passes. While the test fails it
                    // is retried every tick, and once it starts updatePlayer pauses the arc until
                    // that anim ends.
                    if ((actionQueue.lastElement() == 4)) {
                        if (isGoingToHit(4, KungFuCombatEngine.getInstance().getHero().getBodyCollisionRect())) {
                            setGenericAttackId(actionQueue.lastElement());
                            getAnimGroup().getAnim(5).reset();
                            setAnimId(5);
                        }
                    } else if ((actionQueue.lastElement() == 5)) {
                        if (isGoingToHit(5, KungFuCombatEngine.getInstance().getHero().getBodyCollisionRect())) {
                            setGenericAttackId(actionQueue.lastElement());
                            getAnimGroup().getAnim(21).reset();
                            setAnimId(21);
                        }
                    }
                }
            } else {

                // Direction 1 mirrors the above with take-off 16, landing 17, stand punch anims 42
                // and 8, stand kick anims 44 and 2, jump-attack anims 4 and 20, and forward jumps
                // toward higher x.
                if (getAnimGroup().getAnim(16).isAnimationOver()) {
                    getAnimGroup().getAnim(16).reset();
                    if (jumpwalker.isInited() == false) {
                        setInAir(true);
                        // Forward here is toward higher x; e.g. x 300 with forward 80 in movement
                        // 9 lands at 380.
                        if (getMovementId() == 9)
                            jumpwalker.init(getX(), getY(), (getX() + getForward()), getY(), getJumpHeight(), 0);

                        else if (getMovementId() == 10)
                            jumpwalker.init(getX(), getY(), (getX() - getBackWard()), getY(), getJumpHeight(), 0);
                        else
                            jumpwalker.init(getX(), getY(), getX(), getY(), getJumpHeight(), 0);
                    }
                } else if (jumpwalker.isInited() && (getAnimId() != 17)
                        && jumpwalker.hasFall()) {
                    setX(jumpwalker.getFinalX());
                    setY(jumpwalker.getFinalY());
                    setInAir(false);
                    jumpwalker.setInited(false);
                    setAnimId(17);
                } else if ((jumpwalker.isInited() == false)
                        && (getAnimGroup().getAnim(17)).isAnimationOver()) {
                    getAnimGroup().getAnim(17).reset();
                    setAnimId(6);
                    setMovementId(6);
                    JoyStick.setID(6);
                    setGenericAttackId(-1);
                    GameIds.reset(getPlayerType());

                    // a punch or kick queued during the jump is played on landing
                    if (actionQueue.size() >= 2) {
                        if ((actionQueue.lastElement() == 4)) {

                            if (punchCount >= maxPunchCount) {
                                if (isGoingToHit(0, 42, KungFuCombatEngine.getInstance().getHero()
                                        .getBodyCollisionRect())) {
                                    setGenericAttackId(0);
                                    getAnimGroup().getAnim(42).reset();
                                    setAnimId(42);
                                    punchCount = 0;
                                } else if (isGoingToHit(0, 8, KungFuCombatEngine.getInstance().getHero()
                                        .getBodyCollisionRect())) {
                                    setGenericAttackId(0);
                                    getAnimGroup().getAnim(8).reset();
                                    setAnimId(8);
                                    punchCount = 0;
                                }
                            } else {
                                if (isGoingToHit(0, 8, KungFuCombatEngine.getInstance().getHero()
                                        .getBodyCollisionRect())) {
                                    setGenericAttackId(0);
                                    getAnimGroup().getAnim(8).reset();
                                    setAnimId(8);
                                    punchCount++;
                                }
                            }
                        } else if ((actionQueue.lastElement() == 5)) {
                            if (isGoingToHit(1, 44, KungFuCombatEngine.getInstance().getHero().getBodyCollisionRect())) {
                                setGenericAttackId(1);
                                getAnimGroup().getAnim(44).reset();
                                setAnimId(44);
                            } else if (isGoingToHit(1, 2, KungFuCombatEngine.getInstance().getHero()
                                    .getBodyCollisionRect())) {
                                setGenericAttackId(1);
                                getAnimGroup().getAnim(2).reset();
                                setAnimId(2);
                            }
                        }

                        actionQueue.removeAllElements();
                    } else {
                        actionQueue.removeAllElements();
                    }
                } else if (jumpwalker.isInited() && (!actionQueue.isEmpty())) {
                    if ((actionQueue.lastElement() == 4)) {
                        if (isGoingToHit(4, KungFuCombatEngine.getInstance().getHero().getBodyCollisionRect())) {
                            setGenericAttackId(actionQueue.lastElement());
                            getAnimGroup().getAnim(4).reset();
                            setAnimId(4);
                        }
                    } else if ((actionQueue.lastElement() == 5)) {
                        if (isGoingToHit(5, KungFuCombatEngine.getInstance().getHero().getBodyCollisionRect())) {
                            setGenericAttackId(actionQueue.lastElement());
                            getAnimGroup().getAnim(20).reset();
                            setAnimId(20);
                        }
                    }

                }
            }
        }

    }

    /**
     * Command entry: character 5 accepts none while any of its projectiles exist, and all others
     * must pass isStateCompleted, which refuses a new move until the current one has finished.
     * Accepted commands are dispatched by moveType to the matching handler.
     */
    protected void onPlayerPointerPressed(int moveType, boolean ispunch, boolean isKick) {
        if (getPlayerId() != 5 || powerVector.isEmpty()) {
            if (isStateCompleted(moveType, ispunch, isKick)) {
                switch (moveType) {
                    case 6: {
                        onStand(moveType, ispunch, isKick);
                    }
                    break;
                    case 1: {
                        onSlowBackward(moveType, ispunch, isKick);
                    }
                    break;
                    case 0: {
                        onSlowForward(moveType, ispunch, isKick);

                    }
                    break;
                    case 2: {
                        onRun(moveType, ispunch, isKick);

                    }
                    break;
                    case 5: {
                        onSit(moveType, ispunch, isKick);

                    }
                    break;
                    case 4: {
                        onSpecialAttack(moveType);
                    }
                    break;
                    case 3:
                    case 9:
                    case 10: {
                        onJump(moveType, ispunch, isKick);
                    }
                    break;
                    case 7: {
                        onEscapeRight(moveType, ispunch, isKick);
                    }
                    break;
                    case 8: {
                        onEscapeLeft(moveType, ispunch, isKick);
                    }
                    break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Starts the power move: the queued entry is what resetPowerUpAttack waits for before
     * spawning, anim 47 (direction 0) or 46 starts with its effects rewound, and addEffectAllowed
     * and powerActive arm a single projectile and make isAttackedByHero accept only power attacks.
     */
    private void onSpecialAttack(int moveType) {

        this.setMovementId(moveType);

        actionQueue.add(moveType);

        if (getDirection() == 0) {
            SetCurrentAnimId(getAnimId(), 47);
            if (getPowerLeftEffect() != null)
                getPowerLeftEffect().reset();
            if (getPowerLeftEffect2() != null)
                getPowerLeftEffect2().reset();
        } else if (getDirection() == 1) {
            SetCurrentAnimId(getAnimId(), 46);
            if (getPowerRightEffect() != null)
                getPowerRightEffect().reset();
            if (getPowerRightEffect2() != null)
                getPowerRightEffect2().reset();
        }

        setGenericAttackId(6);

        addEffectAllowed = true;
        powerActive = true;
    }

    private void onEscapeLeft(int moveType, boolean ispunch, boolean isKick) {
        // Queuing 8 keeps other commands out until resetEscapeLeftAttack empties the queue after
        // anim 15.
        actionQueue.add(8);
        SetCurrentAnimId(getAnimId(), 13);
        this.setMovementId(moveType);
        setGenericAttackId(-1);
    }

    private void onEscapeRight(int moveType, boolean ispunch, boolean isKick) {
        // Queuing 7 keeps other commands out until resetEscapeRightAttack empties the queue after
        // anim 12.
        actionQueue.add(7);
        SetCurrentAnimId(getAnimId(), 10);
        this.setMovementId(moveType);
        setGenericAttackId(-1);
    }

    /**
     * A punch or kick from sitting starts the sit-attack anim (26 or 23, 29 or 28 by direction)
     * with attack id 2 or 3. A plain sit picks 25 or 22 when arriving from another movement and 27
     * or 24 when already sitting, which is why the movement id is read before moveType is stored.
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
            this.setMovementId(moveType);
            setGenericAttackId(2);
        } else if (isKick) {
            if (getDirection() == 0) {
                reSetAttack();
                SetCurrentAnimId(getAnimId(), 29);
            } else if (getDirection() == 1) {
                reSetAttack();
                SetCurrentAnimId(getAnimId(), 28);
            }
            this.setMovementId(moveType);
            setGenericAttackId(3);
        } else {
            if (getDirection() == 0) {
                if (getMovementId() != 5)
                    SetCurrentAnimId(getAnimId(), 25);
                else
                    SetCurrentAnimId(getAnimId(), 27);
            } else if (getDirection() == 1) {
                if (getMovementId() != 5)
                    SetCurrentAnimId(getAnimId(), 22);
                else
                    SetCurrentAnimId(getAnimId(), 24);
            }
            this.setMovementId(moveType);
            setGenericAttackId(-1);

        }

    }

    /**
     * A jump starts only with an empty queue, neither take-off anim current and no arc running; it
     * sets the take-off anim, queues 7 and plays the jump sound, and resetJumpAttack does the
     * rest. A punch or kick flag then queues 4 or 5, but only when the queue is empty or ends with
     * that 7, so at most one attack follows the 7.
     */
    private void onJump(int moveType, boolean ispunch, boolean iskick) {

        if (actionQueue.isEmpty() && getAnimId() != 18
                && getAnimId() != 16 && !jumpwalker.isInited()) {
            this.setMovementId(moveType);

            if (getDirection() == 0) {
                SetCurrentAnimId(getAnimId(), 18);
            } else if (getDirection() == 1) {
                SetCurrentAnimId(getAnimId(), 16);

            }

            // This 7 is the jump's marker; onJump's own punch and kick checks and
            // resetJumpAttack's size test depend on it.
            actionQueue.add(7);
            playJumpSound(getPlayerId());
            setGenericAttackId(-1);
        }
        if (ispunch) {
            if ((actionQueue.isEmpty()) || (actionQueue.lastElement() == 7)) {
                actionQueue.add(4);
            }
        } else if (iskick) {
            if ((actionQueue.isEmpty()) || (actionQueue.lastElement() == 7)) {
                actionQueue.add(5);
            }
        }

    }

    /**
     * The movement is stored first, then a punch or kick flag starts a stand attack; otherwise
     * anim 7 for direction 0 or 6 for direction 1 starts with no attack.
     */
    private void onStand(int moveType, boolean ispunch, boolean iskick) {
        this.setMovementId(moveType);
        if (ispunch) {
            standPunch();
        } else if (iskick) {
            standKick(false);
        } else {
            if (getDirection() == 0) {
                SetCurrentAnimId(getAnimId(), 7);
            }

            else if (getDirection() == 1) {
                SetCurrentAnimId(getAnimId(), 6);
            }
            setGenericAttackId(-1);
        }
    }

    /**
     * Running uses the same anims as walking forward, 1 for direction 0 and 0 for direction 1; the
     * run speed is applied by changeXY.
     */
    private void onRun(int moveType, boolean ispunch, boolean iskick) {
        this.setMovementId(moveType);
        if (ispunch) {
            standPunch();
        } else if (iskick) {
            standKick(true);
        } else {
            if (getDirection() == 0)
                SetCurrentAnimId(getAnimId(), 1);
            else if (getDirection() == 1)
                SetCurrentAnimId(getAnimId(), 0);
            setGenericAttackId(-1);
        }
    }

    private void onSlowForward(int moveType, boolean ispunch, boolean iskick) {
        this.setMovementId(moveType);
        if (ispunch) {
            standPunch();
        } else if (iskick) {
            standKick(true);
        } else {
            if (getDirection() == 0) {
                SetCurrentAnimId(getAnimId(), 1);
            }

            else if (getDirection() == 1)
                SetCurrentAnimId(getAnimId(), 0);
            setGenericAttackId(-1);
        }
    }

    /**
     * Without an attack, walking backward uses anim 31 for direction 0 and 30 for direction 1.
     */
    private void onSlowBackward(int moveType, boolean ispunch, boolean iskick) {
        this.setMovementId(moveType);
        if (ispunch) {
            standPunch();
        } else if (iskick) {
            standKick(false);

        } else {
            if (getDirection() == 0) {
                SetCurrentAnimId(getAnimId(), 31);
            }

            else if (getDirection() == 1)
                SetCurrentAnimId(getAnimId(), 30);
            setGenericAttackId(-1);
        }
    }

    /**
     * Picks between two punch pairs with a counter: below maxPunchCount it prefers 9 (8 for
     * direction 1) and falls back to 43 (42) when isGoingToHit fails, counting up; at the limit it
     * prefers 43 (42), falls back to 9 (8), and restarts the count. With maxPunchCount 2, the
     * first two punches use the ordinary order and the third the other order. The attack id is 0
     * either way.
     */
    private void standPunch() {
        if (punchCount >= maxPunchCount) {
            if (getDirection() == 0) {
                reSetAttack();
                if (isGoingToHit(0, 43, KungFuCombatEngine.getInstance().getHero().getBodyCollisionRect())) {
                    SetCurrentAnimId(getAnimId(), 43);
                } else {
                    SetCurrentAnimId(getAnimId(), 9);
                }
            } else if (getDirection() == 1) {
                reSetAttack();
                if (isGoingToHit(0, 42, KungFuCombatEngine.getInstance().getHero().getBodyCollisionRect())) {
                    SetCurrentAnimId(getAnimId(), 42);
                } else {
                    SetCurrentAnimId(getAnimId(), 8);
                }
            }
            punchCount = 0;
        } else {
            if (getDirection() == 0) {
                reSetAttack();
                if (isGoingToHit(0, 9, KungFuCombatEngine.getInstance().getHero().getBodyCollisionRect())) {
                    SetCurrentAnimId(getAnimId(), 9);
                } else {
                    SetCurrentAnimId(getAnimId(), 43);
                }
            } else if (getDirection() == 1) {
                reSetAttack();
                if (isGoingToHit(0, 8, KungFuCombatEngine.getInstance().getHero().getBodyCollisionRect())) {
                    SetCurrentAnimId(getAnimId(), 8);
                } else {
                    SetCurrentAnimId(getAnimId(), 42);
                }
            }
            punchCount++;
        }
        setGenericAttackId(0);
    }

    /**
     * Prefers anim 3 (2 for direction 1) and falls back to 45 (44) when isGoingToHit says 3 will
     * not connect; the kick starts either way with attack id 1.
     */
    private void standKick(boolean isMoveAhead) {
        if (getDirection() == 0) {
            reSetAttack();
            if (isGoingToHit(1, 3, KungFuCombatEngine.getInstance().getHero().getBodyCollisionRect())) {
                SetCurrentAnimId(getAnimId(), 3);
            } else {
                SetCurrentAnimId(getAnimId(), 45);
            }

        } else if (getDirection() == 1) {
            reSetAttack();
            if (isGoingToHit(1, 2, KungFuCombatEngine.getInstance().getHero().getBodyCollisionRect())) {
                SetCurrentAnimId(getAnimId(), 2);
            } else {
                SetCurrentAnimId(getAnimId(), 44);
            }

        }
        setGenericAttackId(1);

    }

    /**
     * Changes anim without restarting one that is still playing. Current -1 just sets and rewinds
     * the new anim; a different id rewinds the old anim, then sets and rewinds the new one; the
     * same id is rewound only when over and no longer rendering; otherwise it keeps playing.
     * Example: 7 to 7 mid-animation changes nothing.
     */
    private void SetCurrentAnimId(int currentAnimId, int newAnimId) {
        if (currentAnimId == -1) {
            setAnimId(newAnimId);
            getAnimGroup().getAnim(getAnimId()).reset();
            return;
        } else if (currentAnimId != newAnimId) {
            getAnimGroup().getAnim(getAnimId()).reset();
            setAnimId(newAnimId);
            getAnimGroup().getAnim(getAnimId()).reset();

        } else if ((currentAnimId == newAnimId) && getAnimGroup().getAnim(currentAnimId).isAnimationOver()
                && !getAnimGroup().getAnim(currentAnimId).isAnimRendering()) {
            setAnimId(newAnimId);
            getAnimGroup().getAnim(getAnimId()).reset();
        } else {
            return;
        }
    }

    /**
     * Refuses every command while airborne or while an arc is set up, then asks the check for the
     * current movement whether its move has finished. Movement ids outside 0 to 10 have no case
     * and are refused.
     */
    private boolean isStateCompleted(int moveType, boolean ispunch, boolean iskick) {
        boolean isValid = false;
        if (!isInAir() && !jumpwalker.isInited()) {
            switch (getMovementId()) {

                case 6:

                    isValid = checkStandState();
                    break;

                case 1:

                    isValid = checkStandState();
                    break;

                case 0:
                    isValid = checkStandState();
                    break;

                case 2:
                    isValid = checkStandState();
                    break;

                case 7:
                    isValid = checkEscapeRightState();
                    break;
                case 8: {
                    isValid = checkEscapeLeftState();
                }
                break;
                case 5:

                    isValid = checkSitState();
                    break;

                case 3:
                case 9:
                case 10: {
                    isValid = checkJumpState(moveType, ispunch, iskick);

                }
                break;
                case 4: {
                    isValid = checkPowerUpState();
                }
                break;
                default:
                    break;
            }
        }

        return isValid;

    }

    /**
     * Movement 4 accepts a new command only with an empty queue, attack 6 still set, and anim 47
     * (direction 0) or 46 over.
     */
    private boolean checkPowerUpState() {
        boolean isValid = false;

        if ((actionQueue.isEmpty()) && (getGenericAttackId() == 6)) {
            if (getDirection() == 0) {
                if ((getAnimGroup().getAnim(47)).isAnimationOver()) {
                    isValid = true;
                }
            } else {
                if ((getAnimGroup().getAnim(46)).isAnimationOver()) {
                    isValid = true;
                }
            }
        }
        return isValid;
    }

    /**
     * Finished only when the queue is empty, anims 10 and 11 are not rendering, and anim 12 is
     * over.
     */
    private boolean checkEscapeRightState() {
        if ((actionQueue.isEmpty()) && (!getAnimGroup().getAnim(10).isAnimRendering())
                && (!getAnimGroup().getAnim(11).isAnimRendering())
                && getAnimGroup().getAnim(12).isAnimationOver()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Finished only when the queue is empty, anims 13 and 14 are not rendering, and anim 15 is
     * over.
     */
    private boolean checkEscapeLeftState() {
        if ((actionQueue.isEmpty()) && (!getAnimGroup().getAnim(13).isAnimRendering())
                && (!getAnimGroup().getAnim(14).isAnimRendering())
                && getAnimGroup().getAnim(15).isAnimationOver()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * A jump command is accepted with an empty queue or one ending in 6; any other command is
     * refused while anything is queued. Otherwise the answer is whether no attack is active, e.g.
     * a jump command during take-off with queue [7] and attack -1 is accepted and lets onJump
     * queue a punch or kick.
     */
    private boolean checkJumpState(int moveType, boolean ispunch, boolean iskick) {
        if ((moveType == 9) || (moveType == 10) || moveType == 3) {
            if ((actionQueue.isEmpty()) || (actionQueue.lastElement() == 6)) {
                return true;
            }

        } else {

            if (!actionQueue.isEmpty()) {
                return false;
            }

        }
        return getGenericAttackId() == -1;

    }

    /**
     * With an empty queue, a sit punch is finished when anim 26 or 23 is over, a sit kick when 29
     * or 28 is over, and a plain sit always.
     */
    private boolean checkSitState() {
        boolean isValid = false;

        if (actionQueue.isEmpty()) {
            if (getGenericAttackId() == 2) {
                if (getDirection() == 0) {
                    if ((getAnimGroup().getAnim(26)).isAnimationOver()) {
                        isValid = true;
                    }
                } else {
                    if ((getAnimGroup().getAnim(23)).isAnimationOver()) {
                        isValid = true;
                    }
                }

            } else if (getGenericAttackId() == 3) {
                if (getDirection() == 0) {
                    if ((getAnimGroup().getAnim(29)).isAnimationOver()) {
                        isValid = true;
                    }
                } else {
                    if ((getAnimGroup().getAnim(28)).isAnimationOver()) {
                        isValid = true;
                    }
                }
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Used for movements 6, 0, 1 and 2. A punch counts as finished only when both punch anims for
     * the direction (9 and 43, or 8 and 42) are over, since standPunch may have started either;
     * kicks likewise check 3 and 45, or 2 and 44.
     */
    private boolean checkStandState() {

        boolean isValid = false;
        if (actionQueue.isEmpty()) {
            if (getGenericAttackId() == 0) {
                if (getDirection() == 0) {
                    if ((getAnimGroup().getAnim(9)).isAnimationOver()
                            && (getAnimGroup().getAnim(43)).isAnimationOver()) {
                        isValid = true;
                    }
                } else {
                    if ((getAnimGroup().getAnim(8)).isAnimationOver()
                            && (getAnimGroup().getAnim(42)).isAnimationOver()) {
                        isValid = true;
                    }
                }
            } else if (getGenericAttackId() == 1) {
                if (getDirection() == 0) {
                    if ((getAnimGroup().getAnim(3)).isAnimationOver()
                            && (getAnimGroup().getAnim(45)).isAnimationOver()) {
                        isValid = true;
                    }
                } else {
                    if ((getAnimGroup().getAnim(2)).isAnimationOver()
                            && (getAnimGroup().getAnim(44)).isAnimationOver()) {
                        isValid = true;
                    }
                }
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    public void moveHero(int herospeed, int bgspeed) {
        // x changes by herospeed alone; bgspeed does not enter the result.
        setX(getX() + herospeed);
    }

    /**
     * Tests this fighter's strike against the hero only while an attack is allowed and neither
     * fighter is hurt. The current frame must be an attacking frame for the attack id; its attack
     * rect then goes to the hero's isAttackedByEnemy, flagged as a power attack only for movement
     * 4 with attack 6. A hit counts in hitsDelivered and clears attackAllowed, so one swing lands
     * at most once.
     */
    public void checkCollision() {

        // if hurted then no collision check
        if ((isAttackAllowed())
                && !isHurted() && !KungFuCombatEngine.getInstance().getHero().isHurted()) {

            // check for attack frame
            currentFrameIndex = getAnimGroup().getAnim(getAnimId()).getCurrentFrame();
            if (isAttackingFrame(getGenericAttackId(), currentFrameIndex)) {
                attackRect = getCurrentAttackCollsionRect(currentFrameIndex);
                // check for collision with enemy
                if ((getMovementId() == 4)
                        && (getGenericAttackId() == 6)) {
                    if (KungFuCombatEngine.getInstance().getHero()
                            .isAttackedByEnemy(attackRect[0], attackRect[1], attackRect[2], attackRect[3],
                                    getDirection(), true)) {
                        hitsDelivered++;
                        setAttackAllowed(false);
                    }
                } else {
                    // check for collision with enemy
                    if (KungFuCombatEngine.getInstance().getHero()
                            .isAttackedByEnemy(attackRect[0], attackRect[1], attackRect[2], attackRect[3],
                                    getDirection(), false)) {
                        hitsDelivered++;
                        setAttackAllowed(false);
                    }
                }
            }
        }
    }

    /**
     * Tests the hero's box against the head, body and leg rects in that order and stops at the
     * first overlap, so a box touching both head and body is charged head damage. Power attacks
     * always use the hero's power damage instead. Any hit raises hurtCount, clears powerActive and
     * returns true.
     */
    public boolean isAttackedByHero(int heroX, int heroY, int heroW, int heroH, int heroDirection,
                                    boolean isPowerAttack) {
        // check head, body and leg in turn and apply the matching damage;
        // while the power is active only a power attack can hit
        if (!powerActive || isPowerAttack) {
            attackRect = getCurrentBodyPartCollsionRect(0);
            if (Util.isRectCollision(heroX, heroY, heroW, heroH, attackRect[0], attackRect[1], attackRect[2],
                    attackRect[3])) {
                hurtCount++;

                if (isPowerAttack) {
                    // For head hits the y and height passed on are the head rect's, while body and
                    // leg hits below pass the hero box's own y and height.
                    successfullyHitted(isPowerAttack, heroX, attackRect[1], heroW, attackRect[3], attackRect[0],
                            attackRect[2], heroDirection,
                            KungFuCombatEngine.getInstance().getHero().getDamageAtPower(), KungFuCombatEngine
                                    .getInstance().getHero().getGenericAttackId(),
                            KungFuCombatEngine.getInstance().getHero().getPlayerId(), KungFuCombatEngine.getInstance()
                                    .getHero().getPunchCount());
                } else {
                    successfullyHitted(isPowerAttack, heroX, attackRect[1], heroW, attackRect[3], attackRect[0],
                            attackRect[2], heroDirection, KungFuCombatEngine.getInstance().getHero().getDamageAtHead(),
                            KungFuCombatEngine.getInstance().getHero().getGenericAttackId(), KungFuCombatEngine
                                    .getInstance().getHero().getPlayerId(), KungFuCombatEngine.getInstance().getHero()
                                    .getPunchCount());

                }
                // Clearing powerActive after any hit ends the window in which only power attacks
                // count.
                powerActive = false;
                return true;
            }

            attackRect = getCurrentBodyPartCollsionRect(1);
            if (Util.isRectCollision(heroX, heroY, heroW, heroH, attackRect[0], attackRect[1], attackRect[2],
                    attackRect[3])) {
                hurtCount++;
                if (isPowerAttack) {
                    successfullyHitted(isPowerAttack, heroX, heroY, heroW, heroH, attackRect[0], attackRect[2],
                            heroDirection,
                            KungFuCombatEngine.getInstance().getHero().getDamageAtPower(), KungFuCombatEngine
                                    .getInstance().getHero().getGenericAttackId(),
                            KungFuCombatEngine.getInstance().getHero().getPlayerId(), KungFuCombatEngine.getInstance()
                                    .getHero().getPunchCount());
                } else {
                    successfullyHitted(isPowerAttack, heroX, heroY, heroW, heroH, attackRect[0], attackRect[2],
                            heroDirection, KungFuCombatEngine.getInstance().getHero().getDamageAtBody(),
                            KungFuCombatEngine.getInstance().getHero().getGenericAttackId(), KungFuCombatEngine
                                    .getInstance().getHero().getPlayerId(), KungFuCombatEngine.getInstance().getHero()
                                    .getPunchCount());

                }
                powerActive = false;
                return true;
            }

            attackRect = getCurrentBodyPartCollsionRect(2);
            if (Util.isRectCollision(heroX, heroY, heroW, heroH, attackRect[0], attackRect[1], attackRect[2],
                    attackRect[3])) {
                hurtCount++;

                if (isPowerAttack) {
                    successfullyHitted(isPowerAttack, heroX, heroY, heroW, heroH, attackRect[0], attackRect[2],
                            heroDirection,
                            KungFuCombatEngine.getInstance().getHero().getDamageAtPower(), KungFuCombatEngine
                                    .getInstance().getHero().getGenericAttackId(),
                            KungFuCombatEngine.getInstance().getHero().getPlayerId(), KungFuCombatEngine.getInstance()
                                    .getHero().getPunchCount());
                } else {
                    successfullyHitted(isPowerAttack, heroX, heroY, heroW, heroH, attackRect[0], attackRect[2],
                            heroDirection, KungFuCombatEngine.getInstance().getHero().getDamageAtLeg(),
                            KungFuCombatEngine.getInstance().getHero().getGenericAttackId(), KungFuCombatEngine
                                    .getInstance().getHero().getPlayerId(), KungFuCombatEngine.getInstance().getHero()
                                    .getPunchCount());

                }
                powerActive = false;
                return true;
            }
        }
        return false;

    }

    /**
     * Scales totalXp by the share of health left, then divides by 32 with >> 5; e.g. health 50 of
     * lifeSpan 100 with totalXp 640 gives 320 >> 5 = 10. setDefaultValue sets lifeSpan from
     * PLAYER_LIFE, and a value of 0 there would make this divide by zero.
     */
    public int getWinXP(int totalXp) {
        return (((getHealth() * totalXp) / (getLifeSpan())) >> 5);
    }

    /**
     * Draws every projectile in list order, including collided ones still held in powerVector.
     */
    public void paintPower(Canvas g, Paint paintObject) {

        for (int i = 0; i < powerVector.size(); i++) {
            powerVector.elementAt(i).paint(g,paintObject);
        }

    }

    public int getHurtCount() {
        return hurtCount;
    }

    public void setHurtCount(int hurtCount) {
        this.hurtCount = hurtCount;
    }
    /**
     * Raised by each hit isAttackedByHero accepts; only setHurtCount changes it otherwise, and
     * setDefaultValue leaves it as it is.
     */
    private int hurtCount;

    /**
     * Frame from getCurrentFrame read in checkCollision and passed to isAttackingFrame and
     * getCurrentAttackCollsionRect.
     */
    int currentFrameIndex = 0;
    /**
     * Walk, run and escape x steps added per changeXY call, scaled from GameIds by X_SCALE in
     * setDefaultValue.
     */
    private int speedSlow;
    private int speedFast;
    private int speedEsacpe;
    /**
     * Set by onSpecialAttack and cleared when the projectile spawns or when a hit lands in
     * isAttackedByHero; while true, only power attacks can hit this fighter.
     */
    private boolean powerActive = false;

}
