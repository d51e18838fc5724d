/*
 * Holds one shared, all-static launch state: onTrigger picks a launch angle and a start x and
 * marks the run active, updatePhysics moves a target point along a cosine and sine arc whose step
 * grows on a timer, and updateStars ends the run and refills the star list once the step passes
 * 32. Most reads go through getters that return the field only while their guard call passes, and
 * zero, false or null otherwise. start resets the arc and stamps the time, advance runs one
 * physics step, and stop clears the active flag.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppUtils;
import app.battle.CallDispatcher;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import java.util.Random;
import java.util.Vector;

public class GameLogic {

    static Random random = new Random();
    static Vector stars = new Vector();
    public static int spawnX;
    static int screenWidth;
    static int screenHeight;
    static int targetX;
    static int targetY;
    /**
     * The last three values, with slot 0 the newest; updatePhysics shifts them one place on each
     * step.
     */
    static int[] xHistory = new int[3];
    static int[] yHistory = new int[3];
    static int delayTicks;
    static int nextSpawnIndex;
    static int bonusX;
    static int baseCount;
    static float accel;
    /**
     * Set by onTrigger and reset, and cleared by stop and by updateStars; isActive reports it.
     */
    static boolean dirty = false;
    static long lastEventTime = 0;
    /**
     * The minimum gap between two step increments, compared with differences of Boards.now().
     */
    static long eventInterval = 150;

    /**
     * Codes -5, -7 and -6 pick an angle of 80, 60 or 120 and a start x of mid-screen, the left
     * edge or the right edge. Any other code, or a run that is already active, returns with
     * nothing changed. For example, -5 on a 480-wide screen gives delayTicks 80 and spawnX 240.
     */
    public static void onTrigger(int type) {
        int x;
        if (type == -5 && !isActive()) {
            delayTicks = 80;
            x = getScreenWidth() / 2;
        } else if (type == -7 && !isActive()) {
            delayTicks = 60;
            x = 0;
        } else if (type == -6 && !isActive()) {
            delayTicks = 120;
            x = getScreenWidth();
        } else {
            return;
        }
        spawnX = x;
        dirty = true;
        CallDispatcher.flush();
    }

    public static void updatePhysics() {
        // The histories shift before the new point is computed, so slot 0 takes the previous
        // target values and the oldest slot is dropped.
        int[] xs = getXHistory();
        xs[2] = xs[1];
        int[] ys = getYHistory();
        ys[2] = ys[1];
        xs[1] = xs[0];
        ys[1] = ys[0];
        xs[0] = getTargetY();
        ys[0] = getTargetX();

        // delayTicks is used as the launch angle in degrees and is turned into radians for the
        // cosine.
        double angle = getDelayTicks();
        CallGuards.check(angle);
        angle = angle * Math.PI / 180;
        double offset = AndroidCallHelper.cosRad(angle);

        int count = getBaseCount();
        double primary = count;
        CallGuards.check(primary);
        int spawnIndex = getNextSpawnIndex();
        double secondary = spawnIndex;
        CallGuards.check(secondary);
        // Horizontal position is cos(angle) times count times step plus spawn x, e.g. cos 60° =
        // 0.5, count 16, step 10 gives 80 plus spawnX.
        targetX = (int) (offset * primary * secondary) + getSpawnX();

        double launchDegrees = getDelayTicks();
        CallGuards.check(launchDegrees);
        double launchAngle = launchDegrees * Math.PI / 180;
        double sin = StringDecoder.sinRad(launchAngle);
        CallGuards.check(primary);
        int step = getNextSpawnIndex();
        // This local holds the step as a double and shadows the accel field; the field itself is
        // read only through getAccel.
        double accel = step;
        CallGuards.check(accel);
        // The bend is step squared times accel, halved. Step 10 and accel 0.5 give 10 × 5 / 2 =
        // 25. After reset accel is 0, so the bend is 0 and the path is a straight ray.
        double decel = step * (getAccel() * step) / 2;
        CallGuards.check(decel);

        // Vertical position is sin(angle) times count times step, minus the bend, plus bonusX.
        targetY = (int) (sin * count * accel - decel) + getBonusX();

        // The step rises by at most one per eventInterval, which is 150 by default. The point
        // therefore moves out with elapsed time rather than with each call.
        if (Boards.now() - getLastEventTime() >= getEventInterval()) {
            nextSpawnIndex = getNextSpawnIndex() + 1;
            lastEventTime = Boards.now();
        }
    }

    /**
     * Sets the count to 16, the step to 0 and the bend to none, zeroes xHistory and fills yHistory
     * with spawnX, then marks the run active. spawnX and delayTicks are left as they are, so the
     * choice made in onTrigger survives.
     */
    public static void reset() {
        bonusX = 0;
        baseCount = 16;
        nextSpawnIndex = 0;
        accel = 0;
        for (int i = 0; i < 3; i++) {
            getXHistory()[i] = 0;
            getYHistory()[i] = getSpawnX();
        }
        dirty = true;
    }

    public static void updateStars() {
        if (isActive()) {
            CallDispatcher.advance();
        }
        // Once the step passes 32 while the run is active, the run ends and the star list is
        // replaced by one star. Its x is drawn between 50 and the screen width minus 50, and its y
        // from the bottom 100 pixels.
        if (getNextSpawnIndex() > 32 && isActive()) {
            dirty = false;
            Navigator.clear(getStars());
            Vector stars = getStars();
            int x = CallGate.randomRange(50, GameBridges.screenWidth() - 50);
            int screenHeight = AppUtils.getHeight();
            int y = CallGate.randomRange(screenHeight - 100, screenHeight);
            Starfield star = new Starfield(x, y, 5, 72);
            Navigator.addStar(stars, star);
        }
    }

    public static void draw(CanvasDrawer2 g) {
        StringDecoder.installUtf8();
        CallDispatcher.setColor(g, 0);
        CallGuards.fillRect(g, 0, 0, getScreenWidth(), getScreenHeight());

        CallDispatcher.setColor(g, 0xFF0000);
        for (int i = 0; i < AndroidCallHelper.size(getStars()); i++) {
            Starfield star = (Starfield) AndroidCallHelper.get(getStars(), i);
            AndroidCallHelper.drawStar(star, g);
        }

        // While no run is active, each frame shifts the camera back by a value picked through the
        // random source, plus 5.
        if (!isActive()) {
            int len = Boards.pick(ActivityHelper.nextIndex(getRandom()) % 3) + 5;
            Navigator.shiftCamera(-len);
        }
    }

    // Each accessor hands out its field only while its guard call passes.
    public static int getScreenWidth() {
        return AndroidCallHelper.getCode() >= 0 ? screenWidth : 0;
    }

    public static int getScreenHeight() {
        return TextUnits.getCount() > 0 ? screenHeight : 0;
    }

    public static Vector getStars() {
        return GameBridges.gate() <= 0 ? stars : null;
    }

    public static Random getRandom() {
        return GameBridges.gate() <= 0 ? random : null;
    }

    public static int[] getXHistory() {
        return CallGuards.hasIntArray() >= 0 ? xHistory : null;
    }

    public static int[] getYHistory() {
        return CallGuards.hasIntArray() > 0 ? yHistory : null;
    }

    public static boolean isActive() {
        return CallGate.signState() < 0 ? dirty : false;
    }

    public static long getElapsed() {
        return CallDispatcher.getTimer();
    }

    public static int getDelayTicks() {
        return AppUtils.count() > 0 ? delayTicks : 0;
    }

    public static int getSpawnX() {
        return Navigator.getNavState() < 0 ? spawnX : 0;
    }

    public static int getTargetX() {
        return AppUtils.count() > 0 ? targetX : 0;
    }

    public static int getTargetY() {
        return ActivityHelper.peekStatus() < 0 ? targetY : 0;
    }

    public static int getNextSpawnIndex() {
        return Navigator.getNavState() <= 0 ? nextSpawnIndex : 0;
    }

    public static int getBonusX() {
        return ActivityHelper.peekStatus() < 0 ? bonusX : 0;
    }

    public static int getBaseCount() {
        return AppUtils.count() > 0 ? baseCount : 0;
    }

    public static float getAccel() {
        return ActivityHelper.peekStatus() < 0 ? accel : 0;
    }

    public static long getLastEventTime() {
        return Boards.isSet() > 0 ? lastEventTime : 0;
    }

    public static long getEventInterval() {
        return GameBridges.gate() < 0 ? eventInterval : 0;
    }

    public static int[] lengths = {0, 1, 2};

    static GameLogic instance;
    public static long startTime;

    /**
     * Created on the first call and reused afterwards. The class has no instance fields, so the
     * instance carries no state of its own.
     */
    public static GameLogic getInstance() {
        if (instance == null) {
            instance = new GameLogic();
        }
        return instance;
    }

    /**
     * Starts a new run: the arc is reset and the run becomes active.
     */
    public static void start() {
        // reset runs before the start time is stamped, so the new run begins from a cleared arc.
        reset();
        startTime = System.currentTimeMillis();
    }

    public static void stop() {
        // Positions, step and stars are kept until the next reset.
        dirty = false;
    }

    /**
     * Moves the active run one step.
     */
    public static void advance() {
        updatePhysics();
    }
}
