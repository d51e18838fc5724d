/*
 * Moves an indicator toward the host fighter's target each update, or toward its opponent when
 * there is no target. draw chooses the frame and transform from the direction of the current
 * position to that goal. update refreshes the goal and eases the position toward it with
 * fixed-point steps. A 4-bit remainder carries between calls, and pos counts down. The scroller is
 * released when there is nothing to chase, or when pos is zero, or when the position enters a box
 * around the goal. release unlinks the scroller from the host and zeroes every motion field.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;

import app.battle.CallDispatcher;

/**
 * 向目标平滑移动的追踪指示器
 */
public class Scroller {

    /** 帧序列 */
    public static final byte[] WAVE = {
        0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0,
        1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0
    };

    /** 分段边界表 */
    public static final int[] STEPS = {
        0, 15, 37, 52, 75, 105, 127, 142, 165, 195,
        217, 232, 255, 285, 307, 322, 345, 370
    };

    /** 各分段对应的取值表 */
    public static final int[] SHIFTS = {
        0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1
    };

    /** Y 方向的余数累加 */
    public int stateA;

    /** 目标 Y 坐标 */
    public int baseX;

    /** X 方向的位移增量 */
    public int baseY;

    /** Y 方向的位移增量 */
    public int stateB;

    /** X 方向的余数累加 */
    public int deltaA;

    /** 当前 X 坐标 */
    public int phaseA;

    /** 目标 X 坐标 */
    public int deltaB;

    /** 剩余计时 */
    public int pos = 0;

    /** 当前 Y 坐标 */
    public int endY;

    /** 宿主对象 */
    public Fighter fighter;

    /** 图像数据 */
    public IntBox box = null;

    /**
     * 构造追踪指示器
     */
    public Scroller(Fighter fighter, IntBox box) {
        this.fighter = fighter;
        this.box = box;
    }

    /**
     * 解除与宿主的关联并清空状态
     */
    private void release() {
        // The host is taken through the dispatcher rather than the fighter field, and its scroller
        // link is cleared before the state is zeroed.
        Fighter host = CallDispatcher.fighterOf(this);
        host.scroller = null;
        stateA = 0;
        deltaA = 0;
        stateB = 0;
        baseY = 0;
        baseX = 0;
        deltaB = 0;
        endY = 0;
        phaseA = 0;
        // After detaching, the host is fetched again and removed from Boards only if isFinished
        // reports it done.
        BillingState.detach(host);
        Fighter current = CallDispatcher.fighterOf(this);
        if (BillingState.isFinished(current)) {
            Boards.remove(current);
        }
    }

    /**
     * 查找数值所在的分段索引，超出范围时返回 0
     */
    public static int sectorIndex(int value) {
        // Scans consecutive pairs of the steps() table and returns the first i with steps[i] <=
        // value <= steps[i+1]. A value on a shared boundary goes to the lower segment. No match,
        // or an i of 16 or more, gives 0. With values like STEPS, 40 lies in 37..52 and gives 2,
        // while 350 lies in 345..370 at i = 16 and gives 0.
        int index = 0;
        int i = 0;
        while (true) {
            int[] steps = StringDecoder.steps();
            if (i >= steps.length - 1) {
                return index;
            }
            if (value >= steps[i] && value <= steps[i + 1]) {
                break;
            }
            i++;
        }
        if (i < 16) {
            index = i;
        }
        return index;
    }

    /**
     * 释放指定的追踪指示器
     */
    public static void releaseOf(Object obj) {
        // The release happens only when StringDecoder.check() is positive. stop bypasses this
        // gate.
        if (StringDecoder.check() > 0) {
            ((Scroller) obj).release();
        }
    }

    /**
     * 向目标移动一步，到达目标区域或计时结束时释放
     */
    public void update() {
        int minY = 0;
        Fighter host = CallDispatcher.fighterOf(this);
        Target target = ActivityHelper.targetOf(host);
        // With neither a target nor an opponent, all movement is skipped and control falls
        // straight to the release at the end.
        if (target != null || Boards.opponentOf(host) != null) {
            if (target != null) {
                deltaB = Boards.targetX(target);
                // The goal Y sits a quarter of the target's height above its Y coordinate. The
                // opponent branch does the same with the fighter's height.
                baseX = AppHelper.targetY(target) - CallGuards.targetHeight(target) / 4;
            } else {
                Fighter opponent = Boards.opponentOf(host);
                if (opponent != null) {
                    deltaB = AndroidCallHelper.fighterX(opponent);
                    baseX = AndroidCallHelper.fighterY(opponent)
                            - CallGuards.fighterHeight(opponent) / 4;
                }
            }
            int goalX = AndroidCallHelper.deltaBOf(this);
            int curX = CallGate.phaseAOf(this);
            int diffX = goalX - curX;
            int goalY = BillingState.baseXOf(this);
            int curY = AndroidCallHelper.endYOf(this);
            int diffY = goalY - curY;
            // This is the signed sum, not a true distance. For example, diffX = -100 and diffY =
            // 20 give -80.
            int distance = diffX + diffY;
            int shift;
            // Any sum below 60, including those below 30, takes shift 3. A sum of 60 or more takes
            // 4, which gives a smaller step.
            if (distance < 60) {
                shift = 3;
            } else if (distance < 30) {
                shift = 2;
            } else {
                shift = 4;
            }
            if (curX != goalX) {
                // Within 4 pixels either way, the position snaps straight to the goal.
                if (diffX > 0 && diffX < 5 || diffX < 0 && diffX > -5) {
                    phaseA = goalX;
                } else {
                    // 定点运算：低 4 位保留为余数
                    int sum = (baseY = goalX - curX << 2) + BillingState.deltaAOf(this);
                    deltaA = sum;
                    phaseA = curX + (sum >> shift);
                    deltaA = sum & 0xf;
                }
            }
            if (curY != goalY) {
                if (diffY > 0 && diffY < 5 || diffY < 0 && diffY > -5) {
                    endY = goalY;
                } else {
                    // This uses the same fixed-point step as X, with stateB holding the scaled
                    // difference and stateA the remainder.
                    int sum = (stateB = goalY - curY << 2) + CallGuards.stateAOf(this);
                    stateA = sum;
                    endY = (sum >> shift) + curY;
                    stateA = sum & 0xf;
                }
            }
            int maxX;
            int maxY;
            int minX;
            // The arrival box extends a quarter of the target's width and height on each side of
            // the goal.
            if (target != null) {
                int width = CallGuards.targetWidth(target);
                int quarterW = width / 4;
                maxX = width / 4 + goalX;
                int height = CallGuards.targetHeight(target);
                int quarterH = height / 4;
                maxY = height / 4 + goalY;
                minX = goalX - quarterW;
                minY = goalY - quarterH;
            } else {
                Fighter opponent = Boards.opponentOf(host);
                if (opponent != null) {
                    int width = AndroidCallHelper.fighterWidth(opponent);
                    int quarterW = width / 4;
                    int height = CallGuards.fighterHeight(opponent);
                    int quarterH = height / 4;
                    maxY = quarterH + goalY;
                    maxX = quarterW + goalX;
                    minX = goalX - quarterW;
                    minY = goalY - quarterH;
                } else {
                    // This is reached when the opponent vanished between the two lookups. The box
                    // collapses to zero, with minY still at its initial 0.
                    maxY = 0;
                    maxX = 0;
                    minX = 0;
                }
            }
            // The timer only counts down while positive and never goes below zero.
            int timer = AppHelper.posOf(this);
            if (timer > 0) {
                timer--;
                pos = timer;
            }
            // While pos is nonzero, a position outside the box returns early and keeps chasing.
            // Being inside the box, or pos reaching zero, falls through to the release.
            if (AppHelper.posOf(this) != 0) {
                int x = CallGate.phaseAOf(this);
                if (x < minX || x > maxX) {
                    return;
                }
                int y = AndroidCallHelper.endYOf(this);
                if (y < minY || y > maxY) {
                    return;
                }
            }
        }
        releaseOf(this);
    }

    /**
     * 按朝向绘制指示器
     */
    public void draw(CanvasDrawer2 canvas) {
        // The Y difference is negated before the angle is taken, and the resulting sector indexes
        // both the frame table and the transform table.
        int sector = AppHelper.sectorOf(CallGuards.angle(AndroidCallHelper.deltaBOf(this)
                - CallGate.phaseAOf(this),
                -(BillingState.baseXOf(this) - AndroidCallHelper.endYOf(this))));
        AppUtils.drawImage(canvas,
                CallGuards.valuesOf(BillingState.boxOf(this))[Boards.frameTable()[sector]],
                CallGate.phaseAOf(this), AndroidCallHelper.endYOf(this),
                Boards.transformTable()[sector], 3);
    }

    /**
     * Releases directly, without the StringDecoder gate used by releaseOf.
     */
    public void stop() {
        release();
    }

    /**
     * Each update overwrites baseX with the goal, and overwrites baseY whenever an X step is
     * taken, so these values do not last past the next update.
     */
    public void scrollTo(int x, int y) {
        this.baseX = x;
        this.baseY = y;
    }
}
