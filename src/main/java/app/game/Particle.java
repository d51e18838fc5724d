/*
 * Models a small game sprite that moves in clamped steps toward a target, can circle a ring of
 * parts around a base point, and draws itself each frame. Four shared sprites are built once in
 * the static initializer from slices of a packed word table. The second constructor places the
 * object and, when isActive agrees, calls init, which sizes the orbit arrays and fills them
 * through computeOrbit. Each frame update moves the object and then calls tick; draw picks one of
 * two sprite sets by isActive, and on the active path ends in drawOrbit. The static IfNeeded
 * wrappers run their instance method only when an outside gate value allows it.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import app.battle.CallDispatcher;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

public class Particle implements Playable {

    // ===== Fields ===========================================================
    private static final short[] encodedWords = {2078, 2140, 2128, 2136, 2143, 2168, 2140, 2128, 2134, 2132, 2078, 2140, 2120, 2149, 2132, 2121, 2117, 2116, 2115, 2132, 2051, 2133, 2135, 2141, 2128, 2115, 2132, 2079, 2113, 2143, 2134, 2885, 2823, 2827, 2819, 2820, 2851, 2823, 2827, 2829, 2831, 2885, 2823, 2835, 2878, 2831, 2834, 2846, 2847, 2840, 2831, 2904, 2830, 2819, 2846, 2831, 2823, 2827, 2847, 2840, 2827, 2907, 2884, 2842, 2820, 2829, 1325, 1391, 1379, 1387, 1388, 1355, 1391, 1379, 1381, 1383, 1325, 1391, 1403, 1366, 1383, 1402, 1398, 1399, 1392, 1383, 1328, 1382, 1387, 1398, 1383, 1391, 1379, 1399, 1392, 1379, 1328, 1324, 1394, 1388, 1381, 960, 898, 910, 902, 897, 934, 898, 910, 904, 906, 960, 898, 918, 955, 906, 919, 923, 922, 925, 906, 989, 907, 902, 923, 906, 898, 910, 922, 925, 910, 988, 961, 927, 897, 904};
    public static ImageBitmap spriteA;
    public static ImageBitmap spriteB;
    public static ImageBitmap spriteC;
    public static ImageBitmap spriteD;
    public int orbitAngle;
    public int angleStep;
    public byte state;
    public int id;
    public int frameIndex;
    public int speed;
    public ItemDef item;
    public int x;
    public int y;
    public int originX;
    public int originY;
    public int targetX;
    public int targetY;
    public int vx;
    public int vy;
    public int radius;
    public int[] orbitX;
    public int[] orbitY;
    public int[] drawX;
    public int[] drawY;
    public int delay;
    public int blinkTimer;

    // ===== Static ==========================================================
    static {
        // The slices sit back to back: 0 plus 31 gives 66 minus 35, so each start equals the
        // previous start plus its length. Any null from getEncodedWords is passed on unchanged to
        // the decoders.
        spriteA = ActivityHelper.decodeImage(AppHelper.decodeWords(getEncodedWords(), 0, 31, 2097));

        spriteB = ActivityHelper.decodeImage(GameBridges.decodeString(getEncodedWords(), 31, 35, 2922));

        spriteC = ActivityHelper.decodeImage(Boards.loadEncoded(getEncodedWords(), 66, 35, 1282));

        spriteD = ActivityHelper.decodeImage(StringDecoder.decodeBytes(getEncodedWords(), 101, 35, 1007));
    }

    /**
     * Hands out the table only while Navigator.getLockState() is zero or below; at any positive
     * lock state it returns null instead.
     */
    public static short[] getEncodedWords() {
        return Navigator.getLockState() <= 0 ? encodedWords : null;
    }

    /**
     * The argument must really be a Particle, or the cast throws ClassCastException; init runs
     * only while FlowGuard.getLevel() is positive.
     */
    public static void initIfNeeded(Object particle) {
        if (FlowGuard.getLevel() > 0) {
            ((Particle) particle).init();
        }
    }

    /**
     * tick runs only when AppUtils.getMode() is zero or more.
     */
    public static void tickIfNeeded(Object particle) {
        if (AppUtils.getMode() >= 0) {
            ((Particle) particle).tick();
        }
    }

    /**
     * Both this wrapper and computeIfNeeded require GameBridges.gate() to be negative; at zero or
     * above, nothing is drawn or computed.
     */
    public static void drawOrbitIfNeeded(Object particle, Object canvasDrawer) {
        if (GameBridges.gate() < 0) {
            ((Particle) particle).drawOrbit((CanvasDrawer2) canvasDrawer);
        }
    }

    public static void computeIfNeeded(Object particle) {
        if (GameBridges.gate() < 0) {
            ((Particle) particle).computeOrbit();
        }
    }

    /**
     * Both checks must pass. The level check comes first, so the motion lookup is skipped when the
     * level is zero or below.
     */
    public static boolean isActive(Object particle) {
        return FlowGuard.getLevel() > 0 && ((Particle) particle).isMotionActive();
    }

    private boolean isMotionActive() {
        // Active means the motion code read for this object equals exactly 22.
        return AndroidCallHelper.getMotionCode(AndroidCallHelper.getMotion(this)) == 22;
    }

    /**
     * Rebuilds every orbit point from a radius-like scale and the current angle. Nothing happens
     * while AppHelper.isPaused() is true.
     */
    private void computeOrbit() {
        if (!AppHelper.isPaused()) {
            for (int i = 0; i < AndroidCallHelper.getOrbitX(this).length; i++) {
                // Sine and cosine are multiplied by the scale and divided by 1024 before
                // AppUtils.scale. Integer division truncates toward zero here.
                AndroidCallHelper.getOrbitX(this)[i] = AppUtils.scale(Boards.getScale(this) * Navigator.sineOf(AppHelper.getAngle(this)) / 1024);
                CallDispatcher.getOrbitY(this)[i] = AppUtils.scale(Boards.getScale(this) * AndroidCallHelper.cosineOf(AppHelper.getAngle(this)) / 1024);

                // Place the point around the base position according to the quadrant of its angle.
                int angle = AppHelper.getAngle(this);
                // Signs depend on the angle band. Below 90, x adds and y subtracts. From 90 to
                // 179, both subtract. From 180 to 269, x subtracts and y adds. From 270 up, both
                // add. For example, at angle 120 the point lands at origin minus the cosine offset
                // and base minus the sine offset.
                if (angle < 90) {
                    AndroidCallHelper.getDrawX(this)[i] = GameBridges.originX(this) + CallDispatcher.getOrbitY(this)[i];
                    Navigator.getDrawY(this)[i] = StringDecoder.getBaseY(this) - AndroidCallHelper.getOrbitX(this)[i];
                } else if (angle >= 90 && angle < 180) {
                    AndroidCallHelper.getDrawX(this)[i] = GameBridges.originX(this) - CallDispatcher.getOrbitY(this)[i];
                    Navigator.getDrawY(this)[i] = StringDecoder.getBaseY(this) - AndroidCallHelper.getOrbitX(this)[i];
                } else if (angle >= 180 && angle < 270) {
                    AndroidCallHelper.getDrawX(this)[i] = GameBridges.originX(this) - CallDispatcher.getOrbitY(this)[i];
                    Navigator.getDrawY(this)[i] = StringDecoder.getBaseY(this) + AndroidCallHelper.getOrbitX(this)[i];
                } else {
                    AndroidCallHelper.getDrawX(this)[i] = GameBridges.originX(this) + CallDispatcher.getOrbitY(this)[i];
                    Navigator.getDrawY(this)[i] = StringDecoder.getBaseY(this) + AndroidCallHelper.getOrbitX(this)[i];
                }

                // This is written on every pass, so after the loop orbitAngle holds the value from
                // the last index only.
                orbitAngle = angle + ActivityHelper.getAngleBase(this);
            }
        }
    }

    /**
     * Fixed radius of 120. The origin is taken from the current position helpers before any orbit
     * math.
     */
    private void init() {
        radius = 120;
        originX = GameBridges.particleX(this);
        originY = Navigator.getY(this);
        orbitAngle = 0;

        // While paused the arrays are not allocated, so they stay null on a new object.
        if (!AppHelper.isPaused()) {
            int partCount = StringDecoder.getPartCount(this);
            // Parts share the circle evenly, for example 4 parts give 90 degrees each. A part
            // count of zero throws ArithmeticException here.
            angleStep = 360 / partCount;
            // All four arrays get the same length before computeIfNeeded runs, so each orbit index
            // has a slot in every array.
            orbitX = new int[partCount];
            orbitY = new int[partCount];
            drawX = new int[partCount];
            drawY = new int[partCount];
            computeIfNeeded(this);
        }
    }

    private void tick() {
        // Advances the frame by one from the stored counter and wraps it to 0 once it reaches the
        // part count. With 4 parts, a counter of 3 becomes 4 and then 0.
        int counter = AppHelper.getCounter(this) + 1;
        frameIndex = counter;

        // blinkTimer runs from 0 to 39: a frame index of 39 gives 40, which resets to 0.
        blinkTimer = CallGuards.getFrameIndex(this) + 1;
        if (blinkTimer >= 40) {
            blinkTimer = 0;
        }

        if (counter >= StringDecoder.getPartCount(this)) {
            frameIndex = 0;
        }

        // Uses the counter before this tick's increment. An effect with id 114 appears 5 left and
        // 30 above the position whenever that counter is a multiple of 10 and play isn't paused.
        if (AppHelper.getCounter(this) % 10 == 0 && !AppHelper.isPaused()) {
            ActivityHelper.spawnEffect(114, GameBridges.particleX(this) - 5, Navigator.getY(this) - 30, 1);
        }
    }

    /**
     * Only the orbit point whose index equals the counter is painted, at most one per call. Frame
     * index 20 or less uses the arc sprite, and higher values use the motion glyph, both 3 pixels
     * lower.
     */
    private void drawOrbit(CanvasDrawer2 drawer) {
        if (!AppHelper.isPaused()) {
            for (int i = 0; i < AndroidCallHelper.getOrbitX(this).length; i++) {
                if (AppHelper.getCounter(this) == i) {
                    int frameIndex = CallGuards.getFrameIndex(this);
                    if (frameIndex <= 20) {
                        Navigator.drawAt(drawer, CallGate.getArcSprite(), AndroidCallHelper.getDrawX(this)[i], Navigator.getDrawY(this)[i] + 3, 33);
                    } else {
                        AppUtils.drawSprite(drawer, StringDecoder.getGlyph(AndroidCallHelper.getMotion(this)), AndroidCallHelper.getDrawX(this)[i], Navigator.getDrawY(this)[i] + 3, 0, 33);
                    }
                }
            }
        }
    }

    /**
     * Each velocity is a quarter of the remaining distance, using an arithmetic shift that rounds
     * toward negative infinity. From 60 to 100 gives 10, while a distance of -10 gives -3. state 2
     * marks the object as heading for a target.
     */
    public void setTarget(int targetX, int targetY) {
        this.targetX = targetX;
        this.targetY = targetY;
        this.vx = (targetX - GameBridges.particleX(this)) >> 2;
        this.vy = (targetY - Navigator.getY(this)) >> 2;
        state = 2;
    }

    @Override
    public int getWidth() {
        // Fixed 20 by 20 bounds. isDone always reports false, so the object never ends by itself.
        return 20;
    }

    @Override
    public int getX() {
        return GameBridges.particleX(this);
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public int getHeight() {
        return 20;
    }

    @Override
    public int getY() {
        return Navigator.getY(this);
    }

    public void update() {
        int dirState = AndroidCallHelper.getDirection(this);
        // Once in direction state 2 and exactly at the target, the object attaches to the root and
        // returns early, so that frame skips movement and tick. The shared target's link is
        // cleared only when this object owns it.
        if (dirState == 2 && GameBridges.particleX(this) == AndroidCallHelper.getTargetX(this) && Navigator.getY(this) == AndroidCallHelper.getTargetY(this)) {
            Navigator.attach(AndroidCallHelper.getRoot(), this);
            if (CallGuards.getOwner(StringDecoder.getTarget()) != null && AppUtils.isOwnedBy(CallGuards.getOwner(StringDecoder.getTarget()), this)) {
                StringDecoder.getTarget().linked = null;
            }
            return;
        }
        if (dirState > 0) {
            // A zero step snaps that axis straight to its target. Otherwise the position moves by
            // the step and is clamped so it can't overshoot. For example, x 95 with step 10 toward
            // 100 gives 105, which is clamped to 100.
            int offsetX = Boards.getDeltaX(this);
            if (offsetX == 0) {
                x = AndroidCallHelper.getTargetX(this);
            }
            int offsetY = Boards.getDeltaY(this);
            if (offsetY == 0) {
                y = AndroidCallHelper.getTargetY(this);
            }
            if (GameBridges.particleX(this) != AndroidCallHelper.getTargetX(this)) {
                x += offsetX;
                if (offsetX > 0 && x > AndroidCallHelper.getTargetX(this) || offsetX < 0 && x < AndroidCallHelper.getTargetX(this)) {
                    x = AndroidCallHelper.getTargetX(this);
                }
            }
            if (Navigator.getY(this) != AndroidCallHelper.getTargetY(this)) {
                y += offsetY;
                if (offsetY > 0 && y > AndroidCallHelper.getTargetY(this) || offsetY < 0 && y < AndroidCallHelper.getTargetY(this)) {
                    y = AndroidCallHelper.getTargetY(this);
                }
            }
        } else {
            // In this branch dirState is 0 or less, so state is -4 or less. Below -12, which means
            // dirState under -8, the object rises 12 and state becomes 1.
            state = (byte) (dirState - 4);
            if (state < -12) {
                y = Navigator.getY(this) - 12;
                state = 1;
            }
        }

        // tick runs after movement and only for active objects.
        if (isActive(this)) {
            tickIfNeeded(this);
        }
    }

    @Override
    public void reset() {
    }

    public void draw(CanvasDrawer2 drawer) {
        if (isActive(this)) {
            // Shadow sits 3 right of the position. The body sprite switches when the frame index
            // reaches 10.
            Navigator.drawAt(drawer, CallGate.getShadowSprite(), GameBridges.particleX(this) + 3, Navigator.getY(this), 3);
            byte dirIndex = AndroidCallHelper.getDirection(this);
            // At direction 0 or below, the direction value is added to y, so negative values lift
            // the sprite.
            if (dirIndex <= 0) {
                Navigator.drawAt(drawer, CallGuards.getFrameIndex(this) < 10 ? StringDecoder.getPlayerSprite() : CallGate.getEnemySprite(), GameBridges.particleX(this), dirIndex + Navigator.getY(this) + 3, 33);
            } else {
                Navigator.drawAt(drawer, CallGuards.getFrameIndex(this) < 10 ? StringDecoder.getPlayerSprite() : CallGate.getEnemySprite(), GameBridges.particleX(this), Navigator.getY(this) + 3, 33);
            }
            drawOrbitIfNeeded(this, drawer);
            return;
        }
        if (!isActive(this)) {
            // Roughly one frame in four, this draws an extra image 13 below the position, shifted
            // by the direction value.
            if (CallGuards.getRandom() % 4 == 0) {
                Navigator.drawAt(drawer, ActivityHelper.getSoundId(), GameBridges.particleX(this), Navigator.getY(this) + AndroidCallHelper.getDirection(this) + 13, 33);
            }
            byte dirIndex = AndroidCallHelper.getDirection(this);
            if (dirIndex <= 0) {
                int drawY = dirIndex + Navigator.getY(this) + 3;
                AppUtils.drawSprite(drawer, StringDecoder.getGlyph(AndroidCallHelper.getMotion(this)), GameBridges.particleX(this), drawY, 0, 33);
            } else {
                AppUtils.drawSprite(drawer, StringDecoder.getGlyph(AndroidCallHelper.getMotion(this)), GameBridges.particleX(this), Navigator.getY(this) + 3, 0, 33);
            }
            // The marker above the sprite is shown only when this object owns the shared target
            // and is not in direction state 2.
            if (CallGuards.getOwner(StringDecoder.getTarget()) != null && AppUtils.isOwnedBy(CallGuards.getOwner(StringDecoder.getTarget()), this) && AndroidCallHelper.getDirection(this) != 2) {
                AppHelper.drawLabel(drawer, CallGate.getMarkerSprite(), 0, 24, 9, 6, 0, GameBridges.particleX(this), Navigator.getY(this) - 17, 3);
            }
        }
    }

    /**
     * Starts at the target's x but the origin's y, with a vertical speed fixed at 5. state is left
     * at 0.
     */
    public Particle(short itemId, short itemId2, int originX, int originY, int targetX, int targetY) {
        this.id = itemId;
        this.item = StringDecoder.getItemDef(itemId2);
        this.x = targetX;
        this.y = originY;
        this.targetX = targetX;
        this.targetY = targetY;
        this.vx = (targetX - originX) >> 2;
        this.vy = 5;
    }

    /**
     * Places the object directly on its target with state 1. delay and init apply only if the
     * object is already active during construction.
     */
    public Particle(int speed, short id, short itemId, int targetX, int targetY, short delay) {
        this.id = id;
        this.item = StringDecoder.getItemDef(itemId);
        this.targetX = targetX;
        x = targetX;
        this.targetY = targetY;
        y = targetY;
        state = (byte) 1;
        this.speed = speed;
        if (isActive(this)) {
            this.delay = delay;
            initIfNeeded(this);
        }
    }

    /**
     * Field initializers run before constructor bodies even though these are declared last, so
     * partCount is already 1 when the constructor calls isActive and init.
     */
    public int partCount = 1;
    public static ImageBitmap arcSprite;
    public static ImageBitmap enemySprite;
    public static ImageBitmap markerSprite;
    public static ImageBitmap shadowSprite;
    public Object owner;
    public static int soundId;
    public static Object root;
    public Object key;
    public int second;
}
