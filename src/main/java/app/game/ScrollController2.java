/*
 * Drives one game entity whose behaviour on each tick depends on an integer state. update() reads
 * that state back through AppUtils.getState and runs one of these: layout easing (0 and 1), easing
 * toward a target (2), a CallDispatcher handler (3), a move advance (5), a clamped vertical drop
 * (6) or an empty frame step (7). The setup callbacks and setters write state, direction, moveType
 * and the step cursor, and later ticks read them. Most instance fields are read back through
 * static Object-taking accessors, which return the field only when a separate guard call passes
 * and otherwise return 0, false or null. drawFrame renders through the reader from
 * Boards.getModelReader(), and loadConfig refills that reader from decoded slices of stringData.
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

public class ScrollController2 extends ShieldedCharacter implements Playable {

    // Encoded string data, read through the decode helpers by offset, length and key
    private static final short[] stringData = {
            3102, 3164, 3152, 3160, 3167, 3192, 3164, 3152, 3158, 3156, 3102, 3138, 3161,
            3152, 3157, 3166, 3142, 3187, 3160, 3158, 3103, 3137, 3167, 3158, 2740, 2806,
            2810, 2802, 2805, 2770, 2806, 2810, 2812, 2814, 2740, 2806, 2786, 2767, 2814,
            2787, 2799, 2798, 2793, 2814, 2729, 2815, 2806, 2804, 2809, 2771, 2763, 2741,
            2795, 2805, 2812, 1148, 1067, 740, 686, 685, 685, 686, 680, 703, 687, 682, 703,
            682, 740, 1308, 1367, 1362, 1351, 1362, 1859, 1801, 1802, 1802, 1801, 1807,
            1816, 1800, 1805, 1816, 1805, 1859, 1885, 1884, 1876, 1859, 1797, 1793, 1803,
            1858, 1820, 1794, 1803
    };

    /**
     * Static initializers run in textual order, so this slice (entries 0 to 23, key 3121) is
     * decoded before the static block below. Across the class the decode slices 0+24, 24+31, 55+2,
     * 57+12, 69+5 and 74+23 cover all 97 entries of stringData exactly once.
     */
    public static ImageBitmap bitmap = ActivityHelper.loadBitmap(StringDecoder.decode
            (getShortData(), 0, 24, 3121));
    public static ModelReader reader;

    static {
        // Decodes entries 24 to 54 with key 2715 and passes the result to loadBitmap, without
        // keeping what that call returns.
        String str = CallDispatcher.decode(getShortData(), 24, 31, 2715);
        ActivityHelper.loadBitmap(str);
    }

    /**
     * Read by isActive in drawFrame, which clears it once level reaches 50.
     */
    private boolean active;
    /**
     * updateAnimation writes anchorX and anchorY while probing rows below the destination.
     */
    public int anchorX;
    public int anchorY;
    /**
     * Set or cleared by updateAnimation, and it keeps that method's probe loop running.
     */
    boolean settled;
    public boolean enabled = true;
    public int[] ratesA = {0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1};
    public int[] ratesB = {0, 0, 0, 2, 2, 2, 3, 3, 3, 4, 4, 4};
    public int[] ratesC = {0, 0, 0, 4, 4, 4, 5, 5, 5, 6, 6, 6};
    public int[] ratesD = {0, 0, 0, 7, 7, 7, 8, 8, 8, 9, 9, 9, 10, 10, 10, 11, 11};
    /**
     * The constructor sets homeX and homeY to the spawn position, and setTargetX and updateCombo
     * later overwrite homeX.
     */
    public int homeX;
    public int homeY;
    /**
     * setSegments sets this. updateCombo acts only on 3 or 4, and drawFrame picks sprite 19 for 2
     * and 22 for any other value.
     */
    byte stride;
    /**
     * Cursor into the current step array. onSetSteps advances it and wraps it back to 0 past the
     * last entry.
     */
    int index;
    int value;
    int counter;
    int level;
    /**
     * frames and delays are parallel arrays. updateCombo indexes delays by every frame index, so
     * delays must be at least as long as frames.
     */
    Fighter[] frames;
    int[] delays;
    /**
     * Probe count in updateAnimation, capped at 10 rows.
     */
    int stepCount;

    /**
     * posX is offset 20 from the given x, so s = 100 gives posX and homeX of 120. state is
     * assigned after GameBridges.resetState, so it ends at 2 whatever that call did, and the first
     * ticks ease toward the target.
     */
    public ScrollController2(int i, short s, short s2, int i2, int i3, int i4, int i5) {
        this.kind = i;
        this.posX = s + 20;
        this.targetY = s2;
        this.homeX = this.posX;
        this.homeY = this.targetY;
        this.rank = i4;
        this.offset = i3;
        this.groupId = i2;
        GameBridges.resetState(this);
        this.state = 2;
    }

    // The static accessors below only act when their guard check passes
    public static int getStepCount(Object obj) {
        return GameBridges.gate() < 0 ? ((ScrollController2) obj).stepCount : 0;
    }

    public static boolean isSettled(Object obj) {
        return StringDecoder.isEnabled() > 0 ? ((ScrollController2) obj).settled : false;
    }

    public static int[] getDelays(Object obj) {
        return AndroidCallHelper.state() > 0 ? ((ScrollController2) obj).delays : null;
    }

    public static void tickAnimation(Object obj) {
        if (AndroidCallHelper.state() >= 0) {
            ((ScrollController2) obj).updateAnimation();
        }
    }

    /**
     * Every decode call in the class gets its array from here, so all of them receive null when
     * StringDecoder.isEnabled() is not positive.
     */
    public static short[] getShortData() {
        return StringDecoder.isEnabled() > 0 ? stringData : null;
    }

    public static void paintTo(Object obj, Object obj2) {
        if (CallGuards.paintFlag() > 0) {
            ((ScrollController2) obj).paint((CanvasDrawer2) obj2);
        }
    }

    public static byte getStride(Object obj) {
        return StringDecoder.isEnabled() > 0 ? ((ScrollController2) obj).stride : (byte) 0;
    }

    public static void adjustLayoutOf(Object obj) {
        if (TextCodec.getLiveState() >= 0) {
            ((ScrollController2) obj).adjustLayout();
        }
    }

    public static void updateFrameOf(Object obj) {
        if (TextCodec.getLiveState() > 0) {
            ((ScrollController2) obj).updateFrame();
        }
    }

    public static int getLevel(Object obj) {
        return Navigator.getMode() <= 0 ? ((ScrollController2) obj).level : 0;
    }

    public static int getIndex(Object obj) {
        return AppHelper.peekState() <= 0 ? ((ScrollController2) obj).index : 0;
    }

    public static Fighter[] getFrames(Object obj) {
        return TextCodec.getLiveState() > 0 ? ((ScrollController2) obj).frames : null;
    }

    public static int getCounter(Object obj) {
        return AndroidCallHelper.state() > 0 ? ((ScrollController2) obj).counter : 0;
    }

    public static boolean isActive(Object obj) {
        return Boards.paintPhase() > 0 ? ((ScrollController2) obj).active : false;
    }

    public static void updatePositionOf(Object obj) {
        if (CallGuards.paintFlag() >= 0) {
            ((ScrollController2) obj).updatePosition();
        }
    }

    /**
     * State 7 routes here, so a tick in that state changes nothing.
     */
    private void updateFrame() {

    }

    /**
     * Moves a quarter of the remaining distance on each call, for example x 0 and target 100 give
     * posX 25. Integer division truncates toward zero, so once within 3 units the step is 0 and
     * that axis stops changing. The eased y is stored in targetY.
     */
    private void updatePosition() {
        AndroidCallHelper.applySteps(this, GameBridges.steps(this));
        int x = Boards.getX(this);
        int targetX = Boards.getTargetX(this);
        if (x != targetX || AppHelper.getY(this) != Navigator.getTargetY(this)) {
            this.posX = x + ((targetX - x) / 4);
            int y = AppHelper.getY(this);
            this.targetY = y + (Navigator.getTargetY(this) - y) / 4;
        }

    }

    /**
     * getScale divides both cell comparisons, so a scale of 0 throws ArithmeticException. The
     * method returns early when destY is not positive or the destination cell is blocked.
     */
    private void updateAnimation() {
        byte scale = ActivityHelper.getScale();
        this.anchorX = Boards.getX(this);
        this.stepCount = 0;
        int destY = CallDispatcher.getDestY(this);
        if (destY <= 0) {
            return;
        }

        if (Navigator.isBlocked(this.anchorX, destY, 2)) {
            return;
        }

        // The else-if test is the exact negation of this one, so its branch runs whenever the two
        // cells differ. The anchor is reset only if the path from the segment to destY is open.
        if (AndroidCallHelper.compareCells(Navigator.getSegment(this) / scale, CallDispatcher.getDestY(this) / scale) == 0) {
            this.settled = true;
        } else if (AndroidCallHelper.compareCells(Navigator.getSegment(this) / scale, CallDispatcher.getDestY(this) / scale) != 0) {
            if (!Navigator.isBlocked(Navigator.getSegment(this), CallDispatcher.getDestY(this), 2)) {
                this.anchorX = Boards.getX(this);
                this.anchorY = AppHelper.getY(this);
                this.settled = false;
            }
        }

        // settled never changes inside the loop, so the loop ends only through one of its returns:
        // after 10 probes, or at the first blocked row.
        while (isSettled(this)) {
            int steps = getStepCount(this);
            if (steps >= 10) {
                return;
            }
            this.stepCount = steps + 1;

            // Each probe goes one 24-unit row lower. For destY 50 the first probe is 74.
            this.anchorY = CallDispatcher.getDestY(this) + 24 * getStepCount(this);

            // On a blocked row the anchor falls back to the previous probe, rounded down to a
            // multiple of 24. For destY 50 blocked at the first probe, destY2 is 50, 50 % 24 is 2,
            // and anchorY becomes 48.
            if (Navigator.isBlocked(Navigator.getSegment(this), this.anchorY, 2)) {
                int destY2 = CallDispatcher.getDestY(this) + 24 * (getStepCount(this) - 1);
                if (destY2 % 24 != 0) {
                    this.anchorY = destY2 - (destY2 % 24);
                } else {
                    this.anchorY = destY2;
                }
                return;
            }
        }


    }

    /**
     * Runs for states 0 and 1. It uses the same quarter-step easing as updatePosition, with the
     * effect added first.
     */
    private void adjustLayout() {
        AndroidCallHelper.applySteps(this, GameBridges.steps(this));
        // On every fifth tick, spawns effect 167 inside a box that spans x ± width/2 horizontally
        // and runs from the vertical middle to the bottom of the entity's height.
        if (CallGuards.getTick() % 5 == 0) {
            ActivityHelper.spawnEffect(167, CallGate.packRange(Boards.getX(this) - (AppUtils.getWidth(this) / 2),
                    Boards.getX(this) + (AppUtils.getWidth(this) / 2)),
                    CallGate.packRange(AppUtils.getTopY(this) + ActivityHelper.getHeight(this) / 2,
                            AppUtils.getTopY(this) + ActivityHelper.getHeight(this)), 1);
        }

        int x = Boards.getX(this);
        int targetX = Boards.getTargetX(this);
        if (x != targetX || AppHelper.getY(this) != Navigator.getTargetY(this)) {
            this.posX = x + ((targetX - x)) / 4;
            int y = AppHelper.getY(this);
            this.targetY = y + (Navigator.getTargetY(this) - y) / 4;
        }
    }

    public static int getValue(Object obj) {
        return CallGate.getPaintState() < 0 ? ((ScrollController2) obj).value : 0;
    }

    /**
     * Reached only through paintTo, which checks CallGuards.paintFlag() > 0. It fills from the
     * segment to StringDecoder.getLimit, then draws a tile at the panel origin whose last argument
     * is widened by twice barOffset.
     */
    private void paint(CanvasDrawer2 obj) {
        ActivityHelper.getScale();
        Navigator.fillRect(obj, GameBridges.barColor(), Navigator.getSegment(this), StringDecoder.getLimit(this), 3);

        Navigator.drawTile(obj, CallGate.getPanelX(), ActivityHelper.getBaseY() - GameBridges.barOffset(), StringDecoder.getRange(), AppUtils.getRange() + (GameBridges.barOffset() * 2));

    }

    /**
     * Faces the player, with equal x counting as -1. Far away, meaning |dx| ≥ 2·stepSize or |dy| ≥
     * 2·maxStep, it sets moveType 1 and leaves posX alone. Otherwise it snaps beside the player.
     * With stepSize 30, player x 200 and own x 150, |dx| is 50 < 60, so posX becomes 170. State 3
     * hands the next tick to CallDispatcher.onStateThree.
     */
    @Override
    public void onSetupFighter(Fighter player) {
        this.owner = player;
        this.moveTimer = 0;
        this.moveDelta = 0;
        this.state = 3;
        this.index = 0;
        int x = AndroidCallHelper.xOf(player);
        int x2 = Boards.getX(this);
        this.direction = x > x2 ? 1 : -1;
        int y = AndroidCallHelper.yOf(player);
        if (AppUtils.abs(x - x2) >= (CallGuards.getStepSize(this) * 2) || AppUtils.abs(y - AppHelper.getY(this)) >= (CallGuards.getMaxStep(this) * 2)) {
            this.moveType = 1;
            return;
        }
        this.posX = Boards.getX(this) < x ? x - CallGuards.getStepSize(this) : CallGuards.getStepSize(this) + x;
        this.moveType = 0;
    }

    /**
     * Same rule as onSetupFighter, but the target comes from a character read through Boards.getX
     * and AppHelper.getY, and owner is cleared.
     */
    @Override
    public void onSetupView(ShieldedCharacter character) {
        this.owner = null;
        this.moveTimer = 0;
        this.moveDelta = 0;
        this.state = 3;
        this.index = 0;
        int x = Boards.getX(character);
        int x2 = Boards.getX(this);
        this.direction = x > x2 ? 1 : -1;
        int y = AppHelper.getY(character);
        if (AppUtils.abs(x - x2) >= (CallGuards.getStepSize(this) * 2) || AppUtils.abs(y - AppHelper.getY(this)) >= (CallGuards.getMaxStep(this) * 2)) {
            this.moveType = 1;
            return;
        }
        this.posX = Boards.getX(this) < x ? x - CallGuards.getStepSize(this) : CallGuards.getStepSize(this) + x;
        this.moveType = 0;
    }

    /**
     * For a 4-entry array, index 3 becomes 4, which exceeds 3 and wraps to 0. An empty array makes
     * the bound -1, so index 0 is kept and values[0] throws. getIndex returns 0 when its guard
     * fails, and then value reads values[0].
     */
    @Override
    public void onSetSteps(int[] values) {
        this.index = getIndex(this) + 1;
        if (this.index > values.length - 1) {
            this.index = 0;
        }
        this.value = values[getIndex(this)];
    }

    /**
     * Stores the given array references without copying them. State 3 sends the next tick to
     * CallDispatcher.onStateThree.
     */
    public void setSegments(Fighter[] fighters, int[] steps, byte s) {
        this.frames = fighters;
        this.delays = steps;
        this.stride = (byte) s;
        this.state = 3;
    }

    @Override
    public void update() {
        // tickAnimation runs on every ready tick before the state dispatch. States 4 and above 7
        // do nothing further.
        if (AndroidCallHelper.isReady(this)) {
            tickAnimation(this);
            int i = AppUtils.getState(this);
            switch (i) {
                case 0:
                case 1:
                    adjustLayoutOf(this);
                    return;
                case 2:
                    updatePositionOf(this);
                    return;
                case 3:
                    CallDispatcher.onStateThree(this);
                    return;
                default:
                    switch (i) {
                        case 5:
                            this.waitTicks = 0;
                            GameBridges.advanceMove(this);
                            return;
                        case 6:
                            this.waitTicks = 0;
                            // moveTimer is recomputed from nextIndex on each state-6 tick. With y
                            // 100 and nextIndex 4, targetY becomes 105. If the limit is 103 it is
                            // clamped to 103 and the state becomes 5.
                            this.moveTimer = AppHelper.nextIndex(this) + 1;
                            this.targetY = this.moveTimer + AppHelper.getY(this);
                            i = StringDecoder.getLimit(this);
                            if (this.targetY >= i) {
                                this.targetY = i;
                                this.moveTimer = 0;
                                this.state = 5;
                                return;
                            }
                            return;
                        case 7:
                            updateFrameOf(this);
                            return;
                        default:
                            return;
                    }
            }
        }
    }

    @Override
    boolean isAttacking() {
        int animId = AppHelper.getAnimId(this);
        // Covers animation ids 58 to 65 and also 67 and 68. Id 66 is excluded.
        return animId >= 58 && animId <= 65 || animId == 67 || animId == 68;
    }

    @Override
    public int getHitWidth() {
        // The hit box is 40 by 40, and getTop places its top 40 above y.
        return 40;
    }

    @Override
    public int getX() {
        return Boards.getX(this);
    }

    @Override
    public void setData(short s) {
        this.visible = true;
        this.dataValue = (short) s;

    }

    /**
     * Replaces the static reader, then builds a string from slice 55–56,
     * StringDecoder.getStringPart(), slice 57–68, the value 108 and slice 69–73. Slice 74–96
     * becomes the buffer of the reader returned by Boards.getModelReader().
     */
    public void loadConfig() {
        reader = null;
        reader = new ModelReader();
        StringBuilder stringBuilder = new StringBuilder();
        Boards.appendPart(stringBuilder, Navigator.decodeText(getShortData(), 55, 2, 1107));
        ActivityHelper.appendPart(stringBuilder, StringDecoder.getStringPart());
        Boards.appendPart(stringBuilder, AndroidCallHelper.decodeSlice(getShortData(), 57, 12, 715));
        ActivityHelper.appendPart(stringBuilder, 108);
        Boards.appendPart(stringBuilder, Navigator.decodeText(getShortData(), 69, 5, 1331));
        String buildString = AppUtils.buildString(stringBuilder);
        try {
            AppUtils.putString(Boards.getModelReader(), buildString);
            Boards.getModelReader().buffer = CallGate.toBytes(TextCodec.decodeRange(getShortData(), 74, 23, 1900));
        } catch (Exception exception) {
            GameBridges.removeAt(StringDecoder.getTag(), AppHelper.getAnimId(this));
        }
        ModelReader modelReader = Boards.getModelReader();
        this.firstValue = AppUtils.readFirst(modelReader);
        this.secondValue = Boards.readLast(modelReader);
    }

    @Override
    public boolean isWaiting() {
        // States 0 and 1 are the ones update routes to adjustLayout.
        int state = AppUtils.getState(this);
        return state == 0 || state == 1;
    }

    /**
     * State 5 makes the next update call GameBridges.advanceMove. reset is the path back to state
     * 2.
     */
    public void setTargetX(short s) {
        this.homeX = s;
        this.state = 5;
    }

    @Override
    public int getHitHeight() {
        return 40;
    }

    @Override
    public int getTop() {
        return AppHelper.getY(this) - 40;
    }

    @Override
    public void onHit() {
    }

    /**
     * State 1 routes ticks to adjustLayout. moveTimer starts at -3, and moveDelta is set against
     * the current direction.
     */
    @Override
    public void startJump() {
        this.offset = 0;
        this.offset = 0;
        this.state = 1;
        this.moveTimer = -3;
        this.moveDelta = -AppUtils.getDirection(this);
        this.moveType = 0;
    }

    @Override
    public void reset() {
        // Acts only in state 5. In any other state the move fields are left unchanged.
        if (AppUtils.getState(this) == 5) {
            this.state = 2;
            this.moveType = 0;
            this.moveDelta = 0;
            this.moveTimer = 0;
        }
    }

    @Override
    public void hide() {
        this.visible = false;
    }

    @Override
    public void resetAnim() {
        // idleTimer is cleared only when the phase is nonzero.
        if (AppUtils.getPhase(this) != 0) {
            this.idleTimer = 0;
        }
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void updateCombo() {
        int left = -1;
        // Stride 3 uses the combo steps and stride 4 uses the special steps. The last-step check
        // compares the index before applySteps runs, and a match drops the state back to 2. Both
        // branches read frames[0], so frames must be non-empty.
        if (getStride(this) == 3) {
            int current = getIndex(this);
            int[] steps = StringDecoder.getComboSteps(this);
            if (current == steps.length - 1) {
                this.state = 2;
            }
            this.direction = Boards.getX(this) < AndroidCallHelper.xOf(getFrames(this)[0]) ? 1 : -1;
            AndroidCallHelper.applySteps(this, steps);
            int x = Boards.getX(this);
            Fighter[] fighters = getFrames(this);
            // Eases a quarter of the way toward the first frame's position and records the new x
            // as homeX.
            int newX = this.posX = x + (AndroidCallHelper.xOf(fighters[0]) - x) / 4;
            int y = AppHelper.getY(this);
            this.targetY = (AndroidCallHelper.yOf(fighters[0]) - y) / 4 + y;
            this.homeX = newX;
            // At step index 8, each frame is drawn with its matching delay and gets effect 102 at
            // its own position.
            if (getIndex(this) == 8) {
                int i = 0;
                while (true) {
                    Fighter[] fighterArray = getFrames(this);
                    if (i >= fighterArray.length) {
                        break;
                    }
                    Navigator.drawFighter(fighterArray[i], getDelays(this)[i], 0, false, false);
                    Fighter[] targets = getFrames(this);
                    ActivityHelper.spawnEffect(102, AndroidCallHelper.xOf(targets[i]),
                            AndroidCallHelper.yOf(targets[i]), 1);
                    i++;
                }
            }
        }
        if (getStride(this) == 4) {
            int current = getIndex(this);
            int[] steps = AndroidCallHelper.getSpecialSteps(this);
            if (current == steps.length - 1) {
                this.state = 2;
            }
            // left is always -1 here, so this matches the stride-3 facing rule. This branch does
            // not move the entity.
            this.direction = Boards.getX(this) < AndroidCallHelper.xOf(getFrames(this)[0]) ? 1 : left;
            AndroidCallHelper.applySteps(this, steps);
            if (getIndex(this) == 8) {
                int i = 0;
                while (true) {
                    Fighter[] fighterArray = getFrames(this);
                    if (i >= fighterArray.length) {
                        return;
                    }
                    Navigator.drawFighter(fighterArray[i], getDelays(this)[i], 0, false, false);
                    Fighter[] targets = getFrames(this);
                    ActivityHelper.spawnEffect(102, AndroidCallHelper.xOf(targets[i]),
                            AndroidCallHelper.yOf(targets[i]), 1);
                    i++;
                }
            }
        }
    }

    @Override
    public void startWalk() {
        // Moves 2 units toward targetX on each call and snaps once within 1. For x 10 and target
        // 15 it goes 12, 14, then 16, which is within 1 and snaps to 15 with state 2. The y value
        // jumps straight to the target.
        AndroidCallHelper.applySteps(this, AndroidCallHelper.computeSteps(this));
        int x = Boards.getX(this);
        int targetX = Boards.getTargetX(this);
        int newX = x + (x < targetX ? 2 : -2);
        this.posX = newX;
        this.targetY = Navigator.getTargetY(this);
        this.direction = newX < targetX ? 1 : -1;
        if (AppUtils.abs(newX - targetX) <= 1) {
            this.posX = Boards.getTargetX(this);
            this.state = 2;
        }
    }

    @Override
    public void onEnd() {
    }

    @Override
    public boolean canHit() {
        // True when Boards.isActive holds or the hit count is positive.
        return Boards.isActive(this) || CallGate.getHitCount(this) > 0;
    }

    @Override
    public boolean isInRange() {
        // x must lie in [panelX, panelX + range], and y in [baseY, baseY + range + 30] with a
        // nonzero state. The variable x is reused to hold y.
        boolean z = false;
        int x = Boards.getX(this);
        int panelX = CallGate.getPanelX();
        if (x < panelX || x > panelX + StringDecoder.getRange()) {
            return false;
        }
        x = AppHelper.getY(this);
        int baseY = ActivityHelper.getBaseY();
        if (x >= baseY && x <= (baseY + AppUtils.getRange()) + 30 && AppUtils.getState(this) != 0) {
            z = true;
        }
        return z;
    }

    @Override
    public boolean isMoving() {
        return AppUtils.getState(this) != 0;
    }

    @Override
    public void drawFrame(CanvasDrawer2 obj) {
        // Nothing is drawn while Boards.getModelReader() is null.
        if (Boards.getModelReader() != null) {
            if (Boards.isSelected(this) && AppUtils.getState(this) != 0) {
                paintTo(this, obj);
            }
            // The barOffset translation is undone right after drawHealth, so the boxes below are
            // drawn in the original coordinates. A direction of 1 is passed as 0, and any other
            // direction as 1.
            CallGuards.translate(obj, 0, GameBridges.barOffset());
            ModelReader modelReader = Boards.getModelReader();
            int value = getValue(this);
            int x = Boards.getX(this);
            int y = AppHelper.getY(this);
            int offsetY = getCounter(this);
            int direction = AppUtils.getDirection(this) == 1 ? 0 : 1;
            CallGuards.drawHealth(modelReader, obj, value, x, y + offsetY, direction, 2);
            CallGuards.translate(obj, 0, -GameBridges.barOffset());
            // The product is computed in long before dividing, so a large elapsed value cannot
            // overflow int. For example, 30 of a maxHp of 60 gives a 25-pixel bar inside the
            // 50-pixel inner box. A maxHp of 0 throws ArithmeticException.
            int timeElapsed = (int) ((StringDecoder.getTimeElapsed(this) * 50L) / GameBridges.maxHp(this));
            if (timeElapsed != 0) {
                CallDispatcher.setColor(obj, 0);
                CallGuards.drawBox(obj, Boards.getX(this) - 27, AppHelper.getY(this) - 82, 54, 8);
                CallDispatcher.setColor(obj, 16711680);
                CallGuards.drawBox(obj, Boards.getX(this) - 25, AppHelper.getY(this) - 80, timeElapsed, 4);
            }

            if (isActive(this)) {
                // While active, level grows by one per frame and the two sprites spread 50 units
                // apart per level to either side. At 50 both level and active reset.
                this.level = getLevel(this) + 1;
                int i = getStride(this) == 2 ? 19 : 22;
                int x2 = Boards.getX(this);
                AppHelper.addSprite(new AnimationPlayer(i, x2 + (getLevel(this) * 50), AppHelper.getY(this) + 25, 2, 1, -1));
                int i2 = getStride(this) == 2 ? 19 : 22;
                AppHelper.addSprite(new AnimationPlayer(i2, Boards.getX(this) - (getLevel(this) * 50), AppHelper.getY(this) + 25, 2, 1, -1));
                if (getLevel(this) == 50) {
                    this.level = 0;
                    this.active = false;
                }
            }
        }
    }

    public static ModelReader modelReader;
    public int maxStep;
    public int stepSize;


    /**
     * Stores the array, then advances the index and value once through onSetSteps.
     */
    public void applySteps(int[] steps) {
        this.steps = steps;
        onSetSteps(steps);
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] computeSteps() {
        return steps;
    }

    public int[] comboSteps;
    public static int baseLine;
    public static byte defaultScale;
    public int[] specialSteps;
}
