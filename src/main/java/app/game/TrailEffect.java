/*
 * Moves a point along a ballistic path from an origin in timed steps, and keeps its two previous
 * positions so that draw can plot a short three-point trail. The constructor fills both history
 * slots with the origin and reads the start time. update must be called repeatedly and only moves
 * the point once the interval has passed. draw then plots the head and the history mirrored
 * against mode and phase. Fields are read through static getters that return the field only when
 * an external guard value passes its test, and otherwise return zero, false or null.
 */
package app.game;

import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class TrailEffect {
    int count;
    int originX;
    int originY;
    int x;
    int y;
    int[] historyX;
    int[] historyY;
    int length;
    int angle;
    int color;
    float factor;
    boolean enabled;
    int mode;
    int phase;
    public long lastTime;
    long interval;

    public TrailEffect(int origin, int origin2, int length, int angle, int color) {
        this.count = 0;
        this.color = 0xFF0000;
        this.lastTime = 0L;
        // Minimum gap between steps, compared in update against differences of
        // CallGuards.currentTime values.
        this.interval = 150L;
        this.enabled = true;
        this.historyX = new int[2];
        this.historyY = new int[2];
        this.originY = origin2;
        this.originX = origin;
        this.factor = 1.0f;
        this.length = length;
        this.angle = angle;
        this.mode = GameBridges.screenWidth();
        this.phase = AppUtils.initialPhase();
        this.lastTime = CallGuards.currentTime(this);
        // Filling both history slots with the origin makes the first draws put the trail points on
        // the launch point rather than at zero.
        for (int i = 0; i < 2; i++) {
            getHistoryX(this)[i] = origin;
            getHistoryY(this)[i] = origin2;
        }
        this.color = color;
    }

    // Advances one step once the interval has passed: shifts the history and
    // moves the head along a ballistic path from the origin.
    public void update() {
        // Calls that arrive sooner than interval after the last step change nothing, so movement
        // speed depends on elapsed time rather than on how often update is called.
        if (CallGuards.currentTime(this) - getLastTime(this) < getInterval(this)) {
            return;
        }
        this.count = getCount(this) + 1;
        this.lastTime = CallGuards.currentTime(this);
        // Copying slot 0 into slot 1 before storing the current head keeps slot 0 the newest and
        // slot 1 the oldest; reversing these steps would lose the older position.
        int[] prevX = getHistoryX(this);
        prevX[1] = prevX[0];
        int[] prevY = getHistoryY(this);
        prevY[1] = prevY[0];
        prevX[0] = getX(this);
        prevY[0] = getY(this);
        double angleDeg = getAngle(this);
        CallGuards.consume(angleDeg);
        double cos = StringDecoder.cos(angleDeg * 3.141592653589793d / 180.0d);
        int len = getLength(this);
        double lenX = len;
        CallGuards.consume(lenX);
        double stepsX = getCount(this);
        CallGuards.consume(stepsX);
        // The horizontal offset grows linearly with the step count: length times the cosine result
        // times count, added to originX.
        this.x = (int) (cos * lenX * stepsX) + getOriginX(this);
        double lenY = len;
        double angleDegY = getAngle(this);
        CallGuards.consume(angleDegY);
        double sin = AndroidCallHelper.sin(angleDegY * 3.141592653589793d / 180.0d);
        CallGuards.consume(lenY);
        int steps = getCount(this);
        double stepsY = steps;
        CallGuards.consume(stepsY);
        // The drop grows with the square of count; for example, count 4 and factor 1 give 4 * (1 *
        // 4) / 2 = 8 units taken off the vertical offset.
        double drop = steps * (getFactor(this) * steps) / 2.0f;
        CallGuards.consume(drop);
        this.y = (int) (lenY * sin * stepsY - drop) + getOriginY(this);
    }

    public void draw(CanvasDrawer2 c) {
        // Points are drawn at mode and phase minus the position, so a larger x or y moves a point
        // toward smaller drawing coordinates.
        StringDecoder.drawPoint(this, c, getMode(this) - getX(this), getPhase(this) - getY(this), getColor(this));
        for (int i = 0; i < 2; i++) {
            StringDecoder.drawPoint(this, c, getMode(this) - getHistoryX(this)[i], getPhase(this) - getHistoryY(this)[i], getColor(this));
        }
        // afterDraw runs only while isEnabled returns true, which also needs its guard to pass.
        if (isEnabled(this)) {
            AppUtils.afterDraw(this);
        }
    }

    public void drawTrail(CanvasDrawer2 c, int size, int half, int totalHeight_k) {
        CallDispatcher.setColor(c, totalHeight_k);
        // Fills a 1 by 2 block at (size, half) in the colour just set.
        CallGuards.fillRect(c, size, half, 1, 2);
    }

    public long currentTime() {
        return CallDispatcher.now();
    }

    /**
     * Each getter casts obj to TrailEffect only when its guard holds, so a non-TrailEffect
     * argument fails with ClassCastException only in that case.
     */
    public static long getInterval(Object obj) {
        return TextCodec.guardValue() > 0 ? ((TrailEffect) obj).interval : 0L;
    }

    public static int getX(Object obj) {
        return AppUtils.guardValue() >= 0 ? ((TrailEffect) obj).x : 0;
    }

    public static int getY(Object obj) {
        return Boards.guardValue() >= 0 ? ((TrailEffect) obj).y : 0;
    }

    public static int getPhase(Object obj) {
        return GameBridges.gate() <= 0 ? ((TrailEffect) obj).phase : 0;
    }

    /**
     * Returns null when the guard fails, and update and draw index this array without checking.
     */
    public static int[] getHistoryY(Object obj) {
        return ActivityHelper.guardValue() < 0 ? ((TrailEffect) obj).historyY : null;
    }

    public static int getCount(Object obj) {
        return GameBridges.gate() <= 0 ? ((TrailEffect) obj).count : 0;
    }

    public static int getOriginY(Object obj) {
        return AppUtils.guardValue() >= 0 ? ((TrailEffect) obj).originY : 0;
    }

    public static int getOriginX(Object obj) {
        return ActivityHelper.guardValue() < 0 ? ((TrailEffect) obj).originX : 0;
    }

    public static long getLastTime(Object obj) {
        return CallGate.guardValue() < 0 ? ((TrailEffect) obj).lastTime : 0L;
    }

    public static int getColor(Object obj) {
        return StringDecoder.guardValue() > 0 ? ((TrailEffect) obj).color : 0;
    }

    public static int getMode(Object obj) {
        return CallGate.guardValue() < 0 ? ((TrailEffect) obj).mode : 0;
    }

    public static int getLength(Object obj) {
        return TextCodec.guardValue() > 0 ? ((TrailEffect) obj).length : 0;
    }

    public static boolean isEnabled(Object obj) {
        return CallGuards.guardValue() > 0 ? ((TrailEffect) obj).enabled : false;
    }

    public static int getAngle(Object obj) {
        return AndroidCallHelper.guardValue() > 0 ? ((TrailEffect) obj).angle : 0;
    }

    public static float getFactor(Object obj) {
        return Boards.guardValue() > 0 ? ((TrailEffect) obj).factor : 0.0f;
    }

    public static int[] getHistoryX(Object obj) {
        return CallGuards.guardValue() > 0 ? ((TrailEffect) obj).historyX : null;
    }
}
