/*
 * Runs a timed ball-picking mini-game screen. start seeds one ball per queued color on a circular
 * path, and update moves a stage value from 0 to 5 once per frame. onInput and handleTouch turn
 * taps and pressed-flag entries into tapBall and tapButton, and paint draws the balls, a currency
 * strip, two bottom buttons and, from stage 4 on, the queued colors. The stages share the balls
 * array and the counters step, sliceIndex, comboCount and aimOffset, which start resets. Stage 2
 * is entered only through a confirmed tap and stage 3 only through setQueuedColors. Most fields
 * are read through static accessors that return the field only when a helper's guard value passes
 * a check, and 0, false or null otherwise.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;
import app.battle.CallDispatcher;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

public class BubbleShooterScene extends MainScreen2 implements EventSink {
    /**
     * Assigned by getInstance when ActivityHelper.scene() reports no scene; getInstance still
     * returns ActivityHelper.scene(), not this field.
     */
    public static BubbleShooterScene instance;

    /**
     * Returns levelMode only while CallGuards.guardValue() is positive, otherwise 0. tapBall and
     * paint treat 0 as the coin branch, so a failing guard sends every caller down the coin path
     * whatever mode start was given.
     */
    public static byte getMode(Object obj) {
        if (CallGuards.guardValue() > 0) {
            return ((BubbleShooterScene) obj).levelMode;
        }
        return 0;
    }

    /**
     * update indexes straight into the returned table, so a null here throws inside update's try
     * block and ends that frame's work early.
     */
    public static byte[] getSlotTable(Object obj) {
        if (Boards.guardValue() > 0) {
            return ((BubbleShooterScene) obj).slotTable;
        }
        return null;
    }

    /**
     * Static and shared by every instance; the constructor, tapBall and paint pass it to the text
     * and frame helpers as an offset and a count.
     */
    public static short[] getLevelData() {
        if (Navigator.guardValue() < 0) {
            return levelData;
        }
        return null;
    }

    public static int[] getTrajY(Object obj) {
        if (TextHelper.guardValue() >= 0) {
            return ((BubbleShooterScene) obj).trajY;
        }
        return null;
    }

    /**
     * Forwards the tap only when TextHelper's guard is positive; otherwise the tap is dropped and
     * no state changes.
     */
    public static void callTapBall(Object obj, int value) {
        if (TextHelper.guardValue() > 0) {
            ((BubbleShooterScene) obj).tapBall(value);
        }
    }

    public static int getAimOffsetMin(Object obj) {
        if (AppHelper.guardValue() <= 0) {
            return ((BubbleShooterScene) obj).aimOffsetMin;
        }
        return 0;
    }

    public static int getCenterX(Object obj) {
        if (Boards.guardValue() > 0) {
            return ((BubbleShooterScene) obj).centerX;
        }
        return 0;
    }

    public static int getBaseY() {
        if (TextHelper.guardValue() >= 0) {
            return baseY;
        }
        return 0;
    }

    public static int getAimOffset(Object obj) {
        if (TextHelper.guardValue() >= 0) {
            return ((BubbleShooterScene) obj).aimOffset;
        }
        return 0;
    }

    /**
     * Recounts through countPopped on every call instead of caching, so callers always see the
     * balls' current state.
     */
    public static byte getPoppedCount(Object obj) {
        if (AndroidCallHelper.guardValue() >= 0) {
            return ((BubbleShooterScene) obj).countPopped();
        }
        return 0;
    }

    public static long getNextDropTime(Object obj) {
        return AndroidCallHelper.guardValue() > 0 ? ((BubbleShooterScene) obj).nextDropTime : 0L;
    }

    public static int getAngleStep(Object obj) {
        if (AppUtils.guardValue() >= 0) {
            return ((BubbleShooterScene) obj).angleStep;
        }
        return 0;
    }

    public static int getAngle(Object obj) {
        if (AppHelper.guardValue() < 0) {
            return ((BubbleShooterScene) obj).angle;
        }
        return 0;
    }

    public static int getBottomY(Object obj) {
        if (GameBridges.gate() <= 0) {
            return ((BubbleShooterScene) obj).bottomY;
        }
        return 0;
    }

    /**
     * Uses a strict "< 0" test on GameBridges.gate(), while getBottomY accepts 0 too; the
     * accessors do not share one guard rule.
     */
    public static byte[] getStepTable(Object obj) {
        if (GameBridges.gate() < 0) {
            return ((BubbleShooterScene) obj).stepTable;
        }
        return null;
    }

    public static int getLaunchX(Object obj) {
        if (AppUtils.guardValue() > 0) {
            return ((BubbleShooterScene) obj).launchX;
        }
        return 0;
    }

    public static int getComboCount(Object obj) {
        return StringDecoder.guardValue() >= 0 ? ((BubbleShooterScene) obj).comboCount : 0;
    }

    public static long getIntroEndTime(Object obj) {
        if (GameBridges.gate() < 0) {
            return ((BubbleShooterScene) obj).introEndTime;
        }
        return 0L;
    }

    public static boolean getReachedEnd(Object obj) {
        if (AndroidCallHelper.guardValue() > 0) {
            return ((BubbleShooterScene) obj).reachedEnd;
        }
        return false;
    }

    public static int[] getTrajDx(Object obj) {
        if (TextHelper.guardValue() >= 0) {
            return ((BubbleShooterScene) obj).trajDx;
        }
        return null;
    }

    public static byte getStage(Object obj) {
        if (Boards.guardValue() > 0) {
            return ((BubbleShooterScene) obj).stage;
        }
        return 0;
    }

    public static int[] getTrajX(Object obj) {
        if (Navigator.guardValue() <= 0) {
            return ((BubbleShooterScene) obj).trajX;
        }
        return null;
    }

    public static AudioBuffer getBallSprite() {
        if (StringDecoder.guardValue() >= 0) {
            return ballSprite;
        }
        return null;
    }

    public static int getLandingY(Object obj) {
        if (TextHelper.guardValue() >= 0) {
            return ((BubbleShooterScene) obj).landingY;
        }
        return 0;
    }

    public static ImageBitmap getHudBitmap() {
        if (CallGate.guardValue() < 0) {
            return hudBitmap;
        }
        return null;
    }

    public static int getHoverSlot(Object obj) {
        if (GameBridges.gate() < 0) {
            return ((BubbleShooterScene) obj).hoverSlot;
        }
        return 0;
    }

    public static int getTrajLength(Object obj) {
        if (GameBridges.gate() < 0) {
            return ((BubbleShooterScene) obj).trajLength;
        }
        return 0;
    }

    public static short[] getQueuedColors(Object obj) {
        if (AndroidCallHelper.guardValue() >= 0) {
            return ((BubbleShooterScene) obj).queuedColors;
        }
        return null;
    }

    public static int getSpread(Object obj) {
        if (GameBridges.gate() < 0) {
            return ((BubbleShooterScene) obj).spread;
        }
        return 0;
    }

    /**
     * Forwards to tapButton only when CallGate's guard is negative; handleTouch and onInput both
     * reach tapButton only through here.
     */
    public static void callTapButton(Object obj, int value) {
        if (CallGate.guardValue() < 0) {
            ((BubbleShooterScene) obj).tapButton(value);
        }
    }

    public static int getStep(Object obj) {
        if (AppHelper.guardValue() <= 0) {
            return ((BubbleShooterScene) obj).step;
        }
        return 0;
    }

    public static short getLevelSeed(Object obj) {
        if (ActivityHelper.guardValue() <= 0) {
            return ((BubbleShooterScene) obj).levelSeed;
        }
        return 0;
    }

    public static int getNextValue(Object obj) {
        if (GameBridges.gate() <= 0) {
            return ((BubbleShooterScene) obj).nextValue;
        }
        return 0;
    }

    public static int getRadius(Object obj) {
        if (Boards.guardValue() >= 0) {
            return ((BubbleShooterScene) obj).radius;
        }
        return 0;
    }

    public static int getPendingSlot(Object obj) {
        if (AndroidCallHelper.guardValue() > 0) {
            return ((BubbleShooterScene) obj).pendingSlot;
        }
        return 0;
    }

    public static boolean isWarned(Object obj) {
        if (CallGate.guardValue() < 0) {
            return ((BubbleShooterScene) obj).warned;
        }
        return false;
    }

    public static void initLayoutCall(Object obj) {
        if (CallGuards.guardValue() > 0) {
            ((BubbleShooterScene) obj).initLayout();
        }
    }

    public static void handleTouchCall(Object obj) {
        if (CallGuards.guardValue() >= 0) {
            ((BubbleShooterScene) obj).handleTouch();
        }
    }

    public static int[] getTrajDy(Object obj) {
        if (AppUtils.guardValue() > 0) {
            return ((BubbleShooterScene) obj).trajDy;
        }
        return null;
    }

    public static void findShooterCall(Object obj) {
        if (CallGuards.guardValue() >= 0) {
            ((BubbleShooterScene) obj).findShooterSlot();
        }
    }

    public static int getShooterY(Object obj) {
        if (Boards.guardValue() > 0) {
            return ((BubbleShooterScene) obj).shooterY;
        }
        return 0;
    }

    public static AudioBuffer getCannonSprite() {
        if (TextHelper.guardValue() >= 0) {
            return cannonSprite;
        }
        return null;
    }

    public static boolean isMatchFound(Object obj) {
        if (StringDecoder.guardValue() > 0) {
            return ((BubbleShooterScene) obj).matchFound;
        }
        return false;
    }

    public static int[] getAnchorPos() {
        if (StringDecoder.guardValue() > 0) {
            return anchorPos;
        }
        return null;
    }

    /**
     * Builds a scene into instance when ActivityHelper.scene() is null, then returns whatever
     * ActivityHelper.scene() returns after that.
     */
    public static BubbleShooterScene getInstance() {
        if (ActivityHelper.scene() == null) {
            instance = new BubbleShooterScene();
        }
        return ActivityHelper.scene();
    }

    public static ImageBitmap getArrowBitmap() {
        if (StringDecoder.guardValue() > 0) {
            return arrowBitmap;
        }
        return null;
    }

    public static Bounds2[] getBalls(Object obj) {
        if (StringDecoder.guardValue() >= 0) {
            return ((BubbleShooterScene) obj).balls;
        }
        return null;
    }

    public static void layoutSpritesCall(Object obj) {
        if (CallGuards.guardValue() >= 0) {
            ((BubbleShooterScene) obj).layoutSprites();
        }
    }

    /**
     * Returns countRemaining(), the picks beyond the free ones, or 0 when Navigator's guard is not
     * negative.
     */
    public static byte callRemaining(Object obj) {
        if (Navigator.guardValue() < 0) {
            return ((BubbleShooterScene) obj).countRemaining();
        }
        return 0;
    }

    public static int getRightX(Object obj) {
        if (TextHelper.guardValue() > 0) {
            return ((BubbleShooterScene) obj).rightX;
        }
        return 0;
    }

    public static int getSliceIndex(Object obj) {
        if (Navigator.guardValue() <= 0) {
            return ((BubbleShooterScene) obj).sliceIndex;
        }
        return 0;
    }

    /**
     * Y of the two bottom buttons, 41 above the screen height; handleTouch's 36x36 hit boxes and
     * paint's button images both start here.
     */
    static int baseY;
    /**
     * X of the two bottom buttons: index 0 is 16 and index 1 is the screen width minus 40,
     * matching the tapButton argument of 0 or 1.
     */
    static int[] anchorPos;
    /**
     * These static sprites and bitmaps are reassigned by each constructor call, so a new scene
     * replaces them for every instance.
     */
    static AudioBuffer ballSprite;
    static AudioBuffer cannonSprite;
    static ImageBitmap arrowBitmap;
    static ImageBitmap hudBitmap;
    /**
     * The constructor reads contiguous slices 0–9, 10–19, 20–29, 30–40 and 41–51 of these 55
     * entries, and tapBall and paint read the single entries 52, 53 and 54.
     */
    private static final short[] levelData = {1624, 1554, 1624, 1554, 1576, 1606, 1625, 1543, 1561, 1552, 1577, 1635, 1577, 1635, 1625, 1590, 1576, 1654, 1640, 1633, 2318, 2372, 2318, 2372, 2430, 2323, 2319, 2385, 2383, 2374, 1624, 1554, 1624, 1561, 1538, 1539, 1605, 1625, 1543, 1561, 1552, 2854, 2924, 2854, 2919, 2940, 2941, 2874, 2855, 2937, 2919, 2926, 2560, 2536, 2481};
    /**
     * Set on the first landing in stage 1 and cleared by start.
     */
    boolean matchFound;
    /**
     * Keeps the end-of-stage-2 command to one send per start.
     */
    boolean warned;
    /**
     * min(screenWidth/3 + 10, 50), set by initLayout; for example, a width of 240 gives 90, which
     * is capped to 50.
     */
    int radius;
    int centerX;
    /**
     * Degrees added per path point; with 175 points from angle 0, layoutSprites covers 0, 2, …
     * 348.
     */
    int angleStep;
    /**
     * Button chosen by the first tap; tapButton acts only when the same button is tapped while it
     * is already pending. start sets it to -1 so that no button starts pending.
     */
    int pendingSlot;
    /**
     * How many of the levelSeed item the player owns, refreshed by findShooterSlot each frame.
     * countPopped caps the picked count at this value, and tapBall charges nothing until the picks
     * reach it.
     */
    int hoverSlot;
    /**
     * Must equal the length of the four traj arrays, because update wraps pathIndex at this value
     * before indexing them.
     */
    int trajLength;
    boolean reachedEnd;
    /**
     * Grows by 1 per stage-5 frame and is added to aimOffset, so the slide speeds up.
     */
    int comboCount;
    /**
     * Cost of the paid picks, launchX times countRemaining, recomputed at the top of every update.
     */
    int spread;
    int nextValue;
    int shooterY;
    int launchX;
    int[] trajDy;
    int[] trajDx;
    int[] trajX;
    int[] trajY;
    /**
     * Colors given by setQueuedColors. At the end of stage 3 they are handed out in ball order to
     * picked balls that are not locked, so the array needs at least one entry per such ball.
     */
    short[] queuedColors;
    /**
     * While this lies in the future, update only moves balls along the circular path and returns
     * early.
     */
    long introEndTime;
    /**
     * Set 2000–3000 ms ahead when stage 2 begins; the end command in stage 2 waits until it has
     * passed.
     */
    long nextDropTime;
    /**
     * Item id that findShooterSlot matches against the session's items.
     */
    short levelSeed;
    Bounds2[] balls;
    int angle;
    byte levelMode;
    int landingY;
    /**
     * Index of the last ball picked in tapBall, or -1 after start.
     */
    int selectedSlot;
    /**
     * Stage 0 lasts until the intro time ends, 1 is picking and landing, 2 follows a confirmed
     * button 0, 3 is set by setQueuedColors, 4 sets targets, and 5 slides the balls and panel.
     */
    byte stage = (byte) 0;
    /**
     * Index into stepTable during stage 2, advanced once per frame and clamped at the last entry.
     */
    int step = 0;
    /**
     * In stage 2 it cycles 0–5; in stage 3 it jumps to 6 and climbs to 11.
     */
    int sliceIndex = 0;
    /**
     * Twenty entries of 19 and a final 20; stage 2 copies the current entry to the session's
     * hudValue, and stepping past index 20 sets reachedEnd.
     */
    byte[] stepTable = {19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 19, 20};
    /**
     * Three frames each of 0, 1, 2 and 3. Stage 2's 0–5 cycle yields 0,0,0,1,1,1, and stage 3's
     * 6–11 range yields 2,2,2,3,3,3 as nextValue, the frame index paint uses for the end sprites.
     */
    byte[] slotTable = {0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
    int bottomY;
    int rightX;
    int aimOffsetMin;
    int aimOffset;

    /**
     * Events sent to this sink are ignored.
     */
    @Override
    public void onEvent(int user, Object extra) {
    }

    public BubbleShooterScene() {
        (anchorPos = new int[2])[0] = 16;
        // Places the button row 41 above the bottom of the screen.
        baseY = AppUtils.screenHeight() - 41;
        // The second button sits 40 in from the right edge and is written through getAnchorPos, so
        // it depends on that accessor's guard.
        getAnchorPos()[1] = GameBridges.screenWidth() - 40;
        // ballSprite and cannonSprite are built from decoded slices of levelData at offsets 0 and
        // 10, ten entries each.
        ballSprite = new AudioBuffer(ActivityHelper.bitmap(GameBridges.decodeString(getLevelData(), 0, 10, 1655)), 30, 30);
        cannonSprite = new AudioBuffer(ActivityHelper.bitmap(StringDecoder.frames(getLevelData(), 10, 10, 1542)), 68, 65);
        new AudioBuffer(ActivityHelper.bitmap(ActivityHelper.frames(getLevelData(), 20, 10, 2337)), 66, 70);
        hudBitmap = ActivityHelper.bitmap(CallGate.frame(getLevelData(), 30, 11, 1655));
        arrowBitmap = ActivityHelper.bitmap(GameBridges.decodeString(getLevelData(), 41, 11, 2825));
        // The coin, gem and item icons, the buttons, a button's pressed state and the spread image.
        coinIcon = ActivityHelper.bitmap("/e/coin.png");
        iconB = ActivityHelper.bitmap("/e/gem.png");
        iconC = ActivityHelper.bitmap("/e/item.png");
        buttonImage = ActivityHelper.bitmap("/e/button.png");
        pressedImage = ActivityHelper.bitmap("/e/pressed.png");
        spreadImage = ActivityHelper.bitmap("/e/spread.png");
        // Fixed layout for the spread panel that paint draws from stage 4 on. aimOffset starts at
        // -40 and stage 5 raises it to screenWidth/3, the value tapButton waits for.
        this.bottomY = 230;
        this.rightX = AppHelper.width() - 115;
        this.aimOffsetMin = 40;
        this.aimOffset = -40;
    }

    // Checks taps on the balls (while picking) and on the two bottom buttons.
    private void handleTouch() {
        // Picking works only in stage 1. Each ball's 30x30 hit box is shifted by the same
        // -ballRadius and -menuHeight that paint passes to CallGuards.drawAt.
        if (getStage(this) == 1 && CallDispatcher.isTouching()) {
            for (int i = 0; i < getBalls(this).length; i++) {
                Bounds2[] balls = getBalls(this);
                if (AppHelper.hitTest(AndroidCallHelper.getX(balls[i]) - 20 - CallGate.ballRadius(),
                        CallGate.ballY(balls[i]) - 10 - ActivityHelper.menuHeight(), 30, 30)
                        && CallDispatcher.isTouching() && Navigator.isReleased()) {
                    callTapBall(this, i);
                }
            }
        }
        // Any stage accepts the buttons; each is hit-tested as a 36x36 box at its anchorPos x and
        // baseY, and a hit calls tapButton with 0 or 1.
        if (CallDispatcher.isTouching()) {
            for (int i = 0; i < getAnchorPos().length; i++) {
                if (AppHelper.hitTest(getAnchorPos()[i], getBaseY(), 36, 36) && CallDispatcher.isTouching()
                        && Navigator.isReleased()) {
                    callTapButton(this, i);
                }
            }
        }
    }

    private void tapBall(int index) {
        // Balls that already count as popped ignore further taps.
        if (!CallGate.isPopped(getBalls(this)[index])) {
            GameBridges.playSound(Navigator.sfx());
            // Mode 0 pays in coins and any other mode pays in gems.
            int funds = getMode(this) == 0 ? Boards.coins(StringDecoder.session())
                    : CallGate.gems(StringDecoder.session());
            // free picks used up and not enough currency for another one
            if (getPoppedCount(this) >= getHoverSlot(this) && funds < getSpread(this) + getLaunchX(this)) {
                StringBuilder builder = new StringBuilder();
                Boards.append(builder, ActivityHelper.shortageText());
                // The message is the shortage text, the single decoded entry at 52 and then the
                // coin or gem name, shown with CallGate.showToast.
                Boards.append(builder, TextHelper.text(getLevelData(), 52, 1, 2592));
                Boards.append(builder, getMode(this) == 0 ? Boards.coinName() : ActivityHelper.gemName());
                String message = AppUtils.toText(builder);
                CallGate.showToast(AndroidCallHelper.activity(), message, 0);
            } else {
                this.selectedSlot = index;
                // start leaves gridY at -999, and stage 1 of update moves only balls whose
                // getTargetY is not -999. Giving a target of landingY plus randomInt(-3, 3) is
                // what sends this ball down.
                getBalls(this)[index].gridY = getLandingY(this) + CallGate.randomInt(-3, 3);
            }
        }
    }

    private void tapButton(int button) {
        // The first tap on a button only makes it pending, which paint shows as pressed.
        // pendingSlot is not reset after acting, so further taps on the same button each act
        // again.
        if (getPendingSlot(this) != button) {
            this.pendingSlot = button;
        } else if (button == 0) {
            if (getStage(this) < 2) {
                // popped plus remaining equals the number of balls that count as popped. For
                // example, with hoverSlot 2 and 5 picks the sum is 2 + 3, so confirming needs at
                // least one pick.
                if (getPoppedCount(this) + callRemaining(this) > 0) {
                    this.stage = (byte) 2;
                    StringDecoder.playConfirm(Navigator.sfx());
                    AppUtils.setAnimation(StringDecoder.session(), AppHelper.animations()[13], 0);
                    // Stage 2 begins with its end command held back 2000–3000 ms from now.
                    this.nextDropTime = CallGuards.now() + CallGate.randomInt(2000, 3000);
                }
            } else if (getAimOffset(this) == AppUtils.screenWidth() / 3) {
                CallGate.sendCommand(StringDecoder.game(), getMode(this), (byte) 0);
            }
        } else {
            // Button 1 unpauses the shared clock before closing it; onLeave is the path that
            // pauses it.
            CallGuards.clock().paused = false;
            AppHelper.close(CallGuards.clock());
        }
    }

    // Reads how many of the item matching levelSeed the player owns.
    private void findShooterSlot() {
        // Stops at the first non-null item whose id equals levelSeed. If none matches, hoverSlot
        // keeps its last value, which start sets to 0 just before the first call.
        for (int i = 0; i < AndroidCallHelper.items(StringDecoder.session()).length; i++) {
            if (AndroidCallHelper.items(StringDecoder.session())[i] != null
                    && Boards.idOf(AndroidCallHelper.itemData(AndroidCallHelper.items(StringDecoder.session())[i]))
                    == getLevelSeed(this)) {
                this.hoverSlot = StringDecoder.countOf(AndroidCallHelper.items(StringDecoder.session())[i]);
                break;
            }
        }
    }

    private void initLayout() {
        // Example: a screen width of 90 gives a radius of 40, while 240 gives 90, which is capped
        // to 50.
        if ((this.radius = AppUtils.screenWidth() / 3 + 10) > 50) {
            this.radius = 50;
        }
        this.centerX = 360;
        BattlePlanner.halfWidth = CallGate.viewWidth() / 2;
        // The circle's center y sits a third of the screen width plus 30 below the menu height;
        // centerX is fixed at 360.
        this.shooterY = ActivityHelper.menuHeight() + AppUtils.screenWidth() / 3 + 30;
        this.trajLength = 175;
        this.angle = 0;
        this.angleStep = 2;
        // All four arrays hold 175 points to match trajLength.
        this.trajDx = new int[175];
        this.trajDy = new int[175];
        this.trajX = new int[175];
        this.trajY = new int[175];
        // layoutSprites fills the arrays, so the path is ready before start creates the balls.
        layoutSpritesCall(this);
    }

    // Fills the circular path the balls follow around the center point.
    private void layoutSprites() {
        // When layout is frozen the arrays keep the zeros they were given in initLayout.
        if (!Boards.isLayoutFrozen()) {
            for (int i = 0; i < getTrajDy(this).length; i++) {
                int[] offsetsY = getTrajDy(this);
                // The division by 1024 treats the sin and cos results as fixed point with 1024 as
                // one. abs keeps dx and dy positive, and the quadrant test below picks their
                // signs.
                offsetsY[i] = AppUtils.abs(getRadius(this) * Navigator.sin(getAngle(this)) / 1024);
                getTrajDx(this)[i] = AppUtils.abs(getRadius(this) * AndroidCallHelper.cos(getAngle(this)) / 1024);
                int current = getAngle(this);
                // Angles are degrees and screen y grows downward, so angles under 180 land above
                // shooterY. For example, 120 gives x = centerX - dx and y = shooterY - dy.
                if (current < 90) {
                    getTrajX(this)[i] = getCenterX(this) + getTrajDx(this)[i];
                    getTrajY(this)[i] = getShooterY(this) - getTrajDy(this)[i];
                } else if (current >= 90 && current < 180) {
                    getTrajX(this)[i] = getCenterX(this) - getTrajDx(this)[i];
                    getTrajY(this)[i] = getShooterY(this) - getTrajDy(this)[i];
                } else if (current >= 180 && current < 270) {
                    getTrajX(this)[i] = getCenterX(this) - getTrajDx(this)[i];
                    getTrajY(this)[i] = getShooterY(this) + getTrajDy(this)[i];
                } else {
                    getTrajX(this)[i] = getCenterX(this) + getTrajDx(this)[i];
                    getTrajY(this)[i] = getShooterY(this) + getTrajDy(this)[i];
                }
                // angle is left at 350 after a full fill, and a second call continues from there
                // rather than from 0.
                this.angle = current + getAngleStep(this);
            }
        }
    }

    /**
     * Counts popped balls and subtracts the free ones from countPopped, clamping negatives to 0.
     * The running count is cast to byte on each step, so it wraps past 127.
     */
    private byte countRemaining() {
        byte none = 0;
        int landed = 0;
        for (int i = 0; i < getBalls(this).length; i++) {
            if (CallGate.isPopped(getBalls(this)[i])) {
                landed++;
                landed = (byte) landed;
            }
        }
        byte remaining = (byte) (landed - getPoppedCount(this));
        return remaining > 0 ? remaining : none;
    }

    /**
     * Counts popped balls and caps the result at hoverSlot. For example, 5 picks with hoverSlot 2
     * returns 2, and countRemaining then returns 3.
     */
    private byte countPopped() {
        int popped = 0;
        for (int i = 0; i < getBalls(this).length; i++) {
            if (CallGate.isPopped(getBalls(this)[i])) {
                popped++;
                popped = (byte) popped;
            }
        }
        int limit = getHoverSlot(this);
        return popped > limit ? (byte) limit : (byte) popped;
    }

    public void setQueuedColors(short[] colors) {
        // Moves to stage 3 whatever the current stage; update consumes the colors when sliceIndex
        // passes 11.
        this.stage = (byte) 3;
        this.queuedColors = colors;
    }

    public void start(short[] queue, byte mode, int launchX, short levelSeed) {
        AppUtils.logEntry(GameBridges.currentWriter(), mode, launchX);
        // A null or empty queue leaves the scene untouched apart from the log call.
        if (queue != null && queue.length > 0) {
            // Picked balls fall to 10 above the player's y.
            this.landingY = AndroidCallHelper.getPlayerY(StringDecoder.session()) - 10;
            // initLayout must run before the balls exist so the path arrays are ready for the
            // intro.
            initLayoutCall(this);
            this.balls = new Bounds2[queue.length];
            for (int i = 0; i < getBalls(this).length; i++) {
                getBalls(this)[i] = new Bounds2();
                getBalls(this)[i].type = queue[i];
                // Balls start 25 path points apart. On the 175-point path, balls 0–6 start at
                // 0–150, and an eighth would start at 175, which update resets to 0 on its first
                // step.
                getBalls(this)[i].pathIndex = i * 25;
                // -999 means no target yet; tapBall replaces it.
                getBalls(this)[i].gridY = -999;
                getBalls(this)[i].dx = CallGate.randomInt(2, 5);
                getBalls(this)[i].dy = CallGate.randomInt(-1, 2);
                Boards.resetBall(getBalls(this)[i]);
            }
            this.matchFound = false;
            this.reachedEnd = false;
            this.warned = false;
            // The intro lasts 1000–2000 ms from now.
            this.introEndTime = CallGuards.now() + CallGate.randomInt(1000, 2000);
            this.stage = (byte) 0;
            this.selectedSlot = -1;
            this.pendingSlot = -1;
            this.levelMode = mode;
            this.launchX = launchX;
            this.spread = 0;
            CallGate.setBounds(StringDecoder.session(), 470, 408, 1);
            StringDecoder.session().mode = 2;
            StringDecoder.session().state = 1;
            this.step = 0;
            this.sliceIndex = 0;
            this.nextValue = 0;
            this.comboCount = 0;
            // The panel starts at -aimOffsetMin, 40 above its base, for stage 5 to slide down.
            this.aimOffset = -getAimOffsetMin(this);
            this.levelSeed = levelSeed;
            this.hoverSlot = 0;
            // hoverSlot is cleared first so that a missing item reads as no free picks.
            findShooterCall(this);
            StringDecoder.show(this);
            StringDecoder.playLevel(Navigator.sfx());
        }
    }

    @Override
    public void update() {
        int i;
        // Any exception drops the rest of this frame's update silently, including nulls from
        // failed accessor guards or a call before start.
        try {
            int i2 = 0;
            // For example, launchX 10 with 3 paid picks makes spread 30.
            this.spread = getLaunchX(this) * callRemaining(this);
            findShooterCall(this);
            Boards.clearPaused(CallGuards.clock());
            if (getIntroEndTime(this) - CallGuards.now() > 0L) {
                // intro: the balls circle along the precomputed path
                for (int i3 = 0; i3 < getBalls(this).length; i3++) {
                    Bounds2[] balls = getBalls(this);
                    // Each intro frame moves a ball 2 points; for example, 174 becomes 176, which
                    // is at least 175, so it resets to 0.
                    balls[i3].pathIndex = CallGuards.getPathIndex(balls[i3]) + 2;
                    if (CallGuards.getPathIndex(getBalls(this)[i3]) >= getTrajLength(this)) {
                        getBalls(this)[i3].pathIndex = 0;
                    }
                    // score and count receive the path's x and y.
                    getBalls(this)[i3].score = getTrajX(this)[CallGuards.getPathIndex(getBalls(this)[i3])];
                    getBalls(this)[i3].count = getTrajY(this)[CallGuards.getPathIndex(getBalls(this)[i3])];
                }
                return;
            }
            // The stage checks below are separate ifs, so a stage set in one block is acted on by
            // the next block in the same frame.
            if (getStage(this) == 0) {
                this.stage = (byte) 1;
            }
            if (getStage(this) == 1) {
                // A ball above its target falls with a speed in ticks that grows by 1 per frame
                // and is clamped at the target. For example, from y 100 toward 104 it moves to
                // 100, 101, 103, then 104 instead of 106.
                for (i = 0; i < getBalls(this).length; i++) {
                    if (AndroidCallHelper.getTargetY(getBalls(this)[i]) != -999 && !CallGate.isPopped(getBalls(this)[i])) {
                        if (CallGate.ballY(getBalls(this)[i]) < AndroidCallHelper.getTargetY(getBalls(this)[i])) {
                            if (AppHelper.getTicks(getBalls(this)[i]) < 0) {
                                getBalls(this)[i].ticks = 0;
                            }
                            if (CallGate.ballY(getBalls(this)[i]) + AppHelper.getTicks(getBalls(this)[i]) > AndroidCallHelper.getTargetY(getBalls(this)[i])) {
                                getBalls(this)[i].count = AndroidCallHelper.getTargetY(getBalls(this)[i]);
                            } else {
                                getBalls(this)[i].count = CallGate.ballY(getBalls(this)[i]) + AppHelper.getTicks(getBalls(this)[i]);
                            }
                            getBalls(this)[i].ticks = AppHelper.getTicks(getBalls(this)[i]) + 1;
                        } else {
                            if (AppHelper.getTicks(getBalls(this)[i]) > 0) {
                                getBalls(this)[i].ticks = 0;
                            }
                            getBalls(this)[i].count = CallGate.ballY(getBalls(this)[i]) + AppHelper.getTicks(getBalls(this)[i]);
                            getBalls(this)[i].ticks = AppHelper.getTicks(getBalls(this)[i]) - 1;
                        }
                        // Each frame a ball sits exactly on its target, it gets a landing effect
                        // at (x - 5, y + 25) and a sound and is flagged landed.
                        if (CallGate.ballY(getBalls(this)[i]) == AndroidCallHelper.getTargetY(getBalls(this)[i])) {
                            AppHelper.addAnimation(new AnimationPlayer(19, AndroidCallHelper.getX(getBalls(this)[i]) - 5, CallGate.ballY(getBalls(this)[i]) + 25, 2, 1, -1));
                            AppUtils.playSound(Navigator.sfx());
                            getBalls(this)[i].landed = true;
                            if (!isMatchFound(this)) {
                                this.matchFound = true;
                            }
                        }
                    }
                }
            }
            if (getStage(this) == 2) {
                for (i = 0; i < getBalls(this).length; i++) {
                    // Unpicked balls rise with growing upward speed while dx drops by 3 per frame,
                    // bending their path, and they go inactive once at or above y -10.
                    if (!CallGate.isPopped(getBalls(this)[i])) {
                        if (CallGate.ballY(getBalls(this)[i]) > -10) {
                            if (AppHelper.getTicks(getBalls(this)[i]) > 0) {
                                getBalls(this)[i].ticks = 0;
                            }
                            getBalls(this)[i].count = CallGate.ballY(getBalls(this)[i]) + AppHelper.getTicks(getBalls(this)[i]);
                            getBalls(this)[i].ticks = AppHelper.getTicks(getBalls(this)[i]) - 1;
                            getBalls(this)[i].score = AndroidCallHelper.getX(getBalls(this)[i]) + (StringDecoder.getDx(getBalls(this)[i]) * ActivityHelper.getDy(getBalls(this)[i]));
                            getBalls(this)[i].dx = StringDecoder.getDx(getBalls(this)[i]) - 3;
                        }
                        if (CallGate.ballY(getBalls(this)[i]) <= -10) {
                            getBalls(this)[i].active = false;
                        }
                    }
                }
                // step goes past 20 on the 21st stage-2 frame, which sets reachedEnd. From then on
                // markEnd plays every frame until the command is sent once after nextDropTime.
                this.step = getStep(this) + 1;
                byte[] steps = getStepTable(this);
                if (this.step > steps.length - 1) {
                    this.step = steps.length - 1;
                    this.reachedEnd = true;
                    CallGuards.markEnd(Navigator.sfx());
                    if (!isWarned(this) && getNextDropTime(this) - CallGuards.now() < 0L) {
                        // The command carries mode 2 and the total number of picked balls.
                        CallGate.sendCommand(StringDecoder.game(), (byte) 2, (byte) (getPoppedCount(this) + callRemaining(this)));
                        this.warned = true;
                    }
                }
                StringDecoder.session().hudValue = getStepTable(this)[getStep(this)];
                // sliceIndex cycles through 0–5 only, so the end sprites alternate between frames
                // 0 and 1 every three frames.
                this.sliceIndex = getSliceIndex(this) + 1;
                if (this.sliceIndex > 5) {
                    this.sliceIndex = 0;
                }
                this.nextValue = getSlotTable(this)[getSliceIndex(this)];
            }
            if (getStage(this) == 3) {
                // The first stage-3 frame jumps to index 6, giving frame 2. Indexes 6–11 then run
                // for six frames, and the seventh frame clamps at 11 and moves to stage 4.
                if (getSliceIndex(this) <= 5) {
                    this.sliceIndex = 5;
                }
                this.sliceIndex = getSliceIndex(this) + 1;
                byte[] slots = getSlotTable(this);
                if (this.sliceIndex > slots.length - 1) {
                    this.sliceIndex = slots.length - 1;
                    this.stage = (byte) 4;
                    this.reachedEnd = false;
                    int slotIndex = 0;
                    for (i = 0; i < getBalls(this).length; i++) {
                        if (CallGate.isPopped(getBalls(this)[i]) && !AppUtils.isLocked(getBalls(this)[i])) {
                            // slotIndex advances only for picked, unlocked balls, so the colors go
                            // to those balls in array order.
                            getBalls(this)[i].type = getQueuedColors(this)[slotIndex];
                            getBalls(this)[i].marked = true;
                            slotIndex++;
                        }
                    }
                }
                this.nextValue = getSlotTable(this)[getSliceIndex(this)];
            }
            if (getStage(this) == 4) {
                // Every selectable ball gets the session's target value once, and stage 5 starts
                // in the same frame.
                while (i2 < getBalls(this).length) {
                    if (AppUtils.isSelectable(getBalls(this)[i2])) {
                        getBalls(this)[i2].target = AndroidCallHelper.getTargetValue(StringDecoder.session());
                    }
                    i2++;
                }
                this.stage = (byte) 5;
            }
            if (getStage(this) == 5) {
                this.comboCount = getComboCount(this) + 1;
                int offset = getAimOffset(this);
                int width = AppUtils.screenWidth();
                // With a screen width of 240 the limit is 80. Starting from -40, the offset after
                // n frames is -40 + n(n+1)/2, so it reaches exactly 80 on the 15th frame.
                if (offset < width / 3) {
                    if (offset + this.comboCount > width / 3) {
                        this.aimOffset = width / 3;
                    } else {
                        this.aimOffset = this.comboCount + offset;
                    }
                }
                for (i = 0; i < getBalls(this).length; i++) {
                    if (AppUtils.isSelectable(getBalls(this)[i])) {
                        // Each ball slides toward its target x with a speed that grows by 1 per
                        // frame, clamped so it stops on the target and goes inactive there.
                        if (AndroidCallHelper.getX(getBalls(this)[i]) < GameBridges.targetX(getBalls(this)[i])) {
                            if (StringDecoder.getDx(getBalls(this)[i]) < 0) {
                                getBalls(this)[i].dx = 0;
                            }
                            if (AndroidCallHelper.getX(getBalls(this)[i]) + StringDecoder.getDx(getBalls(this)[i]) > GameBridges.targetX(getBalls(this)[i])) {
                                getBalls(this)[i].score = GameBridges.targetX(getBalls(this)[i]);
                            } else {
                                getBalls(this)[i].score = AndroidCallHelper.getX(getBalls(this)[i]) + StringDecoder.getDx(getBalls(this)[i]);
                            }
                            getBalls(this)[i].dx = StringDecoder.getDx(getBalls(this)[i]) + 1;
                        } else {
                            if (StringDecoder.getDx(getBalls(this)[i]) > 0) {
                                getBalls(this)[i].dx = 0;
                            }
                            getBalls(this)[i].score = AndroidCallHelper.getX(getBalls(this)[i]) + StringDecoder.getDx(getBalls(this)[i]);
                            getBalls(this)[i].dx = StringDecoder.getDx(getBalls(this)[i]) - 1;
                        }
                        if (AndroidCallHelper.getX(getBalls(this)[i]) == GameBridges.targetX(getBalls(this)[i])) {
                            getBalls(this)[i].active = false;
                        }
                    }
                }
            }
            // The landing effects (AnimationPlayer, in EntityRegistry) step with the scene.
            CallGate.advanceFrames();
        } catch (Exception e) {
        }
    }

    @Override
    public void onLeave() {
        // Sets the exit flag and pauses the shared clock before the base class leaves;
        // tapButton(1) is what unpauses it.
        BattlePlanner.exitRequested = true;
        CallGuards.clock().paused = true;
        super.onLeave();
    }

    @Override
    public void onInput() {
        // While input is locked, taps and pressed flags stay untouched until a later frame.
        if (!Navigator.inputLocked()) {
            if (StringDecoder.hasTouch() && !StringDecoder.isDown(CallGuards.pointer()) && !AppHelper.isBlocked(ActivityHelper.menuTarget())) {
                handleTouchCall(this);
            }
            // Flags 1–7 map to balls 0–6. A flag past the ball count is cleared but ignored, and
            // each flag is cleared before acting so that one press counts once.
            int i = 1;
            while (i < 8) {
                boolean[] flags = CallGate.flags();
                if (flags[i]) {
                    flags[i] = false;
                    if (i - 1 < getBalls(this).length) {
                        callTapBall(this, i - 1);
                    }
                }
                i++;
            }
            boolean[] flags = CallGate.flags();
            // Flag 12 acts as button 0 and flag 13 as button 1, both subject to tapButton's
            // two-tap rule.
            if (flags[12]) {
                flags[12] = false;
                callTapButton(this, 0);
            }
            boolean[] buttonFlags = CallGate.flags();
            if (buttonFlags[13]) {
                buttonFlags[13] = false;
                callTapButton(this, 1);
            }
            CallGate.clearFlags();
        }
    }

    @Override
    public void paint(CanvasDrawer2 canvas) {
        // Any exception aborts the rest of this frame's drawing silently.
        try {
            Boards.drawBackground(CallGuards.clock(), canvas);
            CallGuards.drawAt(canvas, -CallGate.ballRadius(), -ActivityHelper.menuHeight());
            CallGuards.drawAt(canvas, 0, GameBridges.barOffset());
            for (int i = 0; i < getBalls(this).length; i++) {
                // A marker is drawn 7 below the target for each selectable ball that is lower than
                // 20 above its target.
                if (AppUtils.isSelectable(getBalls(this)[i]) && CallGate.ballY(getBalls(this)[i]) > AndroidCallHelper.getTargetY(getBalls(this)[i]) - 20) {
                    Navigator.drawPath(canvas, CallGate.randomIndex(), AndroidCallHelper.getX(getBalls(this)[i]), AndroidCallHelper.getTargetY(getBalls(this)[i]) + 7, 3);
                }
            }
            for (int i = 0; i < getBalls(this).length; i++) {
                if (AppUtils.isSelectable(getBalls(this)[i])) {
                    AppUtils.drawBubble(canvas, AndroidCallHelper.getType(getBalls(this)[i]), AndroidCallHelper.getX(getBalls(this)[i]), CallGate.ballY(getBalls(this)[i]), 0, 3);
                }
            }
            if (getReachedEnd(this)) {
                if (getBallSprite() != null) {
                    int playerX = AndroidCallHelper.getTargetValue(StringDecoder.session());
                    int tileWidth = StringDecoder.frameWidth(getBallSprite());
                    int i = 0;
                    // tiles the sprite across the whole screen width
                    while (true) {
                        int screenWidth = GameBridges.screenWidth();
                        AudioBuffer sprite = getBallSprite();
                        int spacing = StringDecoder.frameWidth(sprite);
                        // The tile count is screenWidth/frameWidth + 1, and the step between tiles
                        // is one less than the frame width. For example, a width of 240 with
                        // 30-wide frames gives 9 tiles, the first at playerX - 58 and the next at
                        // playerX - 87.
                        if (i >= screenWidth / spacing + 1) {
                            break;
                        }
                        int frame = getNextValue(this);
                        spacing--;
                        Boards.drawScaledBitmap(sprite, frame, playerX - tileWidth - 28 - spacing * i, AndroidCallHelper.getPlayerY(StringDecoder.session()) - AppHelper.frameHeight(getBallSprite()) / 2 - 12 + 2, 0, 0, canvas);
                        i++;
                    }
                }
                // The cannon sprite is drawn once, its own width plus 15 left of the player.
                if (getCannonSprite() != null) {
                    int playerX = AndroidCallHelper.getTargetValue(StringDecoder.session());
                    AudioBuffer sprite = getCannonSprite();
                    int spriteWidth = StringDecoder.frameWidth(sprite);
                    Boards.drawScaledBitmap(sprite, getNextValue(this), playerX - spriteWidth - 10 - 5, AndroidCallHelper.getPlayerY(StringDecoder.session()) - AppHelper.frameHeight(getCannonSprite()) / 2 - 12, 0, 0, canvas);
                }
            }
            // The landing effects, drawn with the balls (kind 0: AnimationPlayer's mode).
            EntityRegistry.drawKindAt(canvas, 0, 0, 0);
            ActivityHelper.drawFrame(canvas);
            // A 240-wide, 15-tall strip at the right edge holds four icon and value pairs at x
            // offsets 11/24, 90/100, 150/160 and 200/210; the last value is hoverSlot.
            int hudX = GameBridges.screenWidth() - 240;
            CallDispatcher.setColor(canvas, 13524492);
            CallGuards.fillRect(canvas, hudX, 0, 240, 15);
            Navigator.drawPath(canvas, AndroidCallHelper.coinIcon(), hudX + 11, 8, 3);
            Navigator.drawPath(canvas, Navigator.iconA(), hudX + 90, 7, 3);
            GameFont font = CallGate.font();
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, GameBridges.tickets(StringDecoder.session()));
            Boards.append(builder, CallGate.suffix());
            GameBridges.drawText(font, canvas, AppUtils.toText(builder), hudX + 24, 2, 0, GameBridges.style1Font());
            GameFont font2 = CallGate.font();
            StringBuilder builder2 = new StringBuilder();
            Boards.append(builder2, AppUtils.formatA(StringDecoder.session()));
            Boards.append(builder2, CallGate.suffix());
            GameBridges.drawText(font2, canvas, AppUtils.toText(builder2), hudX + 100, 2, 0, GameBridges.style1Font());
            Navigator.drawPath(canvas, ActivityHelper.iconB(), hudX + 150, 8, 3);
            GameFont font3 = CallGate.font();
            StringBuilder builder3 = new StringBuilder();
            Boards.append(builder3, Navigator.formatB(StringDecoder.session()));
            Boards.append(builder3, CallGate.suffix());
            GameBridges.drawText(font3, canvas, AppUtils.toText(builder3), hudX + 160, 2, 0, GameBridges.style1Font());
            Navigator.drawPath(canvas, AppUtils.iconC(), hudX + 200, 8, 3);
            GameFont font4 = CallGate.font();
            StringBuilder builder4 = new StringBuilder();
            ActivityHelper.appendNumber(builder4, getHoverSlot(this));
            Boards.append(builder4, CallGate.suffix());
            GameBridges.drawText(font4, canvas, AppUtils.toText(builder4), hudX + 210, 2, 0, GameBridges.style1Font());
            // Until stage 4, a 140-wide panel under the strip shows the cost (spread) after the
            // entry at 53 and the free picks used (countPopped) after the entry at 54.
            if (getStage(this) < 4) {
                int costX = GameBridges.screenWidth() - 140;
                CallDispatcher.setColor(canvas, 11837316);
                CallGuards.fillRect(canvas, costX, 15, 140, 15);
                if (getMode(this) == 0) {
                    Navigator.drawPath(canvas, AndroidCallHelper.coinIcon(), costX + 21, 23, 3);
                } else {
                    Navigator.drawPath(canvas, ActivityHelper.iconB(), costX + 21, 22, 3);
                    Navigator.drawPath(canvas, Navigator.iconA(), costX + 18, 22, 3);
                }
                GameFont costFont = Navigator.font();
                StringBuilder costBuilder = new StringBuilder();
                Boards.append(costBuilder, CallGuards.text(getLevelData(), 53, 1, 2501));
                ActivityHelper.appendNumber(costBuilder, getSpread(this));
                GameBridges.drawText(costFont, canvas, AppUtils.toText(costBuilder), costX + 30, 17, 0, GameBridges.style1Font());
                Navigator.drawPath(canvas, AppUtils.iconC(), costX + 80, 22, 3);
                GameFont countFont = Navigator.font();
                StringBuilder countBuilder = new StringBuilder();
                Boards.append(countBuilder, StringDecoder.frames(getLevelData(), 54, 1, 2460));
                ActivityHelper.appendNumber(countBuilder, getPoppedCount(this));
                GameBridges.drawText(countFont, canvas, AppUtils.toText(countBuilder), costX + 90, 17, 0, GameBridges.style1Font());
            }
            Navigator.drawPath(canvas, AndroidCallHelper.buttonImage(), getAnchorPos()[0], getBaseY(), 0);
            // The pressed overlay marks the button made pending by a first tap.
            if (getPendingSlot(this) == 0) {
                Navigator.drawPath(canvas, CallGuards.pressedImage(), getAnchorPos()[0], getBaseY(), 0);
            }
            // Button 0 shows a bubble before stage 3 and hudBitmap from stage 3 on.
            if (getStage(this) < 3) {
                AppUtils.drawBubble(canvas, 540, getAnchorPos()[0] + 14, getBaseY() + 14, 0, AppHelper.getAnchorSize());
            } else {
                Navigator.drawPath(canvas, getHudBitmap(), getAnchorPos()[0] + 14 - 10, getBaseY() + 14 - 10, 0);
            }
            Navigator.drawPath(canvas, AndroidCallHelper.buttonImage(), getAnchorPos()[1], getBaseY(), 0);
            if (getPendingSlot(this) == 1) {
                Navigator.drawPath(canvas, CallGuards.pressedImage(), getAnchorPos()[1], getBaseY(), 0);
            }
            Navigator.drawPath(canvas, getArrowBitmap(), getAnchorPos()[1] + 14 - 10, getBaseY() + 14 - 10, 0);
            if (getStage(this) > 3) {
                AppHelper.drawSpread(StringDecoder.getSpreadImage(), getRightX(this), getAimOffset(this), getBottomY(this), getAimOffsetMin(this), canvas);
                int cx = AppHelper.width();
                // The color row is centered on AppHelper.width() with 30 per color, shifted 5
                // right. For example, 4 colors with a width of 240 start at 185, then 215, 245 and
                // 275. y follows aimOffset + 10, so the row moves with the panel in stage 5.
                int colorsWidth = (getQueuedColors(this).length * 30) / 2;
                for (int i = 0; i < getQueuedColors(this).length; i++) {
                    AppUtils.drawBubble(canvas, getQueuedColors(this)[i], i * 30 + (cx - colorsWidth + 5), getAimOffset(this) + 10, 0, 0);
                }
            }
        } catch (Exception e) {
        }
    }

    public static int ballRadius;
    public static ImageBitmap spreadImage;
    /**
     * Loaded by the constructor from fixed asset paths; the last constructor call sets these for
     * every instance.
     */
    public static ImageBitmap coinIcon;
    public static ImageBitmap iconB;
    public static ImageBitmap iconC;
    public static int menuHeight;
    public static ImageBitmap buttonImage;
    public static boolean layoutFrozen;
    public static ImageBitmap pressedImage;
}
