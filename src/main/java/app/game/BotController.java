/*
 * Works out where an automated player should point next and whether it may attack, keeping the
 * answer in shared static fields such as targetX, targetY, hasTarget, canAttack, active, moveMode
 * and targetMode. decideAction looks up the entry for the current id and branches on its kind and
 * kindOf. findSkillTarget, updateTarget, selectTargetAt and pickNextTarget overwrite the same
 * fields from particles, the nearest object, popups or characters. animate moves the target around
 * the cursor step by step, while useSkill and castAttackSkills draw a jump icon and an edge
 * pointer on a canvas. All state is static, so every caller reads and writes one shared set of
 * values.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;
import java.util.Vector;

public class BotController {
    /**
     * Screen x the bot aims at; decideAction, findSkillTarget, updateTarget, selectTargetAt,
     * animate and pickNextTarget all write it, and it keeps its old value when a branch sets
     * nothing.
     */
    public static int targetX;
    /**
     * Set true when the idle counter in animate reaches 50, and cleared when an active animation
     * cycle finishes.
     */
    public static boolean wrapped;
    public static int targetY;
    public static boolean hasTarget;
    public static boolean canAttack;
    /**
     * Either 0 or 1: decideAction and selectTargetAt set 0, findSkillTarget and pickNextTarget set
     * 1, and updateTarget sets 1 only when isMirrored is true.
     */
    public static int targetMode;
    public static boolean active;
    /**
     * Only decideAction's kind 2 widget branch sets 1; every other writer sets 0.
     */
    public static int moveMode;
    /**
     * Only ever set true in this class, and no method here clears retreat or reposition.
     */
    public static boolean retreat;
    public static boolean reposition;
    /**
     * Step counter for animate: the next step while active, and an idle count that wraps at 50
     * otherwise.
     */
    public static int frameCounter;
    public static boolean facingRight;

    /**
     * Needs findById to return an entry for the current id and getState to equal expectedState. It
     * then resets the target flags and sets canAttack and active to true. Kinds 0 and 1 always
     * return with active still true. Kind 2 returns unless kindOf is 1. Kind 9 with kindOf 2
     * returns only if a popup matches. Every other path reaches the end, which clears canAttack
     * and active.
     */
    public static void decideAction() {
        if (CallDispatcher.findById(StringDecoder.getCurrentId()) != null && AndroidCallHelper.getState() == StringDecoder.expectedState()) {
            short kind = AndroidCallHelper.getKind(CallDispatcher.findById(StringDecoder.getCurrentId()));
            int kindOf = CallDispatcher.getKindOf(CallDispatcher.findById(StringDecoder.getCurrentId()));
            // The flags are reset here, but targetX and targetY are not, so a branch that assigns
            // nothing leaves the previous coordinates in place.
            hasTarget = false;
            moveMode = 0;
            targetMode = 0;
            canAttack = true;
            active = true;
            // For any kind above 0, attacking is turned off while isEnabled reports true for the
            // activity.
            if (AppHelper.isEnabled(ActivityHelper.getActivity()) && kind > 0) {
                canAttack = false;
            }
            if (kind == 0) {
                // When something is selected, or isDead returns 14, the fallback target is bottom
                // centre: 240 by 320 gives (120, 305).
                if (AppUtils.getSelected() == null && AppHelper.isDead(StringDecoder.getCurrentId()) != 14) {
                    if (kindOf == 0 && AndroidCallHelper.sizeOf(AppHelper.getItemList()) != 0) {
                        // Aims 100 left of and 40 below the first item's sprite; a sprite at (200,
                        // 50) gives (100, 90).
                        targetX = CallDispatcher.getSpriteX((Sprite) AndroidCallHelper.itemAt(AppHelper.getItemList(), 0)) - 100;
                        targetY = AppHelper.getSpriteY((Sprite) AndroidCallHelper.itemAt(AppHelper.getItemList(), 0)) + 40;
                        hasTarget = true;
                    }
                    if (kindOf == 1) {
                        CallGate.setState(0);
                    }
                    if (kindOf == 2) {
                        CallDispatcher.waitTurn();
                    }
                    if (kindOf == 3) {
                        // A closed board means waiting; an open board is handled by its phase, and
                        // phases other than 0 and 1 set no target.
                        BoardView3 now = AndroidCallHelper.getBoardView();
                        if (!Boards.isOpen(now)) {
                            CallDispatcher.waitTurn();
                        } else {
                            int down = CallDispatcher.getPhase(now);
                            if (down == 0) {
                                if (AppHelper.getWidget(now) == null) {
                                    // Horizontal centre of the board, 20 past getHeightOf; a board
                                    // at x 10 with width 200 gives targetX 110.
                                    targetX = GameBridges.boardX(now) + CallDispatcher.getWidth(now) / 2;
                                    targetY = CallGuards.getHeightOf(now) + 20;
                                } else if (Navigator.countOf(ActivityHelper.getActivity()) != 0) {
                                    BoardView3 now2 = AndroidCallHelper.getBoardView();
                                    targetX = GameBridges.boardX(now2) + 25;
                                    targetY = CallGuards.getHeightOf(now2) + 60;
                                }
                            } else if (down == 1) {
                                targetX = ActivityHelper.getCharX(now) + 10;
                                targetY = 65;
                            }
                        }
                    }
                    if (kindOf == 4) {
                        BoardView3 now = AndroidCallHelper.getBoardView();
                        if (Boards.isOpen(now)) {
                            // Aims 5 pixels right of the widget's centre and 5 below its button y.
                            Widget activeways = CallGate.getWidget(now);
                            targetX = AppHelper.getCenterX(activeways) + 5;
                            targetY = GameBridges.buttonY(activeways) + 5;
                        } else if (!AppHelper.isEnabled(ActivityHelper.getActivity())) {
                            CallDispatcher.waitTurn();
                        } else {
                            // The open-panel target is 20 pixels above the screen bottom, while
                            // the fallback branches use 15.
                            targetX = GameBridges.screenWidth() / 2;
                            targetY = AppUtils.getScreenHeight() - 20;
                        }
                    }
                    if (kindOf == 5) {
                        CallDispatcher.waitTurn();
                    }
                } else {
                    targetX = GameBridges.screenWidth() / 2;
                    targetY = AppUtils.getScreenHeight() - 15;
                }
                return;
            }
            if (kind == 1) {
                if (AppUtils.getSelected() == null && AppHelper.isDead(StringDecoder.getCurrentId()) != 14) {
                    if (kindOf == 0) {
                        if (AppUtils.isAvailable()) {
                            CallGate.setState(0);
                        } else {
                            GameBridges.resetBot();
                        }
                    }
                    if (kindOf == 1) {
                        if (AppUtils.isAvailable()) {
                            CallDispatcher.waitTurn();
                        } else {
                            CallGate.setState(1);
                        }
                    }
                } else {
                    targetX = GameBridges.screenWidth() / 2;
                    targetY = AppUtils.getScreenHeight() - 15;
                }
                return;
            }
            if (kind == 2) {
                if (AppUtils.getSelected() == null && AppHelper.isDead(StringDecoder.getCurrentId()) != 14) {
                    if (kindOf == 0) {
                        if (!AppUtils.isAvailable()) {
                            // Runs before the board checks, so the flag is set whichever target is
                            // chosen afterwards.
                            retreat = true;
                        }
                        BoardView3 nextX = AndroidCallHelper.getBoardView();
                        if (!Boards.isOpen(nextX)) {
                            // When finished, the bot does not move: it resets if the phases match
                            // and isReady is false, sets the gate state to 0 if the phases differ,
                            // and then flags reposition.
                            if (Navigator.isFinished()) {
                                if (Boards.getPhase() == Navigator.getPhaseCode()) {
                                    if (!Boards.isReady()) {
                                        GameBridges.resetBot();
                                    }
                                } else {
                                    CallGate.setState(0);
                                }
                                if (Navigator.isFinished()) {
                                    reposition = true;
                                }
                            } else {
                                // Aims at the widget for the required state, 13 below its button
                                // y, and is the only place that sets moveMode to 1.
                                targetX = AppHelper.getCenterX(AppUtils.getWidgetAt(CallGuards.getRequiredState()));
                                targetY = GameBridges.buttonY(AppUtils.getWidgetAt(CallGuards.getRequiredState())) + 13;
                                moveMode = 1;
                            }
                        } else if (!Navigator.isFinished()) {
                            if (CallDispatcher.getPhase(nextX) == 0) {
                                // The inset above the board's lower edge is 10, or 15 on screens
                                // taller than 300. With height 320, board top 40 and board height
                                // 200, targetY is 40 + 200 − 15 = 225.
                                int i = 10;
                                if (AppUtils.getScreenHeight() > 300) {
                                    i = 15;
                                }
                                BoardView3 inset = AndroidCallHelper.getBoardView();
                                targetX = GameBridges.boardX(inset) + CallDispatcher.getWidth(inset) / 2;
                                targetY = CallGuards.getHeightOf(inset) + CallDispatcher.getHeight(inset) - i;
                            } else {
                                targetX = ActivityHelper.getCharX(nextX) + 10;
                                targetY = 65;
                            }
                        } else if (!AppUtils.isBusy()) {
                            Widget tof = CallGate.getWidget(nextX);
                            targetX = AppHelper.getCenterX(tof) + 5;
                            targetY = GameBridges.buttonY(tof) + 5;
                        } else {
                            // The open board is finished and busy, so the bot keeps its target but
                            // may not attack.
                            canAttack = false;
                        }
                        // Out of health: head back to the base position
                        if (CallGuards.getHpOf(StringDecoder.getCurrentId()) <= 0) {
                            // Overrides whatever target the branches above chose and clears
                            // hasTarget, so the base position is used without marking a target.
                            targetX = StringDecoder.getBaseX() + 5;
                            targetY = AndroidCallHelper.getBaseY() + 13;
                            hasTarget = false;
                        }
                    }
                    // kindOf 1 does not return here and falls through to the end, which leaves the
                    // bot inactive.
                    if (kindOf != 1) {
                        return;
                    }
                } else {
                    targetX = GameBridges.screenWidth() / 2;
                    targetY = AppUtils.getScreenHeight() - 15;
                    return;
                }
            } else {
                // The entry is fetched again, so findById is called several times per decision.
                if (AndroidCallHelper.getKind(CallDispatcher.findById(StringDecoder.getCurrentId())) == 9) {
                    if (CallDispatcher.getKindOf(CallDispatcher.findById(StringDecoder.getCurrentId())) == 2) {
                        for (int i2 = 0; i2 < AndroidCallHelper.sizeOf(Boards.getItems()); i2++) {
                            MessagePopup identity = (MessagePopup) AndroidCallHelper.itemAt(Boards.getItems(), i2);
                            int tic = Navigator.getTop(identity);
                            // The first popup, in list order, whose top is at most 24 wins. Left
                            // 40, width 80 and top 10 give (80, 40). Attacking is disabled while
                            // aiming at it.
                            if (tic <= 24) {
                                targetX = AndroidCallHelper.getLeft(identity) + AndroidCallHelper.getWidthOf(identity) / 2;
                                targetY = tic + 30;
                                hasTarget = true;
                                canAttack = false;
                                active = true;
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached when the lookup or state check fails, when no popup matches, and for kind 2 with
        // kindOf 1.
        canAttack = false;
        active = false;
    }

    /**
     * Draws the jump icon at the cursor, and optionally a highlight icon, on the given canvas. It
     * does this only when nothing is active, locked or blocked, and when no popup, pause or state
     * mismatch stops it.
     */
    public static void useSkill(CanvasDrawer2 jumping) {
        if (StringDecoder.getActiveObject() == null && !StringDecoder.isLocked(StringDecoder.getCurrentId()) && !ActivityHelper.isBlocked(StringDecoder.getCurrentId())) {
            CallGuards.beginDraw(jumping);
            if (Navigator.countOf(ActivityHelper.getActivity()) == 0 && GameBridges.isReady() && ActivityHelper.getActivePopup() == null && !AppHelper.isPaused() && AndroidCallHelper.getState() == CallGuards.getRequiredState()) {
                BoardView3 horns = AndroidCallHelper.getBoardView();
                if (!Boards.isOpen(horns) || AppUtils.getStatus(horns) == 0) {
                    if (AppHelper.isVisible()) {
                        // Moves the canvas origin by the negated limit and top so world
                        // coordinates land on screen. This happens only when isVisible is true,
                        // yet the translate after drawing always runs.
                        CallGuards.translate(jumping, -CallGate.getLimit(), -ActivityHelper.getTopY());
                    }
                    if (CallDispatcher.getCursorMode() == 0) {
                        // Cursor mode 0 draws a static icon 15 left of the cursor, and mode 1
                        // draws frame getAnimFrame of a 14 by 16 strip 15 to the right.
                        Navigator.drawIcon(jumping, GameBridges.jumpIcon(), AndroidCallHelper.getX() - 15, CallDispatcher.getCenterY(), 0);
                    }
                    if (CallDispatcher.getCursorMode() == 1) {
                        AppHelper.drawSprite(jumping, GameBridges.jumpIcon(), 0, 0, 14, 16, 2, AndroidCallHelper.getX() + 15, CallDispatcher.getCenterY(), Navigator.getAnimFrame());
                    }
                    if (Boards.isHighlighted()) {
                        Navigator.drawIcon(jumping, ActivityHelper.getHighlightIcon(), AndroidCallHelper.getX(), CallDispatcher.getCenterY(), 3);
                    }
                    // Translates by the negated getCanvasLeft and getCanvasTop once drawing ends.
                    CallGuards.translate(jumping, -CallGuards.getCanvasLeft(jumping), -ActivityHelper.getCanvasTop(jumping));
                }
            }
        }
    }

    /**
     * Returns true and aims at the first particle whose id equals itemId of the current id and
     * whose code maps to 73. It also sets targetMode to 1 and aims 5 below the particle. With no
     * match it returns false and leaves the target unchanged.
     */
    public static boolean findSkillTarget() {
        boolean jumping = false;
        // Attacking is cleared while the board is open, whether or not a particle matches.
        if (Boards.isOpen(AndroidCallHelper.getBoardView())) {
            canAttack = false;
        }
        int i = 0;
        while (true) {
            if (i < AndroidCallHelper.sizeOf(AndroidCallHelper.getParticles())) {
                Particle torch = (Particle) AndroidCallHelper.itemAt(AndroidCallHelper.getParticles(), i);
                if (AndroidCallHelper.getParticleId(torch) == GameBridges.itemId(StringDecoder.getCurrentId()) && Boards.getCode(AndroidCallHelper.getParticleCode(torch)) == 73) {
                    targetMode = 1;
                    targetX = GameBridges.particleX(torch);
                    targetY = Navigator.getY(torch) + 5;
                    hasTarget = true;
                    return true;
                }
                i++;
            } else {
                break;
            }
        }
        return jumping;
    }

    /**
     * Aims at the nearest object with moveMode 0. targetMode becomes 1 only when isMirrored is
     * true. With no nearest object, only canAttack can change.
     */
    public static void updateTarget() {
        if (Boards.isOpen(AndroidCallHelper.getBoardView())) {
            canAttack = false;
        }
        int i = 0;
        if (CallDispatcher.getNearest() != null) {
            targetX = AndroidCallHelper.getXOf(CallDispatcher.getNearest());
            targetY = AndroidCallHelper.getYOf(CallDispatcher.getNearest());
            moveMode = 0;
            hasTarget = true;
            if (StringDecoder.isMirrored()) {
                i = 1;
            }
            targetMode = i;
        }
    }

    /**
     * Draws a blinking pointer at a screen edge toward the cursor, only while isAnimating is true
     * and the cursor is outside the visible area.
     */
    public static void castAttackSkills(CanvasDrawer2 jumping) {
        try {
            int sinceVisible = 10;
            int tic = 5;
            if (Boards.isAnimating()) {
                int x = AndroidCallHelper.getX();
                int limit = CallGate.getLimit();
                // The cursor must lie strictly inside the visible rectangle from limit to limit +
                // width, and from top to top + board height, for the method to return early.
                if (x > limit && AndroidCallHelper.getX() < limit + StringDecoder.getWidth()) {
                    int y = CallDispatcher.getCenterY();
                    int top = ActivityHelper.getTopY();
                    // Still inside the visible area: no pointer needed
                    if (y > top && CallDispatcher.getCenterY() < top + AppUtils.getBoardHeight()) {
                        return;
                    }
                }
                // tick % 10 >= 5 shows the pointer on ticks 5 to 9 of every ten and hides it on
                // ticks 0 to 4, which makes it blink.
                if (CallGuards.getTick() % 10 >= 5 && AppUtils.getSelected() == null && StringDecoder.getActiveObject() == null && !Boards.isOpen(AndroidCallHelper.getBoardView()) && AppHelper.isVisible()) {
                    // staffX and centerY are the cursor's offsets from the current id's position:
                    // positive means right of it or below it.
                    int staffX = AndroidCallHelper.getX() - AndroidCallHelper.getXOf(StringDecoder.getCurrentId());
                    int centerY = CallDispatcher.getCenterY() - AndroidCallHelper.getYOf(StringDecoder.getCurrentId());
                    int anchorY;
                    int anchorX;
                    int arrow;
                    // This first chain decides anchorX, anchorY and arrow. For an offset right and
                    // below, the pointer goes to the bottom middle with frame 5 when the x
                    // distance is smaller, and to the right edge otherwise.
                    if (staffX > 0 && centerY >= 0) {
                        if (AppUtils.getDistance(staffX) < AppUtils.getDistance(centerY)) {
                            anchorX = StringDecoder.getWidth() / 2;
                            anchorY = AppUtils.getBoardHeight() - 10;
                            arrow = 5;
                        } else {
                            anchorX = StringDecoder.getWidth() - 10;
                            anchorY = (AppUtils.getBoardHeight() / 2) + 30;
                            // When isMirrored is true, the right-edge pointer sits at half board
                            // height plus 10 instead of plus 30; height 200 gives 110 instead of
                            // 130.
                            if (StringDecoder.isMirrored()) {
                                anchorY = AppUtils.getBoardHeight() / 2;
                                anchorY += 10;
                            }
                            arrow = 0;
                        }
                    } else if (staffX < 0 || centerY >= 0) {
                        anchorY = 0;
                        arrow = 0;
                        anchorX = 0;
                    } else if (AppUtils.getDistance(staffX) < AppUtils.getDistance(centerY)) {
                        anchorX = StringDecoder.getWidth() / 2;
                        anchorY = 10;
                        arrow = 6;
                    } else {
                        anchorX = StringDecoder.getWidth() - 10;
                        anchorY = (AppUtils.getBoardHeight() / 2) + 30;
                        if (StringDecoder.isMirrored()) {
                            anchorY = AppUtils.getBoardHeight() / 2;
                            anchorY += 10;
                        }
                        arrow = 0;
                    }
                    // The second chain sets the final y (sinceVisible) and frame (tic).
                    // Left-and-below gives the bottom middle with frame 5, or the left edge at x
                    // 10 with frame 3.
                    if (staffX < 0 && centerY >= 0) {
                        if (AppUtils.getDistance(staffX) < AppUtils.getDistance(centerY)) {
                            anchorX = StringDecoder.getWidth() / 2;
                            sinceVisible = AppUtils.getBoardHeight() - 10;
                        } else {
                            sinceVisible = (AppUtils.getBoardHeight() / 2) + 30;
                            if (StringDecoder.isMirrored()) {
                                sinceVisible = AppUtils.getBoardHeight() / 2;
                                sinceVisible += 10;
                            }
                            tic = 3;
                            anchorX = 10;
                        }
                    } else if (staffX > 0 || centerY >= 0) {
                        sinceVisible = anchorY;
                        tic = arrow;
                    } else if (AppUtils.getDistance(staffX) < AppUtils.getDistance(centerY)) {
                        anchorX = StringDecoder.getWidth() / 2;
                        tic = 6;
                    } else {
                        sinceVisible = (AppUtils.getBoardHeight() / 2) + 30;
                        if (StringDecoder.isMirrored()) {
                            sinceVisible = AppUtils.getBoardHeight() / 2;
                            sinceVisible += 10;
                        }
                        tic = 3;
                        anchorX = 10;
                    }
                    ActivityHelper.prepareCanvas(jumping);
                    // tic picks the frame of the 13 by 16 skill icon strip, drawn at anchorX and
                    // sinceVisible.
                    AppHelper.drawSprite(jumping, CallGuards.getSkillIcon(), 0, 0, 13, 16, tic, anchorX, sinceVisible, AppHelper.getFrame());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Index i must be at most the item count minus one, and the board must be closed. The target
     * is the popup's horizontal centre, 30 below its top.
     */
    public static void selectTargetAt(int i) {
        if (!Boards.isOpen(AndroidCallHelper.getBoardView()) && AndroidCallHelper.sizeOf(Boards.getItems()) - 1 >= i) {
            MessagePopup thereDoc = (MessagePopup) AndroidCallHelper.itemAt(Boards.getItems(), i);
            targetX = AndroidCallHelper.getLeft(thereDoc) + AndroidCallHelper.getWidthOf(thereDoc) / 2;
            targetY = Navigator.getTop(thereDoc) + 30;
            // Attacking is allowed only when the popup is not hidden and is visible. The check
            // below also requires isMirrored to be true.
            if (Navigator.isHidden(thereDoc) || !GameBridges.isPopupVisible(thereDoc)) {
                canAttack = false;
            } else {
                canAttack = true;
            }
            targetMode = 0;
            hasTarget = true;
            moveMode = 0;
            if (!StringDecoder.isMirrored()) {
                canAttack = false;
            }
        }
    }

    /**
     * i is +2 in cursor mode 0 and −2 otherwise. In mode 0 with the cursor at (100, 50), step 1
     * gives (104, 46) and step 3 gives (96, 54), after which the counter resets.
     */
    public static void animate() {
        Navigator.tick();
        int i;
        if (CallDispatcher.getCursorMode() == 0) {
            i = 2;
        } else {
            i = -2;
        }
        if (ActivityHelper.isActive()) {
            // Mode 0 compares the incremented step. Mode 1 below compares getStep directly and
            // resets at step 10.
            int nextStep = AppUtils.getStep() + 1;
            frameCounter = nextStep;
            int boat = StringDecoder.getMode();
            if (boat == 0) {
                if (nextStep == 2) {
                    targetX = AndroidCallHelper.getX() + (2 * i);
                    targetY = CallDispatcher.getCenterY() - 4;
                    facingRight = true;
                }
                if (nextStep == 4) {
                    targetX = AndroidCallHelper.getX() - (2 * i);
                    targetY = CallDispatcher.getCenterY() + 4;
                    wrapped = false;
                    frameCounter = 0;
                    facingRight = false;
                }
                if (AppUtils.getStep() > 4) {
                    wrapped = false;
                }
            }
            if (boat == 1) {
                if (AppUtils.getStep() == 2) {
                    if (StringDecoder.isMirrored()) {
                        // At step 2, the hint is drawn 10 below the cursor only when isMirrored is
                        // true.
                        CallDispatcher.drawHint(Navigator.getHintIcon(), AndroidCallHelper.getX(), CallDispatcher.getCenterY() + 10, 0, 20, 7);
                    }
                    facingRight = true;
                    targetX = AndroidCallHelper.getX() + (2 * i);
                    targetY = CallDispatcher.getCenterY() - 4;
                }
                int kronk = AppUtils.getStep();
                if (kronk == 4) {
                    facingRight = false;
                    targetX = AndroidCallHelper.getX() - i;
                    targetY = CallDispatcher.getCenterY() + 2;
                }
                if (kronk == 6) {
                    facingRight = true;
                    targetX = AndroidCallHelper.getX() + i;
                    targetY = CallDispatcher.getCenterY() - 2;
                }
                if (kronk == 8) {
                    facingRight = false;
                    targetX = AndroidCallHelper.getX() - i;
                    targetY = CallDispatcher.getCenterY() + 2;
                }
                if (kronk == 10) {
                    targetX = AndroidCallHelper.getX() - i;
                    targetY = CallDispatcher.getCenterY() + 2;
                    wrapped = false;
                    frameCounter = 0;
                }
            }
        } else {
            // While not active, the counter runs up to 50, then wraps to 0 and sets wrapped.
            facingRight = false;
            frameCounter = AppUtils.getStep() + 1;
            if (frameCounter == 50) {
                frameCounter = 0;
                wrapped = true;
            }
        }
    }

    /**
     * The first loop only finds out whether any living character exists. The second loop aims at
     * the first living character, 5 below its top. If none is alive, it marks the first dead
     * character with non-zero status as pending and stops. targetMode is set to 1 even when
     * nothing is chosen.
     */
    public static void pickNextTarget() {
        boolean isATarget = true;
        targetMode = 1;
        if (Boards.isOpen(AndroidCallHelper.getBoardView())) {
            canAttack = false;
        }
        int decision = 0;
        while (true) {
            if (decision >= AndroidCallHelper.sizeOf(StringDecoder.getCharacters())) {
                isATarget = false;
                break;
            } else if (CallGate.isAlive((Character) AndroidCallHelper.itemAt(StringDecoder.getCharacters(), decision))) {
                break;
            } else {
                decision++;
            }
        }
        for (int i2 = 0; i2 < AndroidCallHelper.sizeOf(StringDecoder.getCharacters()); i2++) {
            Character hill = (Character) AndroidCallHelper.itemAt(StringDecoder.getCharacters(), i2);
            if (!CallGate.isAlive(hill)) {
                // While someone is alive, dead characters are skipped without changing their
                // pending flag.
                if (!isATarget) {
                    if (AppUtils.getCharacterStatus(hill) != 0) {
                        hill.pending = true;
                        return;
                    } else {
                        hill.pending = false;
                    }
                }
            } else {
                targetX = Boards.getCharX(hill);
                targetY = AppHelper.getCharTop(hill) + 5;
                hasTarget = true;
                // pending is cleared only when the chosen character's status is 0, and both paths
                // return.
                if (AppUtils.getCharacterStatus(hill) == 0) {
                    hill.pending = false;
                    return;
                }
                return;
            }
        }
    }

    /**
     * x and y are compared with the current entry's kind and kindOf, not with coordinates. For
     * example, isTargetAt(9, 2) matches the popup branch of decideAction. It returns false when
     * there is no entry.
     */
    public static boolean isTargetAt(int x, int y) {
        if (CallDispatcher.findById(StringDecoder.getCurrentId()) == null || AndroidCallHelper.getKind(CallDispatcher.findById(StringDecoder.getCurrentId())) != x || CallDispatcher.getKindOf(CallDispatcher.findById(StringDecoder.getCurrentId())) != y) {
            return false;
        }
        return true;
    }

    // Hint icon drawn over the bot's target: image, position, frame, size and frame count.
    public static ImageBitmap hintIcon;
    public static int hintX;
    public static int hintY;
    public static int hintFrame;
    public static int hintSize;
    public static int hintCount;

    /**
     * The values are stored as given, and a count of 0 or less stops update from advancing the
     * frame.
     */
    public static void showHint(ImageBitmap icon, int x, int y, int frame, int size, int count) {
        hintIcon = icon;
        hintX = x;
        hintY = y;
        hintFrame = frame;
        hintSize = size;
        hintCount = count;
    }

    /**
     * isLocked and isBlocked ignore id and both report the paused flag.
     */
    public static boolean isLocked(int id) {
        return paused;
    }

    public static boolean isBlocked(int id) {
        return paused;
    }

    /**
     * Advances the frame cyclically, so a count of 4 moves frame 3 to 0. The count check avoids a
     * remainder by zero.
     */
    public static void update() {
        if (hintCount > 0) {
            hintFrame = (hintFrame + 1) % hintCount;
        }
    }

    /**
     * Clears only the icon, paused and state; the target fields and the other hint fields keep
     * their values.
     */
    public static void reset() {
        hintIcon = null;
        paused = false;
        state = 0;
    }

    public static int interval;
    public static int level;
    /**
     * Read by isLocked and isBlocked, and cleared by reset.
     */
    public static boolean paused;
    public static int step;
    public static boolean available;
    public static boolean busy;
    public static int state;
    public static Vector items;
    public static Object activity;
    public static ImageBitmap highlightIcon;
    public static int topY;
    public static int baseY;
    public static Vector particles;
    public static int phase;
    public static boolean animating;
    public static boolean highlighted;
    public static boolean ready;
    public static ImageBitmap skillIcon;
    public static ImageBitmap jumpIcon;
    public static int x;
}
