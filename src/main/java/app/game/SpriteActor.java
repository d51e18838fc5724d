/*
 * Implements a battle actor that moves toward targets, runs attack animations and draws itself
 * with a health bar and trailing effects. The constructor places the actor and registers it with
 * one of two registries depending on its type. `tick` first runs the hit probe, then dispatches on
 * the kind reported by `AppUtils.getKind` to strike, ease, rise-and-fall, stop or idle updates.
 * `setFrames` and `setTarget` load targets and patterns and pick a state; `updateAnim` then steps
 * frame tables per move type and fires hits at fixed frame indices. Static accessors taking
 * `Object` read instance fields, but only while an outside counter or phase passes a check;
 * otherwise they return a default.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class SpriteActor extends Character implements Playable {
    /**
     * Shared by every instance. Both loaders replace it with a fresh `ModelReader`, so the last
     * loader called wins, while the actual loading goes through `ActivityHelper.getModel()`.
     */
    public static ModelReader model;
    // 编码字符串表，由各解码方法按偏移/长度/密钥读取
    private static final short[] encodedTable = {1666, 1728, 1740, 1732, 1731, 1764, 1728, 1740, 1738, 1736, 1666, 1758,
            1733, 1740, 1737, 1730, 1754, 1775, 1732, 1738, 1667, 1757, 1731, 1738, 2464, 2551, 358, 300, 303, 303, 300,
            298, 317, 301, 296, 317, 296, 358, 1696, 1771, 1774, 1787, 1774, 1205, 1279, 1276, 1276, 1279, 1273, 1262,
            1278, 1275, 1262, 1275, 1205, 1195, 1194, 1195, 1205, 1267, 1271, 1277, 1204, 1258, 1268, 1277, 1768, 1727,
            2330, 2384, 2387, 2387, 2384, 2390, 2369, 2385, 2388, 2369, 2388, 2330, 853, 798, 795, 782, 795, 1934, 1988,
            1991, 1991, 1988, 1986, 2005, 1989, 1984, 2005, 1984, 1934, 1936, 1937, 1937, 1934, 1992, 1996, 1990, 1935,
            2001, 1999, 1990};
    /**
     * Built once when the class initialises, from the first 24 entries of the table. The table
     * itself comes through `getEncodedTable`, which hands back `null` unless
     * `AndroidCallHelper.getPhase()` is positive at that moment.
     */
    public static GameResource sharedResource = ActivityHelper.createResource(CallGuards.decodeText(getEncodedTable(),
            0, 24, 1709));
    /**
     * Moved forward with wrap-around by `setPattern`, reset to 0 by both `setTarget` overloads and
     * by `setFrames`, and clamped to 8 for move type 7.
     */
    int           attackIndex;       // 当前攻击帧索引
    int           patternValue;      // 当前模式值
    /**
     * Added to the drawn Y position in `draw` through `getDelay`.
     */
    int           delay; // 内部时间计数
    int[]         pattern;           // 攻击模式数组
    public int    spanX;             // X方向跨度（用于边界计算）
    public int    spanY;             // Y方向跨度（用于边界计算）
    public int    startX;
    boolean       attackPending;     // 攻击阶段标志
    /**
     * Grows by 1 per rising step and by 2 per falling step in `updateWaiting`, so both movements
     * speed up over time.
     */
    int           waitTicks;         // 等待计数
    boolean       finished;         // 完成标志
    /**
     * Counts draw frames while `effectActive` is set; at 50 the effect stops.
     */
    int           effectCount;        // 特效运行状态
    Fighter[]     targets;           // 目标列表
    byte          moveType;          // 移动类型
    /**
     * Set when the fall in `updateWaiting` lands and when move type 2 reaches frame 13; cleared by
     * `draw` after 50 effect frames.
     */
    private boolean effectActive; // 特效是否激活
    public int targetX;
    boolean       hitFlag;           // 是否命中
    /**
     * Number of 24-unit steps probed by `computeHit`, capped at 10.
     */
    int                 hitIndex; // 命中索引
    public boolean enabled = true;
    public int[] frameTable = { 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1 };
    public int[] xTable = { 37, 37, 37, 38, 38, 38, 39, 39, 40, 40, 40, 39, 39, 39, 38, 38, 38 };
    public int[] yTable = { 0, 0, 34, 34, 35, 35, 36, 36, 2, 2, 1, 1 };
    public int[] tagTable = { 0, 0, 0, 4, 4, 6, 6, 9, 9, 10, 10, 13, 13, 15, 15, 17, 17, 19, 19, 21, 21, 23, 23 };
    public int[] idTable = { 0, 0, 1, 1, 4, 4, 6, 6, 8, 8, 25, 25, 26, 26, 28, 28, 30, 30, 32, 32, 2, 2, 1, 1 };
    public int[] offsetTable = { 37, 37, 5, 5, 7, 7, 11, 11, 14, 14, 16, 16, 18, 18, 20, 20, 22, 22, 24, 24 };
    public int[] indexTable = { 37, 37, 37, 38, 38, 5, 5, 7, 7, 11, 11, 27, 27, 29, 29, 31, 31, 33, 33, 38, 38 };
    public int[] stepTable = { 8, 8, 9, 9, 10, 10, 12, 12 };
    public int[] sourceTable = { 0, 0, 1, 1, 4, 4, 6, 6, 8, 8, 25, 25, 26, 26, 28, 28, 30, 30, 32, 32, 2, 2, 1, 1 };
    public boolean autoStart;


    /**
     * Type 0 registers through `BillingState`, types 1 and 2 through `ActivityHelper`, and type 2
     * also sets `autoStart`. Any other type registers nowhere, yet the actor still ends in state
     * 2.
     */
    public SpriteActor(int y, short x, short groundY, int drawX, int group, int len, int type) {
        super();

        // The start X is shifted right by 20 and kept as the origin. The ground Y serves as both
        // the destination and the origin Y.
        this.originX = this.posX = x + 20; // 调整初始X位置
        this.destY = groundY; // 调整初始Y位置
        this.originY = groundY;
        this.posY = y; // 设置目标Y坐标
        aniIndex = group; // 设置动画索引
        index = len; // 设置帧索引
        frame = drawX; // 设置绘制帧
        switch (type) { // 根据目标类型注册不同类型的实例
            case 0: BillingState.register(this); break;
            case 1:
                ActivityHelper.register(this); break;
            case 2:
                ActivityHelper.register(this);
                autoStart = true; // 设置自动启动标志
                break;
        }

        state = 2;
    }

    // 获取移动类型
    public static byte getMoveType(Object g) {
        // Every static accessor below follows this pattern: it casts `g` to `SpriteActor` and
        // returns the field only when its gate holds, otherwise a default. A non-`SpriteActor`
        // argument throws `ClassCastException` only when the gate passes.
        return AppUtils.getTick() >= 0 ? ((SpriteActor)g).moveType : (byte) 0;
    }

    public static boolean isReleasing(Object g) {
        return AndroidCallHelper.getPhase() > 0 ? ((SpriteActor)g).finished : false;
    }
    /**
     * All decoding in the loaders goes through this, so they receive `null` whenever `getPhase()`
     * is zero or negative.
     */
    public static short[] getEncodedTable() {
        return AndroidCallHelper.getPhase() <= 0 ? null : encodedTable;
    }

    /**
     * Used by kind 7 in `tick`; the method it calls has an empty body.
     */
    public static void tickIdle(Object g) {
        if (AppHelper.getCounter() <= 0) {
            ((SpriteActor)g).updateEmpty();
        }
    }

    public static int getEffectIndex(Object g) {
        return AndroidCallHelper.getPhase() >= 0 ? ((SpriteActor)g).effectCount : 0;
    }

    public static Fighter[] getTargets(Object g) {
        return AppUtils.getTick() > 0 ? ((SpriteActor)g).targets : null;
    }

    public static int getPatternIndex(Object g) {
        return AppHelper.getCounter() < 0 ? ((SpriteActor)g).attackIndex : 0;
    }

    public static boolean isActive(Object g) {
        return AppHelper.getCounter() <= 0 ? ((SpriteActor)g).attackPending : false;
    }

    public static int getWait(Object g) {
        return AppHelper.getCounter() <= 0 ? ((SpriteActor)g).waitTicks : 0;
    }

    public static int getPatternValue(Object g) {
        return CallGuards.getPhaseB() > 0 ? ((SpriteActor)g).patternValue : 0;
    }

    public static void runMove(Object g) {
        if (BillingState.getStep() < 0) {
            ((SpriteActor)g).moveToTarget();
        }
    }

    public static int getDelay(Object g) {
        return CallGate.getMode() <= 0 ? ((SpriteActor)g).delay : 0;
    }

    /**
     * Runs in two sequential phases. The first is the rise, while `attackPending` is set: the
     * amount subtracted from Y grows by one on each call. The second is the fall, while `finished`
     * is set: twice that amount is added instead. Because both checks run in order, the call that
     * ends the rise can also take the first falling step.
     */
    private void updateWaiting() {
        if (SpriteActor.isActive(this)) {

            waitTicks = SpriteActor.getWait(this) + 1;
            destY = AppHelper.getTargetY(this)- waitTicks;
            AppHelper.setPattern(this, Navigator.getBase(this));

            // The rise ends once Y reaches -500 or above it on screen; the phase flags flip to
            // start the fall.
            if (AppHelper.getTargetY(this) <= -500) {
                attackPending = false;
                finished = true;
                waitTicks = 0;
            }

        }

        if (SpriteActor.isReleasing(this)) {

            posX = Navigator.getOffset(this);
            waitTicks = SpriteActor.getWait(this) + 2;
            destY = waitTicks + AppHelper.getTargetY(this);
            AppHelper.setPattern(this, AndroidCallHelper.getSpeed(this));

            int currentY = AppHelper.getTargetY(this);
            int limit = StringDecoder.getLimit(this);
            // On landing, Y snaps exactly to the limit so it does not overshoot. The actor returns
            // to state 2 and the draw-side effect is armed.
            if (currentY > limit) {
                destY = limit;
                finished = false;
                waitTicks = 0;
                state = 2;
                BattlePlanner.speed = 10;
                effectActive = true;
            }
        }
    }

    private void updateEmpty(){}

    /**
     * Eases a quarter of the remaining distance per call, in both X and Y. Example: X 100 with
     * goal 140 moves to 110. Integer division truncates toward zero, so with X 100 and goal 103
     * the step is 3/4 = 0 and X stops three units short.
     */
    private void moveToTarget() {
        AppHelper.setPattern(this, Boards.isFlipped(this) ? CallGate.getFacingTargetX(this) : CallGate.getFacingAltX(this));
        final int oldX = Boards.getX(this);
        final int goalX = Boards.getTargetX(this);
        if (oldX != goalX
                || AppHelper.getTargetY(this) != StringDecoder.getLimit(this)) {
            posX = oldX + (goalX - oldX) / 4;
            final int oldY = AppHelper.getTargetY(this);
            destY = oldY + (StringDecoder.getLimit(this) - oldY) / 4;
        }
    }

    public static int getEffectTotal(Object g) {
        return CallGuards.getPhaseB() >= 0 ? ((SpriteActor)g).hitIndex : 0;
    }

    /**
     * `tileSize` must be nonzero, because both integer divisions by it would otherwise throw
     * `ArithmeticException`. The method returns early, leaving `hitIndex` at 0, when the limit is
     * not positive or the start position is blocked.
     */
    private void computeHit() {
        byte tileSize = ActivityHelper.getDivisor();
        startX = Boards.getX(this);
        hitIndex = 0;
        int limit = Boards.getLimit(this);
        if (limit <= 0 || Navigator.isBlocked(startX, limit, 2)) {
            return;
        }

        // A zero quotient marks a hit and lets the probe loop run. Otherwise, when the centre is
        // clear, the flag is cleared and `targetX` temporarily holds the Y value.
        if (AndroidCallHelper.divide(CallGate.getCenter(this) / tileSize, Boards.getLimit(this) / tileSize) == 0) {
            hitFlag = true;
        } else if (AndroidCallHelper.divide(CallGate.getCenter(this) / tileSize, Boards.getLimit(this) / tileSize) != 0
                && !Navigator.isBlocked(CallGate.getCenter(this), Boards.getLimit(this), 2)) {
            startX = Boards.getX(this);
            this.targetX = AppHelper.getTargetY(this);
            hitFlag = false;
        }

        // Walks outward in steps of 24 from the limit. On the first blocked step it backs off one
        // step and aligns down to a multiple of 24. Example: limit 50, step 2 is blocked at 98, so
        // it backs off to 74, and 74 % 24 = 2 gives 72. As long as `getEffectTotal` reports
        // `hitIndex`, the loop runs at most ten steps.
        while(isHitting(this)) {
            int count = getEffectTotal(this);
            if (count >= 10) {
                break;
            }

            ++count;
            hitIndex = count;
            targetX = Boards.getLimit(this) + 24 * count;
            if (Navigator.isBlocked(CallGate.getCenter(this), targetX, 2)) {
                limit = Boards.getLimit(this) + 24 * (count - 1);
                if (limit % 24 != 0) {
                    targetX = limit - limit % 24;
                } else {
                    targetX = limit;
                }
                break;
            }
        }
    }

    // 更新射击动画
    private void updateShoot() {
        // Follows the same quarter-distance easing as `moveToTarget`, adding a spawned effect on
        // every fifth frame of the shared frame counter.
        AppHelper.setPattern(this, Boards.isFlipped(this) ? CallGate.getFacingTargetX(this) : CallGate.getFacingAltX(this));
        if(CallGuards.getFrameCounter() % 5 == 0){
            // The effect is placed within half a half-width either side of X, and vertically in
            // the lower half of the span below the source Y.
            ActivityHelper.playEffect(167,CallGate.getSpan(Boards.getX(this) - CallGate.getHalf(this) / 2 ,Boards.getX(this) + CallGate.getHalf(this) / 2 ),
                    CallGate.getSpan(Navigator.getSourceY(this) + Navigator.getSpanY(this) / 2 ,Navigator.getSourceY(this) + Navigator.getSpanY(this))
                    ,1);
        }
        final int oldX = Boards.getX(this);
        final int goalX = Boards.getTargetX(this);
        if (oldX != goalX
                || AppHelper.getTargetY(this) != StringDecoder.getLimit(this)) {
            posX = oldX + (goalX - oldX) / 4;
            final int oldY = AppHelper.getTargetY(this);
            destY = oldY + (StringDecoder.getLimit(this) - oldY) / 4;
        }
    }

    /**
     * Draws the rectangle at the centre and limit, then a bar over the zone whose height is padded
     * by the bar offset at both top and bottom.
     */
    private void drawSpriteAt(CanvasDrawer2 g) {
        Navigator.drawRect(g, Navigator.getBackColor(), CallGate.getCenter(this), StringDecoder.getLimit(this), 3);

        Navigator.drawBar(g, CallGate.getZoneX(),
                ActivityHelper.getZoneY() - BillingState.getBarOffset(), StringDecoder.getZoneW(), AppUtils.getSpanH() + BillingState.getBarOffset() * 2);
    }

    public static boolean hasEffect(Object g) {
        return AppHelper.getCounter() < 0 ? ((SpriteActor)g).effectActive : false;
    }

    public static void runEffect(Object g) {
        if (CallGuards.getPhaseB() >= 0) ((SpriteActor)g).updateWaiting();
    }
    public static void runStrike(Object g) {
        if (CallGuards.getPhaseB() > 0) ((SpriteActor)g).updateShoot();
    }
    public static boolean isHitting(Object g) {
        return AndroidCallHelper.getPhase() > 0 ? ((SpriteActor)g).hitFlag : false;
    }

    /**
     * `tick` calls this before its kind dispatch, so the hit probe runs every alive tick while
     * `Navigator.getState()` is zero or negative.
     */
    public static void clearPending(Object g) {
        if (Navigator.getState() <= 0) ((SpriteActor)g).computeHit();
    }

    public static void drawSpriteFor(Object g, Object canvas) {
        if (AndroidCallHelper.getPhase() > 0) ((SpriteActor)g).drawSpriteAt((CanvasDrawer2) canvas);
    }

    public static int[] getPatterns(Object g) {
        return AppUtils.getTick() >= 0 ? ((SpriteActor)g).pattern : null;
    }
    /**
     * 设置攻击目标
     * @param newTarget 新的攻击目标
     */
    @Override
    public void setTarget(Fighter newTarget) {
        // Targets a fighter. The actor faces the target, with equal X choosing -1. The target
        // counts as close when it lies within twice the half-width in X and twice the half-height
        // in Y. When close, X snaps to one half-width short of the target on the approach side:
        // half-width 20, self 100, target 130 gives X 110 and mode 0. Otherwise mode is 1.
        owner = newTarget;
        counter = 0; // 重置计数器
        counter2 = 0;
        state = 3; // 设置状态为攻击状态
        attackIndex = 0; // 重置攻击索引

        int targetX = AndroidCallHelper.getX(newTarget); // 获取目标X坐标
        int selfX = Boards.getX(this); // 获取自身X坐标
        direction = targetX > selfX ? 1 : -1; // 根据目标位置设置攻击方向

        int targetY = AndroidCallHelper.getY(newTarget); // 获取目标Y坐标

        // 根据距离决定攻击模式
        if (AppUtils.abs(targetX - selfX) < CallGuards.getHalfW(this) * 2
                && AppUtils.abs(targetY - AppHelper.getTargetY(this)) < CallGuards.getHalfH(this) * 2) {
            // 近距离攻击模式，调整X坐标
            posX = Boards.getX(this) < targetX ? targetX - CallGuards.getHalfW(this) : targetX + CallGuards.getHalfW(this);
            mode = 0; // 设置为近距离攻击模式
        } else {
            // 远距离攻击模式
            mode = 1;
        }
    }

    /**
     * 设置攻击目标（角色版本）
     * @param newTarget 新的攻击目标角色
     */
    @Override
    public void setTarget(Character newTarget) {
        // Same logic as the fighter overload, but the owner is cleared and the target's position
        // is read through the character accessors.
        owner = null; // 清空目标引用
        counter = 0; // 重置计数器
        counter2 = 0;
        state = 3; // 设置状态为攻击状态
        attackIndex = 0; // 重置攻击索引

        int targetX = Boards.getX(newTarget); // 获取目标X坐标
        int selfX = Boards.getX(this); // 获取自身X坐标
        direction = targetX > selfX ? 1 : -1; // 根据目标位置设置攻击方向

        int targetY = AppHelper.getTargetY(newTarget); // 获取目标Y坐标

        // 根据距离决定攻击模式
        if (AppUtils.abs(targetX - selfX) < CallGuards.getHalfW(this) * 2
                && AppUtils.abs(targetY - AppHelper.getTargetY(this)) < CallGuards.getHalfH(this)
                * 2) {
            // 近距离攻击模式，调整X坐标
            posX = Boards.getX(this) < targetX ? targetX - CallGuards.getHalfW(this) : targetX + CallGuards.getHalfW(this);
            mode = 0; // 设置为近距离攻击模式
        } else {
            // 远距离攻击模式
            mode = 1;
        }
    }

    /**
     * 设置攻击模式
     * @param pattern 攻击模式数组
     */
    @Override
    public void setPattern(int[] pattern) {
        // 前进到下一个攻击帧
        if ((attackIndex = getPatternIndex(this) + 1) > pattern.length - 1) {
            attackIndex = 0; // 如果到达末尾，重置索引
        }

        // Both the advance and the read go through `getPatternIndex`, which yields 0 unless
        // `AppHelper.getCounter()` is negative. With length 4 and index 3 the index wraps to 0. An
        // empty array still reaches `pattern[0]` and throws `ArrayIndexOutOfBoundsException`.
        patternValue = pattern[getPatternIndex(this)]; // 设置当前模式值
    }

    /**
     * 设置帧动画
     * @param targets 目标列表
     * @param patterns 攻击模式数组
     * @param moveType 移动类型
     */
    public void setFrames(Fighter[] targets, int[] patterns, byte moveType) {
        // Move types below 3, and type 7, enter state 3. Type 3 arms the rise used by
        // `updateWaiting` and enters state 4. Type 4 applies every hit at once without changing
        // state. Any other value only stores the arrays.
        this.targets = targets; // 设置目标列表
        this.pattern = patterns; // 设置攻击模式
        this.moveType = (byte) moveType; // 转换移动类型
        attackIndex = 0; // 重置攻击索引

        // 根据移动类型设置不同的处理方式
        if (moveType < 3) {
            state = 3; // 设置为攻击状态
        }

        if (moveType == 3) {
            attackPending = true; // 启用攻击标志
            state = 4; // 设置特殊状态
        }

        if (moveType == 4) {
            // 遍历所有目标
            for (int i = 0; i < getTargets(this).length; i++)
                Navigator.drawFighter(getTargets(this)[i],
                        getPatterns(this)[i], 0, false, false);
        }

        if (moveType == 7) {
            state = 3; // 设置为攻击状态
        }
    }

    /**
     * 每帧逻辑更新
     */
    @Override
    public void tick() {
        if (BillingState.isAlive(this)) { // 只有活跃实例才更新
            // Runs the hit probe before the kind dispatch on each tick while the actor is alive.
            clearPending(this);

            // 根据不同的动画类型执行相应的更新逻辑
            switch (AppUtils.getKind(this)) {
                case 6: {
                    spawnTimer = 0; // 重置出生时间
                    // Kind 6 falls with a growing step: the counter goes 1, 2, 3 and is added to
                    // Y, so the total movement is 1, then 3, then 6. Reaching the limit clamps Y
                    // and moves the actor to state 5.
                    int newY = destY = (counter = AppHelper.counterOf(this) + 1) + AppHelper.getTargetY(this);
                    int limit = StringDecoder.getLimit(this);

                    // 如果Y坐标达到目标位置，则停止移动并重置状态
                    if (newY >= limit) {
                        destY = limit;
                        counter = 0;
                        state = 5;
                    }
                    break;
                }
                case 0:
                case 1:
                    runStrike(this); // 执行打击逻辑
                    break;
                case 2:
                    runMove(this); // 执行移动逻辑
                    break;
                case 3:
                    CallGate.startMove(this); // 启动移动
                    break;
                case 4:
                    spawnTimer = 0; // 重置出生时间
                    runEffect(this);
                    break;
                case 5:
                    spawnTimer = 0; // 重置出生时间
                    // Kind 5 stops the actor; `onExit` resets only this kind.
                    AppUtils.stop(this);
                    break;
                case 7:
                    tickIdle(this);
                    break;
            }
        }
    }
    @Override
    boolean isValidTarget() {
        int dirY = AppHelper.getDirY(this);
        // Accepts 58 to 65 and 67 to 68; 66 is rejected.
        return (dirY >= 58 && dirY <= 65) || dirY == 67 || dirY == 68;
    }
    @Override
    public int getWidth() {return 60;}
    @Override
    public int getX() {return Boards.getX(this);}
    @Override
    public void setValue(short value) {
        // Becoming visible here is undone only by `onPause`.
        visible = true; // 设置为可见
        tagValue = (short) value; // 设置标签值
    }
    public void loadAssets() {
        model = null;
        model = new ModelReader();
        // The path is concatenated from a decoded slice, a number from `StringDecoder`, a second
        // slice, the literal 101 and a third slice. The size comes from a fourth slice. The slices
        // used by the two loaders follow each other in the table without overlap.
        StringBuilder resource = new StringBuilder();
        Boards.append(resource, CallGate.decodeText(getEncodedTable(), 24, 2, 2447));
        ActivityHelper.append(resource, StringDecoder.getNumber());
        Boards.append(resource, CallDispatcher.decodeText(getEncodedTable(), 26, 12, 329));
        ActivityHelper.append(resource, 101);
        Boards.append(resource, BillingState.decodeText(getEncodedTable(), 38, 5, 1679));
        String resourcePath = AppUtils.toText(resource);

        // A failure in either the load or the size decode is logged and swallowed. The body
        // dimensions below are still read from whatever model is present.
        try {
            AppUtils.loadPath(ActivityHelper.getModel(), resourcePath);
            ActivityHelper.getModel().size = CallGate.decodeNum(StringDecoder.getNum(getEncodedTable(), 43, 23, 1178));
        } catch (Exception e) {
            BillingState.logError(StringDecoder.getErrorTag(), AppHelper.getDirY(
                    this));
        }

        ModelReader model = ActivityHelper.getModel();
        this.bodyX = AppUtils.getBodyWidth(model);
        this.bodyY = Boards.getBodyY(model);
    }
    @Override
    public boolean isIdle() {
        int kind = AppUtils.getKind(this);
        // Kinds 0 and 1 are the ones `tick` sends to the strike update.
        return kind == 0 || kind == 1;
    }
    @Override
    public int getHeight() {
        return 40;
    }
    @Override
    public int getDrawY() {
        // When flipped, the actor is drawn 20 above Y; otherwise 60 above.
        return Boards.isFlipped(this) ? AppHelper.getTargetY(this) - 20
                : AppHelper.getTargetY(this) - 60;
    }
    @Override
    public void onEnter() {

    }
    @Override
    public void init() {
        aniIndex = 0;
        aniIndex = 0;
        state = 1;
        // The counters start negative: -3, and the negated side value.
        counter = -3;
        counter2 = -AppUtils.getSide(this);
        mode = 0;
    }
    @Override
    public void onExit() {
        // Only a stopped actor, kind 5, returns to state 2 with cleared counters and mode.
        if (AppUtils.getKind(this) == 5) {
            state = 2;
            mode = 0;
            counter2 = 0;
            counter = 0;
        }
    }
    @Override
    public void onPause() {
        visible = false;
    }
    public void startAttack(){
        // Sets the same state and flag as `setFrames` does for move type 3, but without replacing
        // the targets or patterns.
        state = 4;
        attackPending = true;
    }
    @Override
    public void resetAnim() {
        // The timer is cleared only while the phase is non-zero.
        if (AppUtils.getPhase(this) != 0) {
            timer = 0;
        }
    }
    @Override
    public void onStop() {

    }
    @Override
    public void onResume(){
    }
    @Override
    public void updateAnim(){
        // Only the move-type-2 branch reads this value, as its facing for a target to the left or
        // in line.
        int left = -1;
        // Each branch reads the move type through `getMoveType`, which yields 0 when
        // `AppUtils.getTick()` is negative. In that case the type-0 branch runs.
        if (SpriteActor.getMoveType(this) == 7) {
            // Type 7 holds the frame index at 8 or below, and on every fourth frame emits effect
            // 70 15 units ahead on the facing side.
            if (SpriteActor.getPatternIndex(this) > 8) attackIndex = 8;
            AppHelper.setPattern(this, AppHelper.getStepPattern(this));
            if (CallGuards.getFrameCounter() % 4 == 0){
                ActivityHelper.playEffect(70, Boards.getX(this) + (AppUtils.getSide(this) == 1 ? 15 : -15), AppHelper.getTargetY(this) - 40, 1);
            }
        }

        if (SpriteActor.getMoveType(this) == 0) {
            // Type 0 checks for the end before this call's advance. At frame 8 it spawns one
            // projectile per target, 45 ahead and 30 above. It needs at least one target, because
            // `targets[0]` sets the facing.
            int index = SpriteActor.getPatternIndex(this);
            int[] steps = AppHelper.getStepPattern(this);
            if (index == steps.length - 1) state = 2;
            direction = Boards.getX(this) < AndroidCallHelper.getX(SpriteActor.getTargets(this)[0]) ? 1 : -1;
            AppHelper.setPattern(this, steps);
            if (SpriteActor.getPatternIndex(this) == 8)
                for (int i = 0; i < SpriteActor.getTargets(this).length; i++)
                    AppUtils.spawn(Boards.getX(this) + (AppUtils.getSide(this) == 1 ? 45 : -45), AppHelper.getTargetY(this) - 30, true,
                            SpriteActor.getPatterns(this)[i], 0, SpriteActor.getTargets(this)[i], 24);
        }

        if (SpriteActor.getMoveType(this) == 1) {
            // Type 1 ends on the last index of the table picked by the flip. Each call it eases a
            // quarter of the way toward the first target. At frame 18 it hits every target and
            // plays effect 102 on each.
            if (SpriteActor.getPatternIndex(this) == (Boards.isFlipped(this) ? CallGuards.getTableA(this).length : ActivityHelper.getTableB(this).length) - 1) state = 2;
            direction = Boards.getX(this) < AndroidCallHelper.getX(SpriteActor.getTargets(this)[0]) ? 1 : -1;
            AppHelper.setPattern(this, Boards.isFlipped(this) ? CallGuards.getTableA(this) : ActivityHelper.getTableB(this));
            posX = (Boards.getX(this)
                    + (AndroidCallHelper.getX(SpriteActor.getTargets(this)[0]) - Boards.getX(this)) / 4);
            destY = (AppHelper.getTargetY(this)
                    + (AndroidCallHelper.getY(SpriteActor.getTargets(this)[0]) - AppHelper.getTargetY(this)) / 4);
            if (SpriteActor.getPatternIndex(this) == 18) {
                for (int i = 0; i < SpriteActor.getTargets(this).length; i++) {
                    Navigator.drawFighter(SpriteActor.getTargets(this)[i], SpriteActor.getPatterns(this)[i], 0, false, false);

                    ActivityHelper.playEffect(102, AndroidCallHelper.getX(SpriteActor.getTargets(this)[i]), AndroidCallHelper.getY(SpriteActor.getTargets(this)[i]), 1);
                }
            }
        }

        if (SpriteActor.getMoveType(this) == 2) {
            // Type 2 ends on the last index of its flip-selected table. At frame 13 it sets the
            // global speed, arms the trailing effect drawn by `draw` and hits every target.
            if (SpriteActor.getPatternIndex(this) == (Boards.isFlipped(this) ? Navigator.getTableC(this).length : AndroidCallHelper.getTableD(this).length) - 1) state = 2;
            direction = Boards.getX(this) < AndroidCallHelper.getX(SpriteActor.getTargets(this)[0]) ? 1 : left;
            AppHelper.setPattern(this, Boards.isFlipped(this) ? Navigator.getTableC(this) : AndroidCallHelper.getTableD(this));
            if (SpriteActor.getPatternIndex(this) == 13) {
                BattlePlanner.speed = 10;
                effectActive = true;
                for (int i = 0; i < SpriteActor.getTargets(this).length; i++)
                    Navigator.drawFighter(SpriteActor.getTargets(this)[i], SpriteActor.getPatterns(this)[i], 0, false, false);
            }
        }
    }

    @Override
    public void onDestroy(){}
    @Override
    public void onUpdate() {}
    @Override
    public boolean canAttack() {
        // Attack is allowed when the actor is in range or when `CallGate` reports a positive
        // state.
        return Boards.isInRange(this) || CallGate.getState(this) > 0;
    }
    @Override
    public boolean isInZone() {
        boolean inZone = false;
        int value = Boards.getX(this);
        // The X bounds are inclusive. The Y band gets an extra 30 beyond the span height: with
        // zone Y 100 and span 200, Y 330 still counts. A kind of 0 is never in the zone.
        if (value >= CallGate.getZoneX() && value <= CallGate.getZoneX() + StringDecoder.getZoneW()) {
            value = AppHelper.getTargetY(this);
            if (value >= ActivityHelper.getZoneY() && value <= ActivityHelper.getZoneY() + AppUtils.getSpanH() + 30) {
                value = AppUtils.getKind(this);
                if (value != 0) {
                    inZone = true;
                }
            }
        }
        return inZone;
    }
    @Override
    public boolean isAttacking() {
        return AppUtils.getKind(this) != 0;
    }
    public void loadSecondary() {
        model = null;
        model = new ModelReader();
        StringBuilder resource = new StringBuilder();
        Boards.append(resource, CallGuards.decodeText(getEncodedTable(), 66, 2, 1735));
        ActivityHelper.append(resource, StringDecoder.getNumber());
        Boards.append(resource, AndroidCallHelper.decodeText(getEncodedTable(), 68, 12, 2357));
        ActivityHelper.append(resource, 100);
        Boards.append(resource, Boards.decodeText(getEncodedTable(), 80, 5, 890));
        String resourcePath = AppUtils.toText(resource);

        try {
            AppUtils.loadPath(ActivityHelper.getModel(), resourcePath);
            ActivityHelper.getModel().size = CallGate.decodeNum(AppHelper.getNum(
                    getEncodedTable(), 85, 23, 1953));
        } catch (Exception e) {
            BillingState.logError(StringDecoder.getErrorTag(),
                    AppHelper.getDirY(this));
        }
        // Unlike `loadAssets`, this loader returns the actor to state 2 even when loading fails.
        state = 2;
        ModelReader model = ActivityHelper.getModel();
        this.bodyX = AppUtils.getBodyWidth(model);
        this.bodyY = Boards.getBodyY(model);
    }
    @Override
    public void draw(CanvasDrawer2 g) {
        if (ActivityHelper.getModel() != null) {
            if (CallGate.hasIcon(this) && AppUtils.getKind(this)!= 0) drawSpriteFor(this, g);
            // The alpha offset is applied before the model and reversed after it, so later drawing
            // is unaffected.
            CallGuards.setAlpha(g, 0, BillingState.getBarOffset());

            // The frame drawn is `patternValue`, and the delay is added to Y. Side 1 draws with
            // flag 0; any other side draws mirrored with flag 1.
            CallGuards.drawModel(ActivityHelper.getModel(), g, getPatternValue(this), Boards.getX(this)
                    , getDelay(this) + AppHelper.getTargetY(this)
                    , AppUtils.getSide(this) == 1 ? 0 : 1, 2);
            CallGuards.setAlpha(g, 0, -BillingState.getBarOffset());

            // The long arithmetic keeps `ratio * 50` from overflowing an int. Example: ratio 30 of
            // max 60 gives 25 pixels inside a 54-wide frame with a 2-pixel border. A max of 0
            // throws `ArithmeticException`.
            int healthWidth = (int) (StringDecoder.getRatio(this) * 50L / BillingState.getRatioMax(this));
            if (healthWidth != 0) { // 如果有血量需要显示
                CallDispatcher.setColor(g, 0); // 设置颜色为黑色
                CallGuards.fillRect(g, Boards.getX(this) - 27, AppHelper.getTargetY(this) - 112, 54, 8); // 填充外框
                CallDispatcher.setColor(g, 0x00FF0000); // 设置颜色为红色
                CallGuards.fillRect(g, Boards.getX(this) - 25, AppHelper.getTargetY(this) - 110, healthWidth, 4); // 填充血量条
            }
            if (hasEffect(this)) {
                // Each drawn frame adds a mirrored pair of animations that spread 50 units further
                // out per frame: kind 19 for move type 2, otherwise 22. After 50 frames the
                // counter resets and the effect turns off.
                effectCount = getEffectIndex(this) + 1;
                int kind = SpriteActor.getMoveType(this) == 2 ? 19 : 22;
                AppHelper.addAnimation(new AnimationPlayer(kind, Boards.getX(this) + getEffectIndex(this)
                        * 50, AppHelper.getTargetY(this) + 25, 2, 1, -1));
                kind = SpriteActor.getMoveType(this) == 2 ? 19 : 22;
                AppHelper.addAnimation(new AnimationPlayer(kind, Boards.getX(this) - getEffectIndex(this)
                        * 50, AppHelper.getTargetY(this) + 25, 2, 1, -1));

                if (getEffectIndex(this) == 50) {
                    effectCount = 0;
                    effectActive = false;
                }
            }
        }
    }

    public int bodyX;
    public int bodyY;
    /**
     * Destination Y written by the movement, landing and rise-and-fall code.
     */
    public int destY;
    public int originX;
    public short originY;
    public int aniIndex;
    /**
     * Zeroed when a target is set and on exit from kind 5; set to the negated side by `init`.
     */
    public int counter2;
    /**
     * Zeroed on every tick of kinds 4, 5 and 6.
     */
    public int spawnTimer;
    public short tagValue;
    public int phase;
    public int side;
    public static int zoneHeight;
    public int destX;
    public static int zoneX;
    public boolean icon;
    public void startMove() { }
    public static byte divisor;
    public int[] tableB;
    public static int zoneY;
    public int[] tableD;
    public boolean flipped;
    public static SyncVector instances;
}
