/*
 * Moves a sprite from its owner toward a target fighter and draws it with a trail of points. The
 * constructor aims it at the owner's target, or a board-wide fallback. Each update repeats that
 * lookup and runs one iteration per frame count: it turns by at most 15 degrees, accelerates,
 * advances in fixed point and records trail points. Reaching a 20-unit box around the target, or
 * finding no target, plays the target's animation where applicable and calls step, which resets
 * the owner's pending state. draw reads the same angle and trail list to pick bitmaps by
 * direction.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;
import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

public class Sprite
{
    /**
     * Read only through getCodes; decodeString receives them with 0, 6 in the constructor and with
     * 6, 7 in step, together covering all 13 entries.
     */
    private static final short[] codes = {1386, 1368, 1373, 1358, 1352, 1359, 1035, 1024, 1034, 1134, 1027, 1035, 1135};
    public int dx;
    public int dy;
    /**
     * Counts update iterations, except that frameIndexOf reporting 0 resets it to 1.
     */
    int frameIndex;
    public int angle;
    public Request request;
    /**
     * During update this first holds the x offset to the aim point, then the low 10 bits left over
     * after moving.
     */
    int subX;
    int subY;
    /**
     * Multiplied by the cosine and sine values and shifted right 10 bits to give dx and dy.
     */
    public int velocity;
    public boolean hidden;
    public boolean active;
    public TileGrid grid;
    public Fighter owner;
    public FrameData frameData;
    public int posX;
    public int posY;

    /**
     * Velocity comes from the frame data chosen by frameIndex; with no target at all, applyAngle
     * is skipped and angle, dx and dy keep their zero defaults.
     */
    public Sprite(Fighter owner, int frameIndex, TileGrid grid, int x, int y) {
        this.request = new Request(ActivityHelper.decodeString(getCodes(), 0, 6, 1308));
        this.subX = 0;
        this.subY = 0;
        this.hidden = false;
        this.active = true;
        this.grid = grid;
        this.owner = owner;
        this.frameData = AndroidCallHelper.getFrameDatas()[frameIndex];
        this.velocity = AppUtils.speedOf(this.frameData);
        this.posX = x;
        this.posY = y;
        Fighter target = ActivityHelper.getTarget(owner);
        if (target == null) {
            target = Boards.findTarget(owner);
        }
        if (target != null) {
            // Target minus spawn point, so the angle points from the sprite toward the target.
            AppUtils.applyAngle(this, CallGuards.angleOf(AndroidCallHelper.getTargetX(target) - x, AndroidCallHelper.getTargetY(target) - y));
        }
    }

    /**
     * update calls this both on arrival and when no target is left; it does nothing while the
     * board state is negative.
     */
    public static void stepIfEnabled(final Object o) {
        if (Boards.getBoardsState() >= 0) {
            ((Sprite)o).step();
        }
    }

    /**
     * A non-negative flag yields 0, so update's increment then sets frameIndex to 1 instead of
     * counting up.
     */
    public static int frameIndexOf(final Object o) {
        return (AppHelper.flagValue() >= 0) ? 0 : ((Sprite)o).frameIndex;
    }

    /**
     * A negative codec flag makes this return null, and that null is what decodeString is given.
     */
    public static short[] getCodes() {
        return (TextCodec.getFlag() < 0) ? null : Sprite.codes;
    }

    private void step() {
        // The rest runs in a fixed order: an event if the sprite is on screen with no owner
        // present, owner updates, flag and sound handling, then clearing the owner's pending
        // fields.
        AppHelper.log(ActivityHelper.decodeString(getCodes(), 6, 7, 1102));
        if (!ActivityHelper.isPresent(Boards.ownerOf(this))) {
            final int x = AppHelper.getPosX(this);
            final int limit = CallGate.getLimit();
            // Inclusive window: with limit 100 and screen width 480, any x from 100 to 580
            // dispatches.
            if (x >= limit && x <= limit + GameBridges.screenWidth()) {
                AndroidCallHelper.dispatch(Navigator.getEventId());
            }
        }
        GameBridges.updateFighter(Boards.ownerOf(this));
        final Fighter owner = Boards.ownerOf(this);
        if (GameBridges.isAlive(owner)) {
            Boards.updateFighter(owner);
        }
        final Fighter owner2 = Boards.ownerOf(this);
        if (ActivityHelper.isPresent(owner2)) {
            owner2.moving = false;
            if (ActivityHelper.isActive(owner2) && GameBridges.isAlive(owner2)) {
                final int action = AppHelper.getAction(owner2);
                // turning survives only for actions 14 and 5.
                if (action != 14 && action != 5) {
                    owner2.turning = false;
                }
            }
            CallGuards.playSound(CallGuards.soundBank(), AppHelper.getPosX(this), CallGate.getPosY(this));
        }
        // These four owner fields are cleared whether or not the owner was present.
        final Fighter owner3 = Boards.ownerOf(this);
        owner3.pendingEvent = null;
        owner3.queued = false;
        owner3.pendingData = null;
        owner3.lastTarget = null;
    }

    public static int subXOf(final Object o) {
        // Returns 0 while this flag is non-negative; subYOf tests its own flag the opposite way,
        // returning 0 when it is negative.
        return (ActivityHelper.flagX() >= 0) ? 0 : ((Sprite)o).subX;
    }

    public static int subYOf(final Object o) {
        return (CallGuards.flagY() < 0) ? 0 : ((Sprite)o).subY;
    }

    /**
     * With velocity 2048 and a cosine value of 512, dx is 2048 * 512 >> 10 = 1024, one whole unit
     * per iteration in update's fixed point.
     */
    public void setAngle(final int angle) {
        this.angle = angle;
        this.dx = AndroidCallHelper.getVelocity(this) * AndroidCallHelper.cosOf(angle) >> 10;
        this.dy = AndroidCallHelper.getVelocity(this) * Navigator.sinOf(angle) >> 10;
    }

    public void update() {
        if (CallGuards.isReady(this)) {
            final Fighter owner = Boards.ownerOf(this);
            Fighter fighter = ActivityHelper.getTarget(owner);
            if (fighter != null || Boards.findTarget(owner) != null) {
                if (fighter == null) {
                    fighter = Boards.findTarget(owner);
                }
                // All turning and movement happen inside this loop, so a frame count of zero only
                // ages the trail.
                for (int i = 0; ; ++i) {
                    final FrameData frameOf = CallGuards.frameOf(this);
                    if (i >= Boards.getFrameCount(frameOf)) {
                        break;
                    }
                    if (StringDecoder.getFrames(frameOf).length > 0) {
                        // The point is recorded at the position before moving, and only when trail
                        // frames exist.
                        AppHelper.addItem(AppHelper.getPoints(this), new Point2(AppHelper.getPosX(this), CallGate.getPosY(this)));
                    }
                    // The aim point sits 10 units on the owner's side of the target: owner x 300,
                    // target x 200, sprite x 150 gives 10 + 200 - 150 = 60.
                    this.subX = ((AppHelper.getFighterX(Boards.ownerOf(this)) > AndroidCallHelper.getTargetX(fighter)) ? 10 : -10) + AndroidCallHelper.getTargetX(fighter) - AppHelper.getPosX(this);
                    // Aims at the target's vertical middle.
                    this.subY = AndroidCallHelper.getTargetY(fighter) - StringDecoder.getHeight(fighter) / 2 - CallGate.getPosY(this);
                    this.frameIndex = frameIndexOf(this) + 1;
                    // Arrival is a box test, not a circle: offsets 19 and -19 both count.
                    if (AppUtils.abs(subXOf(this)) < 20 && AppUtils.abs(subYOf(this)) < 20) {
                        final Fighter target = Boards.findTarget(Boards.ownerOf(this));
                        if (target != null && GameBridges.isAlive(target)) {
                            Navigator.playAnimation(target, ActivityHelper.getAnimIndex(target), 0, GameBridges.animSpeed(target), AppUtils.getMoveSpeed(target));
                        }
                        stepIfEnabled(this);
                        return;
                    }
                    int n = CallGuards.angleOf(subXOf(this), subYOf(this));
                    // Keep the heading when the target is far off it and already close.
                    steer: {
                        // A squared distance of 4096 is 64 units; offsets 40 and 50 give 4100, so
                        // a wide turn is still made there.
                        if (Boards.angleDelta(n - CallDispatcher.getAngle(this)) >= 90) {
                            final int distX = subXOf(this);
                            final int distY = subYOf(this);
                            if (distX * distX + distY * distY <= 4096) {
                                break steer;
                            }
                        }
                        // Smaller errors snap straight to n; larger ones turn 15 degrees toward
                        // the side given by the signed difference, so from 350 toward 10 the
                        // difference is -340, below -180, giving 365 before normalizeAngle.
                        if (Boards.angleDelta(n - CallDispatcher.getAngle(this)) >= 15) {
                            final int angle = CallDispatcher.getAngle(this);
                            n = ActivityHelper.normalizeAngle((n - angle >= 0 && n - angle < 180 || n - angle < -180) ? (angle + 15) : (angle - 15));
                        }
                        this.angle = n;
                    }
                    // Speed grows by 1024 per iteration below 8192, so it can pass that mark once:
                    // 7680 becomes 8704.
                    if (!GameBridges.isSpriteActive(this)) {
                        final int velocity = AndroidCallHelper.getVelocity(this);
                        if (velocity < 8192) {
                            this.velocity = velocity + 1024;
                        }
                    }
                    // Recomputed after the turn and speed change, so motion follows the new
                    // heading.
                    this.dx = AndroidCallHelper.getVelocity(this) * AndroidCallHelper.cosOf(CallDispatcher.getAngle(this)) >> 10;
                    this.dy = AndroidCallHelper.getVelocity(this) * Navigator.sinOf(CallDispatcher.getAngle(this)) >> 10;
                    // Positions advance in fixed point with 10 fractional bits.
                    final int nextX = subXOf(this) + CallDispatcher.getDx(this);
                    this.subX = nextX;
                    // Only the whole part moves posX: a sum of 2560 moves 2 units and leaves 512
                    // in subX.
                    this.posX = AppHelper.getPosX(this) + (nextX >> 10);
                    this.subX = nextX & 0x3FF;
                    // Same split as x, but reading dy directly.
                    final int nextY = this.dy + subYOf(this);
                    this.subY = nextY;
                    this.posY = CallGate.getPosY(this) + (nextY >> 10);
                    this.subY = nextY & 0x3FF;
                }
                // Points age by one per update and are removed once their count reaches the trail
                // frame count, so kept points index that array below its length.
                for (int j = 0; j < AndroidCallHelper.sizeOf(AppHelper.getPoints(this)); ++j) {
                    final Point2 point2 = (Point2)AndroidCallHelper.getAt(AppHelper.getPoints(this), j);
                    point2.count = CallGate.getCount(point2) + 1;
                    if (point2.count >= StringDecoder.getFrames(CallGuards.frameOf(this)).length) {
                        Navigator.removeAt(AppHelper.getPoints(this), j);
                    }
                }
                return;
            }
            // Neither lookup found a target, so the sprite finishes at once.
            stepIfEnabled(this);
        }
    }

    public void draw(final CanvasDrawer2 canvasDrawer2) {
        if (CallGuards.isReady(this)) {
            // The heading is mirrored before wrapping: an angle of 90 gives 270 as the table
            // index.
            final int n = 360 - CallDispatcher.getAngle(this);
            final int wrapAngle = GameBridges.normalizeDegrees(n);
            final byte b = AndroidCallHelper.getDirectionTable()[wrapAngle];
            final int n2 = ActivityHelper.getOffsetTable()[wrapAngle];
            // This first layer covers only the upper half of the list: with 6 points, indexes 3 to
            // 5.
            for (int i = AndroidCallHelper.sizeOf(AppHelper.getPoints(this)) / 2; i < AndroidCallHelper.sizeOf(AppHelper.getPoints(this)); ++i) {
                final Point2 point2 = (Point2)AndroidCallHelper.getAt(AppHelper.getPoints(this), i);
                AppUtils.drawBitmap(canvasDrawer2, AndroidCallHelper.getBitmaps(CallGuards.frameOf(this))[CallGate.getCount(point2)], AppUtils.xOf(point2), AppUtils.yOf(point2), 0, 3);
            }
            // One random row is picked per draw and reused for the overlay grid below; the column
            // is the direction byte b.
            final int nextRandom = CallGuards.nextRandom();
            final short[][] tiles = CallGate.getTiles(CallGuards.frameOf(this));
            final int n3 = nextRandom % tiles.length;
            AppUtils.drawBitmap(canvasDrawer2, tiles[n3][b], AppHelper.getPosX(this), CallGate.getPosY(this), n2, 3);
            for (int j = 0; j < AndroidCallHelper.sizeOf(AppHelper.getPoints(this)); ++j) {
                final Point2 point3 = (Point2)AndroidCallHelper.getAt(AppHelper.getPoints(this), j);
                AppUtils.drawBitmap(canvasDrawer2, StringDecoder.getFrames(CallGuards.frameOf(this))[CallGate.getCount(point3)], AppUtils.xOf(point3), AppUtils.yOf(point3), 0, 3);
            }
            AppUtils.drawBitmap(canvasDrawer2, Navigator.getFrameGrid(CallGuards.frameOf(this))[n3][b], AppHelper.getPosX(this), CallGate.getPosY(this), n2, 3);
            for (int k = 0; k < AndroidCallHelper.sizeOf(AppHelper.getPoints(this)); ++k) {
                final Point2 point4 = (Point2)AndroidCallHelper.getAt(AppHelper.getPoints(this), k);
                // Each point rolls 0 to 99 separately; with a chance of 30, rolls 0 to 29 draw,
                // and a coin flip chooses between the two frame sets.
                final int roll = AppUtils.abs(CallGuards.modulo(CallGuards.randomSeed(), 100));
                final FrameData current = CallGuards.frameOf(this);
                if (roll < AppUtils.getChance(current)) {
                    if (CallGuards.nextRandom() % 2 != 0) {
                        AppUtils.drawBitmap(canvasDrawer2, ActivityHelper.getFrameY(current)[CallGate.getCount(point4)], AppUtils.xOf(point4), AppUtils.yOf(point4), 0, 3);
                    }
                    else {
                        AppUtils.drawBitmap(canvasDrawer2, ActivityHelper.getFrameX(current)[CallGate.getCount(point4)], AppUtils.xOf(point4), AppUtils.yOf(point4), 0, 3);
                    }
                }
            }
            CallDispatcher.fillColor(canvasDrawer2, 16711680);
        }
    }

    /**
     * Motion stops, but velocity, angle and position remain, so setAngle can rebuild dx and dy
     * from the kept velocity.
     */
    public void reset() {
        this.dx = 0;
        this.dy = 0;
        this.active = false;
    }
    public String name;

    /**
     * Every field stays at its default: no frame data, request, owner or heading, unlike the main
     * constructor.
     */
    public Sprite() {
    }

    public int height;
    public int width;
    public int x;
    public int y;
    public ImageBitmap image;
    public int yOffset;
    public static int[] offsetTable;
    public int distance;
    public static byte[] directionTable;
    public static FrameData[] frameDatas;
}
