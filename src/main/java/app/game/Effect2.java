/*
 * Short-lived animated effects: each spawn overload picks a record set by a 1-based index, gives
 * the effect either a fixed position or a fighter or character to follow, and adds it to the
 * shared effects board. Each update call advances one frame. When the frames run out, the effect
 * either restarts for another pass or removes itself. draw places the current frame at the effect
 * position plus offsets and draws it only when it is on screen. The static accessors read fields
 * through guard checks and return 0 or null when their guard fails.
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

public class Effect2 extends Screen {
    public RecordSet recordSet;
    int x, y;//世界坐标
    int offsetX, offsetY;
    private int depth;
    /**
     * Passes left to play; update takes one off each time the frames run out and removes the
     * effect once it reaches 0. It is cast from int, so a duration above 32767 wraps.
     */
    short remaining = 0;
    /**
     * When nonzero, update loops the frames instead of counting passes, and removes the effect
     * once the current time exceeds this value.
     */
    private long startTime = 0;
    int frame;
    Fighter fighter;
    Character character;

    /**
     * The index is 1-based, so idx 1 picks recordSets()[0] and idx 0 fails out of bounds; d
     * becomes the draw depth, which the other overloads leave at 0.
     */
    public static void spawn(int idx, int x, int y, int dur, int d) {
        Effect2 self = new Effect2();
        self.recordSet = AndroidCallHelper.recordSets()[idx - 1];
        self.x = x;
        self.y = y;
        self.remaining = (short) dur;
        self.depth = d;
        AppHelper.addElement(Boards.effects(), self);
    }

    public static void spawn(int idx, int x, int y, int dur) {
        Effect2 self = new Effect2();
        self.recordSet = AndroidCallHelper.recordSets()[idx - 1];
        self.x = x;
        self.y = y;
        self.remaining = (short) dur;
        AppHelper.addElement(Boards.effects(), self);
    }

    /**
     * No position is set here because draw copies the followed fighter's position into x and y on
     * each call.
     */
    public static void spawn(int idx, Fighter f, int dur) {
        Effect2 self = new Effect2();
        self.recordSet = AndroidCallHelper.recordSets()[idx - 1];
        self.fighter = f;
        self.remaining = (short) dur;
        AppHelper.addElement(Boards.effects(), self);
    }

    public static void spawn(int idx, Character f, int dur) {
        Effect2 self = new Effect2();
        self.recordSet = AndroidCallHelper.recordSets()[idx - 1];
        self.character = f;
        self.remaining = (short) dur;
        AppHelper.addElement(Boards.effects(), self);
    }

    @Override
    public void update() {
        long startTime = Effect2.startTimeOf(this);
        // frame starts at 0, so the first update moves to 1; with 4 records and dur 2 the frames
        // run 1, 2, 3, then 0 with one pass left, then 1, 2, 3, and then the effect is removed.
        frame = Effect2.frameOf(this) + 1;
        Record[] records = Navigator.framesOf(Navigator.recordSetOf(this));
        boolean loop = startTime != 0;
        if (loop) {
            if (frame >= records.length) frame = 0;
            if (CallDispatcher.currentTime() - Effect2.startTimeOf(this) > 0) {
                Navigator.removeElement(Boards.effects(), this);
            }
        } else {
            if (frame >= records.length) {
                remaining = (short) (Effect2.remainingOf(this) - 1);
                if (remaining > 0) {
                    frame = 0;
                } else {
                    Navigator.removeElement(Boards.effects(), this);
                }
            }
        }

        // On every 11th tick, an effect whose fighter is neither the main fighter nor in the
        // fighter list is dropped, so it does not outlive its fighter.
        if (CallGuards.tickCount() % 11 == 0 && fighterOf(this) != null && fighterOf(this) != StringDecoder.mainFighter() && !AndroidCallHelper.contains(AppHelper.fighters(), fighterOf(this))) {
            Navigator.removeElement(Boards.effects(), this);
        }
    }


    @Override
    public void draw(CanvasDrawer2 canvas) {
        // In game mode 1, every draw also sets BattlePlanner.nextStage to one past the current
        // stage.
        if (StringDecoder.gameMode() == 1) BattlePlanner.nextStage = AndroidCallHelper.stage() + 1;
        // Nothing is drawn from stage 11 onward.
        if (AndroidCallHelper.stage() < 11) {
            if (fighterOf(this) != null) {
                // A followed fighter or character overrides x and y, with the bar offset added to
                // y; the character check runs second, so it wins if both are set.
                this.x = AndroidCallHelper.fighterX(fighterOf(this));
                y = AndroidCallHelper.fighterY(fighterOf(this)) + GameBridges.barOffset();
            }
            if (characterOf(this) != null) {
                this.x = Boards.characterX(characterOf(this));
                y = AppHelper.characterY(characterOf(this)) + GameBridges.barOffset();
            }
            // Screen position is the world position plus the effect offset plus the offset stored
            // in the record at the current frame index.
            int xW = Effect2.xOf(this) + Effect2.offsetXOf(this) + CallDispatcher.frameOffsetX(Navigator.framesOf(Navigator.recordSetOf(this))[Effect2.frameOf(this)]);
            int yW = Effect2.yOf(this) + Effect2.offsetYOf(this) + Navigator.frameOffsetY(Navigator.framesOf(Navigator.recordSetOf(this))[Effect2.frameOf(this)]);
            if (AppHelper.isOnScreen(xW, yW)) {
                // Passes the effect depth and the constant 3 to the draw call.
                AppUtils.drawImage(canvas, CallDispatcher.imageOf(Navigator.framesOf(Navigator.recordSetOf(this))[Effect2.frameOf(this)]), xW, yW, Effect2.depthOf(this), 3);
            }
        }
    }

    public static int frameOf(Object o) {
        // Each accessor returns the field only when its guard value passes its own comparison,
        // which differs from accessor to accessor, and otherwise returns 0 or null.
        return StringDecoder.guardToken() >= 0 ? ((Effect2) o).frame : 0;
    }

    public static Fighter fighterOf(Object o) {
        return AppHelper.guardFlag() < 0 ? ((Effect2) o).fighter : null;
    }

    public static Character characterOf(Object o) {
        return Boards.guardMark() > 0 ? ((Effect2) o).character : null;
    }

    public static int xOf(Object o) {
        return ActivityHelper.guardLevel() <= 0 ? ((Effect2) o).x : 0;
    }

    public static int yOf(Object o) {
        return AppUtils.guardSign() > 0 ? ((Effect2) o).y : 0;
    }

    public static int offsetXOf(Object o) {
        return AndroidCallHelper.guardCode() >= 0 ? ((Effect2) o).offsetX : 0;
    }

    public static int offsetYOf(Object o) {
        return CallGate.guardState() < 0 ? ((Effect2) o).offsetY : 0;
    }

    public static int depthOf(Object o) {
        return ActivityHelper.guardLevel() < 0 ? ((Effect2) o).depth : 0;
    }

    public static short remainingOf(Object o) {
        return Boards.guardMark() >= 0 ? ((Effect2) o).remaining : 0;
    }

    public static long startTimeOf(Object o) {
        return CallGuards.guardValue() >= 0 ? ((Effect2) o).startTime : 0;
    }

    /**
     * Spawns effect kind (1-based record set) at (x, y) for delay passes, in front of the fighters
     * when front is set.
     */
    public static void launch(int x, int y, boolean front, int kind, int delay, Fighter fighter, int size) {
        // Non-positive kinds spawn nothing; front maps to depth 1 and otherwise 0, and delay
        // becomes the pass count.
        if (kind > 0) {
            spawn(kind, x, y, delay, front ? 1 : 0);
        }
    }

    public static void spawnAt(int x, int y, int direction, Object target, Object extra, Fighter fighter, int size) {
        // size serves as the 1-based record set index and direction as the depth, and the effect
        // plays a single pass.
        if (size > 0) {
            spawn(size, x, y, 1, direction);
        }
    }

    public static RecordSet[] recordSets;
    public static Vector effects;
}
