/*
 * Holds the state of one game actor and advances it one step at a time. `update` branches on
 * `AppUtils.getState(this)`; its cases hand off to `updateIdle`, `updateAttack`, `updateSkill` and
 * `Navigator.updateAi`, and `draw` paints the result. Constructors set hit points, position, level
 * and state, then pick the frame tables `table0` to `table4` from the slot returned by
 * `AppHelper.getSlot`. The static `safe*`, `getKind`, `getTag` and `getCodes` wrappers read a
 * field or call a private method only when one external gate value passes its comparison;
 * otherwise they return 0, false, null or do nothing. Actors share state through the static `all`
 * list, `nearest`, the entries from `AndroidCallHelper.getEntries()` and the `codes` table.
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
import java.util.Hashtable;
import java.util.Vector;

/**
 * Extends `Fighter` and implements `Playable`. `getX`, `getY`, `getRange`, `getRangeY`,
 * `isWaiting` and `reset` are the `Playable` methods. Most other methods read this actor back
 * through helper classes rather than through its own fields.
 */
public class Character extends Fighter implements Playable {

    // Encoded string table, read through getCodes() by the decode helpers.
    private static final short[] codes = {1704, 1701, 1719, 1712, 1673, 1707, 1702, 2669, 2662, 2676, 2638, 2668, 2657, 1060, 1126, 1130, 1122, 1125, 1090, 1126, 1130, 1132, 1134, 1060, 1126, 1138, 1119, 1134, 1139, 1151, 1150, 1145, 1134, 1081, 1135, 1126, 1124, 1129, 1091, 1115, 1061, 1147, 1125, 1132, 1120, 1115, 1145, 1140, 1115, 1145, 1120, 1139, 765, 710, 740, 745, 710, 740, 765, 750, 1135, 1133, 1120, 1026, 1131, 1126, 1055, 1026, 2743, 2773, 2807, 2810, 2743, 2073, 2130, 2135, 2114, 2135, 1364, 1298, 1302, 1308, 1365, 1291, 1301, 1308};

    public static EntryData[] entries;

    /**
     * Built during static initialisation from the first seven entries of `codes`. `codes` is
     * declared above these fields, so it is already set. If `CallGate.gateState()` is not negative
     * at that moment, `getCodes()` returns null and null is what reaches the decode call.
     */
    public static Request requestA = new Request(CallGuards.decode(getCodes(), 0, 7, 1732));

    /**
     * Same as `requestA`, but uses the six entries that start at offset 7 with a different key.
     */
    public static Request requestB = new Request(AndroidCallHelper.decode(getCodes(), 7, 6, 2563));

    /**
     * Loaded once, when the class is first initialised. Its path is decoded from the 31 entries
     * that start at offset 13.
     */
    public static BitmapHolder placeholder = ActivityHelper.loadImage(ActivityHelper.decode(getCodes(), 13, 31, 1035));

    /**
     * Written only by `setTag`, which also sets `visible`. It is read back through `getTag` when
     * `draw` paints the tag sprite instead of the model.
     */
    short tag;

    /**
     * Countdown. `tickTimers` lowers it by one and stops at 0. The stun branch of `update` sets it
     * from `AndroidCallHelper.getTimer(this)` minus one, once every 1000 ms. If that result goes
     * below zero, `alive` is cleared and this is set back to 0.
     */
    public int timer;

    public boolean flagA;

    /**
     * Position in the frame array that `setSequence` walks. It is reset to 0 by both `setTarget`
     * overloads and by `stepPath` when the path finishes.
     */
    int index;

    /**
     * Animation frame chosen from the frame tables or from fixed values such as 10, 11, 1 and 15.
     * `draw` passes it to `CallGuards.drawModel` as the frame index, and `findNearestEnemy` treats
     * equal values as the same side.
     */
    public int kind;

    /**
     * Step timer used by the state cases. It is negative values (-3, -4, -5) in knock-back states
     * and `attackRate + 1` in the timed states.
     */
    public int delay;

    public int spriteIndex;

    public boolean flagB;

    public int velocity;

    public int extraA;

    public long lastTime;

    public int iconIndex;

    public int extraB;

    public int animCounter;

    /**
     * Stun counter for kind-flag-4 entries in state 5. When it reaches 10, it resets to 0 and
     * `reverse` flips.
     */
    int hitCount;

    /**
     * Vertical offset added to the drawn y in `draw`. While stunned in state 5, it moves by one
     * per step: up while `reverse` is false and down while it is true.
     */
    int nextState;

    int prevCount;

    public boolean flagC;

    /**
     * Set by `updateSkill` when the actor's cell is found not to match. While it stays set, the
     * row-probing loop keeps running.
     */
    boolean locked;

    public int extraC;

    /**
     * Number of rows `updateSkill` has probed in the current search. It is capped at 10.
     */
    int attempts;

    public int counter;

    public boolean activeA;

    public boolean activeB;

    public int pauseTimer;

    /**
     * Not changed by any method shown here. The stun countdown compares the current time with
     * `Navigator.getSpawnTime(this)`, not with this field directly.
     */
    public long spawnTime;

    public boolean flagD;

    /**
     * Set by `setTarget(Fighter)`. `setTarget(Character)` clears it, so at most one of this and
     * `targetCharacter` is non-null after either call.
     */
    public Fighter targetFighter;

    /**
     * Direction flag for the `nextState` stun wobble. False counts up and true counts down.
     */
    boolean reverse;

    public int extraD;

    public Fighter secondFighter;

    public Character targetCharacter;

    public long startTime;

    public int mode;

    public boolean flagE;

    public int cooldown;

    boolean visible;

    /**
     * Starts false in both constructors, so a new actor is skipped by `findNearestEnemy` until
     * something sets it. The stun countdown clears it again.
     */
    public boolean alive = false;

    /**
     * Horizontal facing as +1 or -1. Some paths store a scaled speed here instead; for example,
     * `updateIdle` stores the negated fighter speed.
     */
    public int direction = 1;

    public int directionY = 1;

    public Request requestC;

    public boolean canMove;

    public boolean attackPending;

    /**
     * Frame tables. Constructors fill them by slot category, and `refreshMatrix` later replaces
     * them with rows from a loaded matrix.
     */
    public int[] table0;

    public int[] table1;

    public int[] table2;

    public int[] table3;

    public int[] table4;

    public int[] table5;

    public boolean doneFlag;

    /**
     * Six default rows, each with eight values. `refreshMatrix` swaps in the loaded matrix once
     * `matrixPending` is true and a model of type 2 exists.
     */
    int[][] matrix;

    /**
     * Starts true so `refreshMatrix` runs its load one time. After a load it is false for good.
     */
    boolean matrixPending;

    public boolean special;

    public boolean blocked;

    public boolean fixed;

    public int level;

    public int posY;

    public int code;

    public int hp;

    public int x;

    public int homeX;

    public int targetY;

    public int homeY;

    /**
     * Values 0 to 7 are written here. `update` switches on `AppUtils.getState(this)`, and
     * `isWaiting` treats 0 and 1 as waiting.
     */
    public int state;

    public int mark;

    public byte tier;

    /**
     * Set true in state 1 when the `subMode` countdown reaches exactly zero. It is cleared when
     * `canAttack` resets the actor.
     */
    public boolean busy;

    /**
     * Both start at the spawn coordinates. `updateSkill` overwrites them with the current x and
     * the probed row y.
     */
    public int startX;

    public int startY;

    /**
     * Bare instance with default tables and all counters at zero. Unlike the full constructor, it
     * does not register with `Navigator` or `CallDispatcher`, and it records no request key.
     */
    public Character() {
        // Decodes the eight entries at offset 44 with key 1046. The full constructor uses offset
        // 52 and a different key, so the two constructors give different `requestC` values.
        this.requestC = new Request(CallGuards.decode(getCodes(), 44, 8, 1046));
        this.canMove = true;
        this.attackPending = true;
        this.table0 = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1};
        this.table1 = new int[]{1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 2, 2, 2};
        this.table2 = new int[]{1, 1, 2, 2, 3, 3, 2};
        this.table3 = new int[]{4, 5, 6};
        this.table4 = new int[]{7, 8, 9};
        this.table5 = new int[]{0};
        this.doneFlag = false;
        this.matrix = new int[][]{{0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}};
        this.matrixPending = true;
    }

    /**
     * Stores hit points, level, code, state, mark, tier and the special, blocked and fixed flags.
     * The short `s` becomes `x`, `homeX` and `startX`. The short `s2` becomes `targetY`, `homeY`
     * and `startY`. The first int becomes `posY` and is also appended to the name text at the end.
     */
    public Character(int i, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, int i2, int i3, int i4, byte b, int i5, short s, short s2, byte b2, byte b3) {
        this.requestC = new Request(CallGuards.decode(getCodes(), 52, 8, 651));
        this.canMove = true;
        this.attackPending = true;
        // The defaults here are overwritten below by the category tables. The final else branch
        // sets the same values again.
        this.table0 = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1};
        this.table1 = new int[]{1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 2, 2, 2};
        this.table2 = new int[]{1, 1, 2, 2, 3, 3, 2};
        this.table3 = new int[]{4, 5, 6};
        this.table4 = new int[]{7, 8, 9};
        this.table5 = new int[]{0};
        this.doneFlag = false;
        this.matrix = new int[][]{{0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}, {0, 0, 0, 0, 1, 1, 1, 1}};
        this.matrixPending = true;
        this.special = z2;
        this.blocked = z4;
        this.fixed = z5;
        this.level = i3;
        this.posY = i;
        this.code = i2;
        this.hp = i4;
        this.x = s;
        this.homeX = s;
        this.targetY = s2;
        this.homeY = s2;
        this.state = b2;
        // Objects with code 70 are not passed to `Navigator.addCharacter` or
        // `CallDispatcher.register`, so they are left out of whatever those calls track.
        if (this.code != 70) {
            Navigator.addCharacter(this);
            CallDispatcher.register(this);
        }
        // The request key is the code followed by `CallGate.getPrefix()`. For example, code 12
        // with prefix "a" gives "12a". `AppHelper.putRequest` adds it to `GameBridges.requests()`,
        // which `containsName` later scans.
        if (!AppUtils.isEmptyStr(this.code + "" + CallGate.getPrefix())) {
            AppHelper.putRequest(GameBridges.requests(), this.code + "" + CallGate.getPrefix());
        }
        this.mark = i5;
        this.tier = b3;
        this.busy = false;
        this.startX = s;
        this.startY = s2;
        // Categories are tested in this order: slot 76, then slots from 73 up (excluding 76), then
        // slots 58 to 65, 67 and 68. The first match wins. Each test goes through a gated wrapper,
        // so a failing gate makes that test false and the next category is tried, ending at the
        // defaults.
        if (safeIsKind76(this)) {
            this.table0 = new int[]{0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2};
            this.table1 = new int[]{0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2};
            this.table2 = new int[]{0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2};
            this.table3 = new int[]{3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5};
            this.table4 = new int[]{3, 3, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5};
        } else if (safeIsMonster(this)) {
            this.table0 = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1};
            this.table1 = new int[]{1, 1, 1, 1, 2, 2, 2, 2, 1, 1, 1, 1, 3, 3, 3, 3};
            this.table2 = new int[]{1, 1, 2, 2, 1, 1, 3, 3};
            this.table3 = new int[]{4, 4, 4, 5, 5, 5, 6, 6, 6, 6, 6};
            this.table4 = new int[]{7, 7, 7, 8, 8, 8, 9, 9, 9, 9, 9};
        } else if (safeIsEnemyRange(this)) {
            this.table0 = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1};
            this.table1 = new int[]{2, 2, 3, 3, 2, 2, 4, 4, 2, 2, 3, 3, 2, 2, 4, 4};
            this.table2 = new int[]{2, 2, 3, 3, 2, 2, 4, 4};
            this.table3 = new int[]{5, 6, 7, 8, 9, 10, 11, 12};
            this.table4 = new int[]{5, 12, 13, 14};
        } else {
            this.table0 = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1};
            this.table1 = new int[]{1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 2, 2, 2};
            this.table2 = new int[]{1, 1, 2, 2, 3, 3, 2};
            this.table3 = new int[]{4, 5, 6};
            this.table4 = new int[]{7, 8, 9};
        }
        // The name is a decoded prefix followed by the first constructor argument as digits.
        AppHelper.setNameText(AppHelper.decode(getCodes(), 60, 8, 1058) + i);
    }

    /**
     * The `safe*` wrappers share one pattern. Each casts its `Object` to `Character` and acts only
     * when the named gate value meets its comparison. Otherwise it skips the call or returns 0 or
     * false. The comparisons differ (>= 0, > 0, < 0, <= 0), so each wrapper must keep its own
     * gate.
     */
    public static void safeUpdateIdle(Object obj) {
        if (CallGuards.getTimerFlag() >= 0) {
            ((Character) obj).updateIdle();
        }
    }

    public static void safeUpdateAttack(Object obj) {
        if (StateFlags.getFlag() >= 0) {
            ((Character) obj).updateAttack();
        }
    }

    public static boolean safeIsMonster(Object obj) {
        return AndroidCallHelper.getTimerBase() >= 0 ? ((Character) obj).isEnemyKind() : false;
    }

    public static boolean safeIsEnemyRange(Object obj) {
        return CallGuards.getTimerFlag() >= 0 ? ((Character) obj).isEnemyRange() : false;
    }

    /**
     * Returns the real count only when `CallGate.gateState()` is negative. Otherwise the stun
     * counter in state 5 restarts from 0 and reaches 1 on each step.
     */
    public static int safeHitCount(Object obj) {
        return CallGate.gateState() < 0 ? ((Character) obj).hitCount : 0;
    }

    public static int safeAttempts(Object obj) {
        return AndroidCallHelper.getTimerBase() >= 0 ? ((Character) obj).attempts : 0;
    }

    public static boolean safeVisible(Object obj) {
        return StringDecoder.getPlayerFlag() > 0 ? ((Character) obj).visible : false;
    }

    public static boolean safeIsLocked(Object obj) {
        return ActivityHelper.getGateFlag() < 0 ? ((Character) obj).locked : false;
    }

    public static void safeDrawBody(Object obj, Object obj2) {
        if (AppHelper.roundState() <= 0) {
            ((Character) obj).drawBody((CanvasDrawer2) obj2);
        }
    }

    /**
     * Requires a strictly positive timer flag, unlike `safeIsEnemyRange`, which accepts 0. When
     * the flag is 0, this returns 0, so `setSequence` always reads index 0.
     */
    public static int safeIndex(Object obj) {
        return CallGuards.getTimerFlag() > 0 ? ((Character) obj).index : 0;
    }

    public static int safeNextState(Object obj) {
        return AppHelper.roundState() < 0 ? ((Character) obj).nextState : 0;
    }

    public static boolean safeHasEntry(Object obj) {
        return Boards.checkGate() >= 0 ? ((Character) obj).hasEntry() : false;
    }

    public static void safeUpdateSkill(Object obj) {
        if (CallGuards.getTimerFlag() >= 0) {
            ((Character) obj).updateSkill();
        }
    }

    public static int safePrevCount(Object obj) {
        return StateFlags.getFlag() > 0 ? ((Character) obj).prevCount : 0;
    }

    public static boolean safeMatrixPending(Object obj) {
        return CallGate.gateState() < 0 ? ((Character) obj).matrixPending : false;
    }

    /**
     * Reads the element at index `b` in `StringDecoder.getCharacters()`. It returns null when that
     * element is not an `Enemy`, which includes a null element because `instanceof` is false for
     * null.
     */
    public static Enemy findEnemy(byte b) {
        Character character = (Character) AndroidCallHelper.elementAt(StringDecoder.getCharacters(), b);
        if (character instanceof Enemy) {
            return (Enemy) character;
        }
        return null;
    }

    /**
     * Linear scan of `StringDecoder.getCharacters()`. It re-reads the size on every pass and
     * returns the first `ScrollController2` found, or null when none is present. `findSprite` and
     * `findMover` work the same way for their types.
     */
    public static ScrollController2 findScroller() {
        for (int i = 0; i < AndroidCallHelper.sizeOf(StringDecoder.getCharacters()); i++) {
            Character character = (Character) AndroidCallHelper.elementAt(StringDecoder.getCharacters(), i);
            if (character instanceof ScrollController2) {
                return (ScrollController2) character;
            }
        }
        return null;
    }

    public static SpriteActor findSprite() {
        for (int i = 0; i < AndroidCallHelper.sizeOf(StringDecoder.getCharacters()); i++) {
            Character character = (Character) AndroidCallHelper.elementAt(StringDecoder.getCharacters(), i);
            if (character instanceof SpriteActor) {
                return (SpriteActor) character;
            }
        }
        return null;
    }

    public static Mover findMover() {
        for (int i = 0; i < AndroidCallHelper.sizeOf(StringDecoder.getCharacters()); i++) {
            Character character = (Character) AndroidCallHelper.elementAt(StringDecoder.getCharacters(), i);
            if (character instanceof Mover) {
                return (Mover) character;
            }
        }
        return null;
    }

    /**
     * Compares each string in `GameBridges.requests()` with `str` using
     * `StringDecoder.equalsName`. It stops at the first match and returns false for an empty list.
     */
    public static boolean containsName(String str) {
        boolean z = false;
        for (int i = 0; i < AndroidCallHelper.sizeOf(GameBridges.requests()); i++) {
            if (StringDecoder.equalsName((String) AndroidCallHelper.elementAt(GameBridges.requests(), i), str)) {
                z = true;
                break;
            }
        }
        return z;
    }

    /**
     * Gated read of `kind`. When `AppHelper.roundState()` is not negative, it returns 0, so
     * comparisons such as `getKind(this) == 10` are false and the idle toggles below always choose
     * 10 or 1.
     */
    public static int getKind(Object obj) {
        return AppHelper.roundState() < 0 ? ((Character) obj).kind : 0;
    }

    /**
     * Idle step for state 7. With a 1 in 4 chance, while `AndroidCallHelper.canAct` is false, it
     * picks a new idle pose. It then counts `counter` down from `StringDecoder.getCount`. When the
     * count ends in an end pose, it leaves idle for state 1, 5 or 2; otherwise it may nudge x by
     * twice the fighter speed.
     */
    private void updateIdle() {
        if (!AndroidCallHelper.canAct(this) && CallGuards.nextRandom() % 4 == 0) {
            if (safeHasEntry(this)) {
                int[] frames = CallGuards.getFrames(this);
                this.kind = frames[CallGuards.nextRandom() % frames.length];
            } else if (!safeIsKind76(this)) {
                if (safeIsMonster(this)) {
                    // Two-pose toggle: 10 becomes 11 and anything else becomes 10, so repeated
                    // calls alternate between the two.
                    if (getKind(this) == 10) {
                        this.kind = 11;
                    } else {
                        this.kind = 10;
                    }
                } else if (safeIsEnemyRange(this)) {
                    // Enemy-range toggle: any pose other than 1 becomes 1, and 1 becomes 15. The
                    // exit test below looks for 15.
                    if (getKind(this) != 1) {
                        this.kind = 1;
                    } else {
                        this.kind = 15;
                    }
                } else if (getKind(this) == 10) {
                    this.kind = 11;
                } else {
                    this.kind = 10;
                }
            } else {
                int[] sequence = AppHelper.getSequence(this);
                this.kind = sequence[CallGuards.nextRandom() % sequence.length];
            }
        }
        // `counter` is the helper count minus one. For example, a count of 1 gives 0, which passes
        // the `<= 0` test on the same step.
        int count = StringDecoder.getCount(this) - 1;
        this.counter = count;
        // Leaves idle only when the count has run out and the actor is in a final pose. Entry
        // models and slot 76 are always final. Monsters and the default category (slots below 58)
        // are final in pose 11, and enemy-range slots in pose 15.
        if (count <= 0 && (safeHasEntry(this) || safeIsKind76(this) || (safeIsMonster(this) && getKind(this) == 11) || (safeIsEnemyRange(this) && getKind(this) == 15) || (AppHelper.getSlot(this) < 58 && getKind(this) == 11))) {
            Fighter fighter = GameBridges.targetFighter(this);
            // The respawn branch is taken when HP is 0, even if no fighter exists. Without a
            // fighter, the speed is taken as 0.
            if ((fighter != null && Boards.needsRespawn(this)) || StringDecoder.getHp(this) == 0) {
                this.state = 1;
                // Knock-back speed is twice the fighter speed; for example, speed 3 gives velocity
                // 6.
                this.velocity = fighter != null ? Navigator.getSpeed(fighter) << 1 : 0;
                this.delay = -3;
                this.cooldown = 0;
            } else {
                // Starts from state 5, then drops to state 2 when the fighter is fewer than 24
                // pixels away horizontally. For example, x 100 against fighter x 120 gives a
                // distance of 20, so state 2.
                this.state = 5;
                if (fighter != null) {
                    this.direction = -Navigator.getSpeed(fighter);
                    if (AppUtils.absInt(Boards.getX(this) - AndroidCallHelper.getFighterX(fighter)) < 24) {
                        this.state = 2;
                    }
                }
                this.cooldown = 0;
                this.velocity = 0;
                this.delay = 0;
                this.counter = 0;
            }
            // Cleared on both exit paths, so a new `secondFighter` must be set after idle ends.
            this.secondFighter = null;
        } else {
            EntryData[] entries2 = AndroidCallHelper.getEntries();
            int slot = AppHelper.getSlot(this);
            if (CallGuards.getKindFlag(entries2[slot]) != 0) {
                Fighter fighter = GameBridges.targetFighter(this);
                if (fighter != null) {
                    int speed = -Navigator.getSpeed(fighter);
                    int x = Boards.getX(this);
                    int groundY = Boards.getGroundY(this);
                    // Nudges only while x is strictly inside `groundY ± radius`. For example,
                    // `groundY` 200 and radius 50 allow 151 to 249. Then x becomes x minus twice
                    // the negated speed, so speed 3 moves it +6.
                    if (x > groundY - AndroidCallHelper.getRadius(entries2[slot]) && x < AndroidCallHelper.getRadius(entries2[slot]) + groundY) {
                        this.x = x - (speed << 1);
                    }
                }
            }
        }
    }

    /**
     * Attack step for state 2. It shows idle frames and, once `delay` passes a threshold set by
     * the kind flag, returns to state 5 if neither a fighter nor an enemy is within 80 pixels. It
     * may also turn to face a target, and pending hits force state 2 with a pause.
     */
    private void updateAttack() {
        StringDecoder.setFrames(this, AndroidCallHelper.getIdleFrames(this));
        byte kindFlag = CallGuards.getKindFlag(AndroidCallHelper.getEntries()[AppHelper.getSlot(this)]);
        if (kindFlag != 0 && kindFlag != 1 && kindFlag != 2 && kindFlag != 3) {
            // For flags 4 and 5, the short-circuit means `delay` is written only for those flags.
            // The threshold is `cycle % 3`, so for example an attack rate of 2 gives 3, which
            // beats any threshold from 0 to 2. Flags 6 and above write nothing.
            if ((kindFlag == 4 || kindFlag == 5) && (this.delay = AppHelper.getAttackRate(this) + 1) > StringDecoder.getCycle(this) % 3) {
                Fighter fighter = ActivityHelper.findFighter(this);
                if (fighter == null || AppUtils.absInt(AndroidCallHelper.getFighterX(fighter) - Boards.getX(this)) > 80) {
                    Character nearest = AppHelper.findNearestEnemy(this);
                    if (nearest == null || AppUtils.absInt(Boards.getX(nearest) - Boards.getX(this)) > 80) {
                        this.state = 5;
                    }
                }
            }
        } else if ((this.delay = AppHelper.getAttackRate(this) + 1) > StringDecoder.getCycle(this) % 10 + 10) {
            Fighter fighter = ActivityHelper.findFighter(this);
            if (fighter == null || AppUtils.absInt(AndroidCallHelper.getFighterX(fighter) - Boards.getX(this)) > 80) {
                Character nearest = AppHelper.findNearestEnemy(this);
                if (nearest == null || AppUtils.absInt(Boards.getX(nearest) - Boards.getX(this)) > 80) {
                    this.state = 5;
                }
            }
        }
        Fighter fighter = ActivityHelper.findFighter(this);
        // One-in-(`rate % 20 + 10`) chance to face the fighter; for example, rate 25 gives 1 in
        // 15. If a fighter exists but that draw fails, the else branch makes a fresh draw to face
        // the nearest enemy instead.
        if (fighter != null && CallGuards.nextRandom() % (AppHelper.getAttackRate(this) % 20 + 10) == 0) {
            this.direction = AndroidCallHelper.getFighterX(fighter) <= Boards.getX(this) ? -1 : 1;
        } else {
            Character nearest = AppHelper.findNearestEnemy(this);
            if (nearest != null && CallGuards.nextRandom() % (AppHelper.getAttackRate(this) % 20 + 10) == 0) {
                this.direction = Boards.getX(nearest) <= Boards.getX(this) ? -1 : 1;
            }
        }
        // Runs last, so pending hits override the state 5 chosen above. For example, 3 hits give
        // state 2 with `pauseTimer` 2.
        int pendingHits = CallGate.getPendingHits(this);
        if (pendingHits > 0) {
            this.pauseTimer = pendingHits - 1;
            this.state = 2;
        }
    }

    /**
     * Row search while jumping. When `cellY` is positive and the current x is out of range, it
     * decides whether the actor is locked. While locked, it probes rows 24 pixels apart below
     * `cellY` until one is in range, then stores the row above that one in `startY`, snapped to
     * the 24-pixel grid.
     */
    private void updateSkill() {
        byte cellSize = ActivityHelper.getCellSize();
        int x = this.startX = Boards.getX(this);
        // Reset on every call, so each search starts from the first row.
        this.attempts = 0;
        int cellY = CallGuards.getCellY(this);
        if (cellY > 0 && !Navigator.isInRange(x, cellY, 2)) {
            if (AndroidCallHelper.isSameCell(ActivityHelper.getCellX(this) / cellSize, CallGuards.getCellY(this) / cellSize) == 0) {
                this.locked = true;
            } else if (AndroidCallHelper.isSameCell(ActivityHelper.getCellX(this) / cellSize, CallGuards.getCellY(this) / cellSize) != 0 && !Navigator.isInRange(ActivityHelper.getCellX(this), CallGuards.getCellY(this), 2)) {
                this.startX = Boards.getX(this);
                this.startY = AppHelper.getPosY(this);
                this.locked = false;
            }
            int y;
            // The loop probes row by row (24 pixels) below the cell Y. It stops once the position is
            // in range, the character is no longer locked, or 10 attempts have been made, so it
            // can never spin forever.
            do {
                if (!safeIsLocked(this)) {
                    return;
                }
                int safeAttempts = safeAttempts(this);
                if (safeAttempts >= 10) {
                    return;
                }
                this.attempts = safeAttempts + 1;
                // Uses the count just stored. For example, with `cellY` 100, the first pass probes
                // 124 and the second 148.
                y = this.startY = CallGuards.getCellY(this) + 24 * safeAttempts(this);
            } while (!Navigator.isInRange(ActivityHelper.getCellX(this), y, 2));
            // Steps back to the row before the one that ended the loop. For example, with `cellY`
            // 100 and the loop ending on the third probe (172), this gives 148, which the check
            // below turns into 144.
            int cellY2 = CallGuards.getCellY(this) + 24 * (safeAttempts(this) - 1);
            // Snap the saved Y onto the 24-pixel grid.
            if (cellY2 % 24 != 0) {
                this.startY = cellY2 - cellY2 % 24;
            } else {
                this.startY = cellY2;
            }
        }
    }

    /**
     * Returns the tag for drawing only when `GameBridges.gate()` is at most 0; otherwise it
     * returns 0.
     */
    public static short getTag(Object obj) {
        return GameBridges.gate() <= 0 ? ((Character) obj).tag : (short) 0;
    }

    /**
     * Draws marker rectangles around the actor's cell while it jumps, then the shadow image. The
     * first of four cell tests that matches picks the rectangle width: `cellSize` or 100.
     * `drawDamage` runs when any of the tests matches, and a last rectangle covers the camera
     * view.
     */
    private void drawBody(CanvasDrawer2 canvasDrawer2) {
        byte cellSize = ActivityHelper.getCellSize();
        int cellX = ActivityHelper.getCellX(this);
        // Half a cell, used to probe the cells to the left and right of the actor's x.
        int i = cellSize / 2;
        if (Navigator.isInRange(cellX + i, CallGuards.getCellY(this) + 1, 4)) {
            // Cell-aligned corner. With `cellSize` 24, `cellX` 50 and `cellY` 100, x is (50 / 24)
            // * 24 = 48 and y is (70 / 24) * 24 = 48. Java integer division rounds toward zero, so
            // `cellY` 10 gives y 0, not -24.
            Navigator.drawRect(canvasDrawer2, ((ActivityHelper.getCellX(this) / cellSize) * cellSize) + 0, ((CallGuards.getCellY(this) - 30) / cellSize) * cellSize, cellSize, 100);
            Boards.flushDraw(canvasDrawer2);
            Boards.drawRect(canvasDrawer2, ((ActivityHelper.getCellX(this) / cellSize) * cellSize) + 0, ((CallGuards.getCellY(this) - 30) / cellSize) * cellSize, cellSize, 100);
        } else if (AndroidCallHelper.isSameCell((ActivityHelper.getCellX(this) - i) / cellSize, (CallGuards.getCellY(this) + 1) / cellSize) == 0) {
            Navigator.drawRect(canvasDrawer2, ((ActivityHelper.getCellX(this) / cellSize) * cellSize) + 0, ((CallGuards.getCellY(this) - 30) / cellSize) * cellSize, 100, 100);
            Boards.flushDraw(canvasDrawer2);
            Boards.drawRect(canvasDrawer2, ((ActivityHelper.getCellX(this) / cellSize) * cellSize) + 0, ((CallGuards.getCellY(this) - 30) / cellSize) * cellSize, 100, 100);
        } else if (AndroidCallHelper.isSameCell((ActivityHelper.getCellX(this) + i) / cellSize, (CallGuards.getCellY(this) + 1) / cellSize) == 0) {
            Navigator.drawRect(canvasDrawer2, ((ActivityHelper.getCellX(this) / cellSize) * cellSize) + 0, ((CallGuards.getCellY(this) - 30) / cellSize) * cellSize, cellSize, 100);
            Boards.flushDraw(canvasDrawer2);
            Boards.drawRect(canvasDrawer2, ((ActivityHelper.getCellX(this) / cellSize) * cellSize) + 0, ((CallGuards.getCellY(this) - 30) / cellSize) * cellSize, cellSize, 100);
        } else if (Navigator.isInRange(ActivityHelper.getCellX(this) - i, CallGuards.getCellY(this) + 1, 8)) {
            Navigator.drawRect(canvasDrawer2, ((ActivityHelper.getCellX(this) / 24) * cellSize) + 0, ((CallGuards.getCellY(this) - 30) / cellSize) * cellSize, cellSize, 100);
            Boards.flushDraw(canvasDrawer2);
            Boards.drawRect(canvasDrawer2, ((ActivityHelper.getCellX(this) / 24) * cellSize) + 0, ((CallGuards.getCellY(this) - 30) / cellSize) * cellSize, cellSize, 100);
        }
        // The shadow is drawn every time, whichever test matched.
        Navigator.drawImage(canvasDrawer2, CallGate.getShadowImage(), ActivityHelper.getCellX(this), CallGuards.getCellY(this), 3);
        // Repeats the four tests above to decide on damage drawing, because the if/else chain kept
        // no record of which one matched.
        if (Navigator.isInRange(ActivityHelper.getCellX(this) + i, CallGuards.getCellY(this) + 1, 4) || AndroidCallHelper.isSameCell((ActivityHelper.getCellX(this) - i) / cellSize, (CallGuards.getCellY(this) + 1) / cellSize) == 0 || AndroidCallHelper.isSameCell((ActivityHelper.getCellX(this) + i) / cellSize, (CallGuards.getCellY(this) + 1) / cellSize) == 0 || Navigator.isInRange(ActivityHelper.getCellX(this) - i, CallGuards.getCellY(this) + 1, 8)) {
            ActivityHelper.drawDamage(canvasDrawer2);
        }
        // Covers the screen plus `barOffset` above and below. For example, `cameraY` 0,
        // `barOffset` 10 and height 480 give y -10 and height 500.
        Navigator.drawRect(canvasDrawer2, CallGate.getCameraX(), ActivityHelper.getCameraY() - GameBridges.barOffset(), StringDecoder.getScreenWidth(), AppUtils.getScreenHeight() + (GameBridges.barOffset() * 2));
    }

    public static boolean safeIsKind76(Object obj) {
        return Boards.checkGate() >= 0 ? ((Character) obj).isKind76() : false;
    }

    public static boolean safeIsReverse(Object obj) {
        return StateFlags.getFlag() >= 0 ? ((Character) obj).reverse : false;
    }

    /**
     * Every decode in this class passes through this method. When `CallGate.gateState()` is not
     * negative, the decoders receive null instead of the table.
     */
    public static short[] getCodes() {
        return CallGate.gateState() < 0 ? codes : null;
    }

    /**
     * Targets a fighter and enters state 3 with the step counters cleared. It faces the fighter
     * (-1 when x is equal). If the fighter is within twice the half-width and twice the
     * half-height, it snaps beside it with `cooldown` 0; otherwise `cooldown` is 1.
     */
    public void setTarget(Fighter fighter) {
        this.attackPending = true;
        this.targetCharacter = null;
        this.targetFighter = fighter;
        this.delay = 0;
        this.velocity = 0;
        this.state = 3;
        this.index = 0;
        int fighterX = AndroidCallHelper.getFighterX(fighter);
        int x = Boards.getX(this);
        this.direction = fighterX > x ? 1 : -1;
        int fighterY = AndroidCallHelper.getFighterY(fighter);
        if (AppUtils.absInt(fighterX - x) < CallGuards.getHalfWidth(this) * 2 && AppUtils.absInt(fighterY - AppHelper.getPosY(this)) < CallGuards.getHalfHeight(this) * 2) {
            // Snaps one half-width to the near side. For example, half-width 10, own x 100 and
            // fighter x 115 give a gap of 15, which is under 20, so x becomes 105.
            this.x = Boards.getX(this) < fighterX ? fighterX - CallGuards.getHalfWidth(this) : CallGuards.getHalfWidth(this) + fighterX;
            this.cooldown = 0;
        } else {
            this.cooldown = 1;
        }
    }

    /**
     * Same as the fighter overload, but uses the other character's x and y and clears
     * `targetFighter`.
     */
    public void setTarget(Character character) {
        this.targetCharacter = character;
        this.attackPending = true;
        this.targetFighter = null;
        this.delay = 0;
        this.velocity = 0;
        this.state = 3;
        this.index = 0;
        int x = Boards.getX(character);
        int x2 = Boards.getX(this);
        this.direction = x > x2 ? 1 : -1;
        int posY = AppHelper.getPosY(character);
        if (AppUtils.absInt(x - x2) < CallGuards.getHalfWidth(this) * 2 && AppUtils.absInt(posY - AppHelper.getPosY(this)) < CallGuards.getHalfHeight(this) * 2) {
            this.x = Boards.getX(this) < x ? x - CallGuards.getHalfWidth(this) : CallGuards.getHalfWidth(this) + x;
            this.cooldown = 0;
        } else {
            this.cooldown = 1;
        }
    }

    /**
     * Walks `iArr` one entry per call and wraps to 0 once the index passes the last slot. For a
     * length of 3, the indexes go 0, 1, 2, 0. An empty array still reads index 0 and throws
     * `ArrayIndexOutOfBoundsException`.
     */
    public void setSequence(int[] iArr) {
        if (safeIndex(this) > iArr.length - 1) {
            this.index = 0;
        }
        int index = safeIndex(this);
        this.kind = iArr[index];
        this.index = index + 1;
    }

    /**
     * Indexes the shared entries by slot with no bounds check. An out-of-range slot throws.
     */
    public EntryData currentEntry() {
        return AndroidCallHelper.getEntries()[AppHelper.getSlot(this)];
    }

    public boolean isSpecialType() {
        return (this instanceof ScrollController2) || (this instanceof Mover) || (this instanceof SpriteActor) || (this instanceof Enemy);
    }

    /**
     * True for slots from 73 upward except 76. For example, 80 is true, and 76 and 72 are false.
     */
    boolean isEnemyKind() {
        return AppHelper.getSlot(this) >= 73 && !safeIsKind76(this);
    }

    boolean isKind76() {
        return AppHelper.getSlot(this) == 76;
    }

    /**
     * One full step. It updates timers, plays sounds and effects, and runs the stun countdown and
     * pose. On a turn, it may start a move, then runs the case for the current
     * `AppUtils.getState(this)` value. Cases 2, 3 and 4 run only when `mode` is 0 and no status
     * effect is active.
     */
    public void update() {
        Navigator.updateState(this);
        Boards.tickTimers(this);
        if (CallGuards.isPulse(this) && CallGuards.nextRandom() % 5 == 0) {
            ActivityHelper.playSound(113, Boards.getX(this), AppHelper.getPosY(this), 1);
        }
        if (AppUtils.isFrozen(this) && CallGuards.nextRandom() % 10 == 0) {
            AppHelper.addEffect(new AnimationPlayer(41, Boards.getX(this), AppHelper.getPosY(this), 3, 1, 1));
        }
        if (!AppHelper.isPaused()) {
            int state = AppUtils.getState(this);
            // Random fire only outside states 0 and 1. The chance is 1 in (`cycle * 2 + 15`); for
            // example, cycle 5 gives 1 in 25. An effect is spawned for each fighter of item type
            // 32 with target index 0, and again for the player.
            if (state != 1 && state != 0 && !AppHelper.isPaused() && CallGuards.nextRandom() % (StringDecoder.getCycle(this) * 2 + 15) == 0) {
                for (int i2 = 0; i2 < AndroidCallHelper.sizeOf(AppHelper.getFighters()); i2++) {
                    Fighter fighter = (Fighter) AndroidCallHelper.elementAt(AppHelper.getFighters(), i2);
                    if (fighter != null && StringDecoder.isValid(fighter) && Navigator.getItemType(fighter) == 32) {
                        // Throwaway `Fighter` used only to carry the aim point: the target's x,
                        // and its y raised by `halfSize`.
                        Fighter target = new Fighter();
                        target.offsetX = AndroidCallHelper.getFighterX(fighter);
                        target.offsetY = AndroidCallHelper.getFighterY(fighter) - CallGuards.getHalfSize(fighter);
                        if (AppHelper.getTargetIndex(fighter) == 0) {
                            AppUtils.spawnEffect(Boards.getX(this) + (AppUtils.getFacing(this) * CallGuards.getHalfWidth(this)), AppHelper.getPosY(this), AppUtils.getDirection(this), -100, -100, target, 25);
                        }
                    }
                }
                if (StringDecoder.isValid(StringDecoder.getPlayer()) && Navigator.getItemType(StringDecoder.getPlayer()) == 32) {
                    Fighter target = new Fighter();
                    target.offsetX = AndroidCallHelper.getFighterX(StringDecoder.getPlayer());
                    target.offsetY = AndroidCallHelper.getFighterY(StringDecoder.getPlayer()) - CallGuards.getHalfSize(StringDecoder.getPlayer());
                    if (AppHelper.getTargetIndex(StringDecoder.getPlayer()) == 0) {
                        AppUtils.spawnEffect(Boards.getX(this) + (AppUtils.getFacing(this) * CallGuards.getHalfWidth(this)), AppHelper.getPosY(this), AppUtils.getDirection(this), -100, -100, target, 25);
                    }
                }
            }
        }
        if (AppUtils.getMode(this) != 0 && CallGuards.nextRandom() % 5 == 0) {
            AppHelper.addEffect(new AnimationPlayer(AppUtils.getMode(this), Boards.getX(this), AppHelper.getPosY(this) + 24, 3, 5, 1));
        }
        if (CallGuards.isStunned(this)) {
            if (CallGuards.nextRandom() % 5 == 0) {
                ActivityHelper.playSound(113, Boards.getX(this), AppHelper.getPosY(this), 1);
            }
            // The stun timer loses one unit once at least 1000 ms separate now from
            // `Navigator.getSpawnTime(this)`. When it would go below zero, the actor dies and the
            // timer stays at 0.
            long now = CallDispatcher.getNow();
            // Count the stun down once per second.
            if (now - Navigator.getSpawnTime(this) >= 1000L) {
                int timer = this.timer = AndroidCallHelper.getTimer(this) - 1;
                this.lastTime = now;
                if (timer < 0) {
                    this.alive = false;
                    this.timer = 0;
                }
            }
            if (safeHasEntry(this)) {
                int[] frames2 = CallGuards.getFrames(this);
                this.kind = frames2[CallGuards.nextRandom() % frames2.length];
            } else if (!safeIsKind76(this)) {
                if (safeIsMonster(this)) {
                    // For non-negative draws, values 0 to 5 of 20 give pose 10, a 6 in 20 chance;
                    // otherwise pose 11. The enemy-range branch below is the reverse: pose 1
                    // unless the draw is 5 or less.
                    if (CallGuards.nextRandom() % 20 <= 5) {
                        this.kind = 10;
                    } else {
                        this.kind = 11;
                    }
                } else if (safeIsEnemyRange(this)) {
                    if (CallGuards.nextRandom() % 20 > 5) {
                        this.kind = 1;
                    } else {
                        this.kind = 15;
                    }
                } else if (CallGuards.nextRandom() % 20 <= 5) {
                    this.kind = 10;
                } else {
                    this.kind = 11;
                }
            } else {
                int[] sequence = AppHelper.getSequence(this);
                this.kind = sequence[CallGuards.nextRandom() % sequence.length];
            }
        }
        if (Boards.isTurn(this)) {
            if (GameBridges.isJumping(this)) {
                safeUpdateSkill(this);
            }
            // Acts only with a target or a zero-radius entry. Outside state 3, when the actor can
            // act, it moves toward the fighter or looks up the nearest enemy, then clears
            // `attackPending` so this does not repeat on the next step.
            if (CallGuards.getTargetOrNull(this) != null || AndroidCallHelper.getRadius(AndroidCallHelper.getEntries()[AppHelper.getSlot(this)]) == 0) {
                if (AppUtils.getState(this) != 3 && AndroidCallHelper.canAct(this)) {
                    Fighter fighter2 = ActivityHelper.findFighter(this);
                    if (fighter2 != null) {
                        Navigator.spawnMove(fighter2, CallDispatcher.getTarget(this), ActivityHelper.getCellSize2(this), false, true);
                    } else {
                        Character nearest = AppHelper.findNearestEnemy(this);
                        if (nearest != null) {
                            ActivityHelper.findByPlayer(nearest);
                        }
                    }
                    this.attackPending = false;
                }
                if (CallGate.getBusyCount(this) > 0) {
                    GameBridges.land(this);
                }
                switch (AppUtils.getState(this)) {
                    case 1: {
                        this.special = false;
                        this.blocked = false;
                        this.fixed = false;
                        // Moves the target y down by the attack rate while knocked back.
                        this.targetY = AppHelper.getPosY(this) + AppHelper.getAttackRate(this);
                        // Half the time, the horizontal drift decays by one toward ±1. For
                        // example, 5 becomes 4 and -3 becomes -2, while -1, 0 and 1 are left
                        // alone.
                        if (CallGuards.nextRandom() % 2 == 0) {
                            int deltaX = AppUtils.getDeltaX(this);
                            if (deltaX > 1) {
                                deltaX--;
                                this.velocity = deltaX;
                            } else if (deltaX < -1) {
                                deltaX++;
                                this.velocity = deltaX;
                            }
                        }
                        this.x = Boards.getX(this) + AppUtils.getDeltaX(this);
                        if (safeHasEntry(this)) {
                            int[] frames3 = CallGuards.getFrames(this);
                            this.kind = frames3[CallGuards.nextRandom() % frames3.length];
                        } else if (!safeIsKind76(this)) {
                            if (safeIsMonster(this) || !safeIsEnemyRange(this)) {
                                this.kind = 11;
                            } else {
                                this.kind = 15;
                            }
                        } else {
                            int[] sequence2 = AppHelper.getSequence(this);
                            this.kind = sequence2[CallGuards.nextRandom() % sequence2.length];
                        }
                        // End of knock-back: restores initial hit points from the entry, zeroes
                        // motion, and sets state 0.
                        if (AppUtils.canAttack(this)) {
                            this.busy = false;
                            if (AppUtils.isLeader(this)) {
                                // `i3--` after each removal keeps the scan from skipping the
                                // element that shifted into that index. Every character with the
                                // same cycle is removed, including this one if it is in the list.
                                for (int i3 = 0; i3 < AndroidCallHelper.sizeOf(StringDecoder.getCharacters()); i3++) {
                                    if (StringDecoder.getCycle((Character) AndroidCallHelper.elementAt(StringDecoder.getCharacters(), i3)) == StringDecoder.getCycle(this)) {
                                        Navigator.removeAt(StringDecoder.getCharacters(), i3--);
                                    }
                                }
                            }
                            this.delay = 0;
                            this.velocity = 0;
                            this.targetY = 0;
                            this.x = 0;
                            this.hp = AndroidCallHelper.getInitialHp(AppHelper.getEntryAt(this));
                            this.state = 0;
                            this.counter = 0;
                            break;
                        }
                        // Bit 2 of the ground flags gives a negative delay capped at 4. For
                        // example, rate 7 gives -4 and rate 2 gives -2. With `subMode` 0, it also
                        // sets `cooldown` 16.
                        if ((Boards.getFlags(Boards.getX(this), AppHelper.getPosY(this)) & 2) == 2) {
                            int rate = AppHelper.getAttackRate(this);
                            this.delay = rate > 4 ? -4 : -rate;
                            if (AppUtils.getSubMode(this) == 0) {
                                this.cooldown = 16;
                            }
                        } else {
                            this.delay = AppHelper.getAttackRate(this) + 1;
                        }
                        // Counts the sub-mode down into `cooldown`. For example, 3 gives 2, and 1
                        // gives 0, which also sets `busy`.
                        int subMode = AppUtils.getSubMode(this);
                        if (subMode > 0) {
                            subMode--;
                            this.cooldown = subMode;
                            if (subMode == 0) {
                                this.busy = true;
                            }
                        }
                        break;
                    }
                    case 2:
                        if (AppUtils.getMode(this) == 0 && !CallGuards.isStunned(this) && !CallGuards.isPulse(this) && !AppUtils.isFrozen(this)) {
                            this.counter = 0;
                            // Goes through the gated wrapper, so the attack step is skipped when
                            // `StateFlags.getFlag()` is negative.
                            safeUpdateAttack(this);
                        }
                        break;
                    case 3:
                        if (AppUtils.getMode(this) == 0 && !CallGuards.isPulse(this) && !AppUtils.isFrozen(this) && !CallGuards.isStunned(this)) {
                            Navigator.updateAi(this);
                        }
                        break;
                    case 4:
                        if (AppUtils.getMode(this) == 0 && !CallGuards.isPulse(this) && !AppUtils.isFrozen(this) && !CallGuards.isStunned(this)) {
                            this.counter = 0;
                            // Rises 2 pixels and returns to state 5 once rate + 1 beats `cycle % 5
                            // + 40`. For example, rate 43 and cycle 3 give 44 > 43.
                            if ((this.delay = AppHelper.getAttackRate(this) + 1) > (StringDecoder.getCycle(this) % 5) + 40) {
                                this.targetY = AppHelper.getPosY(this) - 2;
                                this.state = 5;
                                this.delay = 0;
                            }
                        }
                        break;
                    case 5:
                        if (AppUtils.getMode(this) == 0 && !CallGuards.isPulse(this) && !AppUtils.isFrozen(this)) {
                            if (CallGuards.isStunned(this)) {
                                // Stunned kind-flag-4 actors wobble. `nextState` steps by one per
                                // call while `hitCount` counts to 10; then `reverse` flips, so the
                                // drawn y offset swings up and back.
                                if (CallGuards.getKindFlag(AndroidCallHelper.getEntries()[AppHelper.getSlot(this)]) == 4) {
                                    this.prevCount = safePrevCount(this) + 1;
                                    int hitCount = this.hitCount = safeHitCount(this) + 1;
                                    int nextState = safeNextState(this);
                                    boolean reverse = safeIsReverse(this);
                                    this.nextState = nextState + (reverse ? -1 : 1);
                                    if (hitCount == 10) {
                                        this.hitCount = 0;
                                        this.reverse = !reverse;
                                    }
                                }
                                break;
                            }
                            this.counter = 0;
                            // Reached only when not stunned; starts the attack through
                            // `ActivityHelper`.
                            ActivityHelper.beginAttack(this);
                        }
                        break;
                    case 6: {
                        this.counter = 0;
                        // Drops by rate + 1 from `posY` and clamps at the limit. For example,
                        // `posY` 90, rate 14 and limit 100 give 105, which is clamped to 100, and
                        // state 5 follows.
                        int y = this.targetY = (this.delay = AppHelper.getAttackRate(this) + 1) + AppHelper.getPosY(this);
                        int limit = StringDecoder.getLimit(this);
                        if (y >= limit) {
                            this.targetY = limit;
                            this.delay = 0;
                            this.state = 5;
                        }
                        break;
                    }
                    case 7:
                        // State 7 is entered from `startSkill` and runs through the gated idle
                        // wrapper.
                        safeUpdateIdle(this);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * True only when the slot's entry has a model whose type is 2. Such actors take their poses
     * from `CallGuards.getFrames`.
     */
    boolean hasEntry() {
        EntryData[] entries2 = AndroidCallHelper.getEntries();
        int slot = AppHelper.getSlot(this);
        return StringDecoder.getModel(entries2[slot]) != null && AppHelper.getModelType(StringDecoder.getModel(entries2[slot])) == 2;
    }

    boolean isEnemyRange() {
        int slot = AppHelper.getSlot(this);
        // Slot 66 falls outside this range even though 65, 67 and 68 are inside it.
        return (slot >= 58 && slot <= 65) || slot == 67 || slot == 68;
    }

    @Override // app.game.Playable
    public int getRange() {
        return CallGuards.getHalfWidth(this);
    }

    @Override // app.game.Playable
    public int getX() {
        return Boards.getX(this);
    }

    /**
     * Setting a tag also switches `draw` to the tag sprite. That applies only while
     * `StringDecoder.getPlayerFlag()` is positive, because `safeVisible` gates the read.
     */
    public void setTag(short s) {
        this.visible = true;
        this.tag = s;
    }

    @Override // app.game.Playable
    public boolean isWaiting() {
        // States 0 and 1 count as waiting; `isReady` and `isDone` reuse this.
        int state = AppUtils.getState(this);
        return state == 0 || state == 1;
    }

    @Override // app.game.Playable
    public int getRangeY() {
        return CallGuards.getHalfHeight(this);
    }

    @Override // app.game.Playable
    public int getY() {
        return AppHelper.getPosY(this);
    }

    public void deactivateA() {
        this.activeA = false;
    }

    /**
     * Puts the actor into knock-back with no hit points and `mode` 5. Velocity is set against the
     * facing; for example, facing 1 gives -1. `startTime` records when it began.
     */
    public void resetState() {
        this.hp = 0;
        this.doneFlag = true;
        this.hp = 0;
        this.state = 1;
        this.delay = -3;
        this.velocity = -AppUtils.getFacing(this);
        this.cooldown = 0;
        this.startTime = CallDispatcher.getNow();
        this.mode = 5;
    }

    /**
     * Acts only in state 5, moving it to state 2 with a 50-step pause and no motion.
     */
    @Override // app.game.Playable
    public void reset() {
        if (AppUtils.getState(this) == 5) {
            this.state = 2;
            this.cooldown = 0;
            this.velocity = 0;
            this.delay = 0;
            this.pauseTimer = 50;
        }
    }

    /**
     * Loads the slot's model the first time. It creates a `Sprite` and, if the named resource
     * exists, names it and loads its image; otherwise it removes the slot from the player list. In
     * both cases it records the slot key and returns. Sprite and icon indexes are read only on a
     * later call, once the model exists.
     */
    public void loadEntry() {
        EntryData[] entries2 = AndroidCallHelper.getEntries();
        int slot = AppHelper.getSlot(this);
        if (StringDecoder.getModel(entries2[slot]) == null) {
            entries2[slot].model = new Sprite();
            String str = CallGate.decode(getCodes(), 68, 5, 2712) + AppHelper.getSlot(this);
            if (CallDispatcher.findResource(CallGate.getBase(CallGate.getPrefix()), str) != null) {
                AppUtils.setName(StringDecoder.getModel(AndroidCallHelper.getEntries()[AppHelper.getSlot(this)]), str + AndroidCallHelper.decode(getCodes(), 73, 5, 2102));
                StringDecoder.getModel(AndroidCallHelper.getEntries()[AppHelper.getSlot(this)]).image = ActivityHelper.loadImage(str + AppHelper.decode(getCodes(), 78, 8, 1403));
            } else {
                GameBridges.removeAt(StringDecoder.getPlayerList(), AppHelper.getSlot(this));
            }
            // The key is the slot followed by `CallGate.getPrefix()`, the same pattern
            // `refreshMatrix` uses for lookups.
            AppHelper.putRequest(CallDispatcher.getLoadedEntries(), AppHelper.getSlot(this) + CallGate.getPrefix());
            return;
        }
        this.spriteIndex = AppUtils.getSpriteIndex(StringDecoder.getModel(entries2[slot]));
        this.iconIndex = Boards.getIconOf(StringDecoder.getModel(entries2[slot]));
    }

    public void hide() {
        this.visible = false;
    }

    public void resetAnim() {
        if (AppUtils.getMode(this) != 0) {
            this.animCounter = 0;
        }
    }

    public void deactivateB() {
        this.activeB = false;
    }

    /**
     * Requires positive hit points and a state other than 3. It sets state 7 with a count of 4 for
     * `updateIdle`.
     */
    public void startSkill() {
        if (StringDecoder.getHp(this) > 0 && AppUtils.getState(this) != 3) {
            this.counter = 4;
            this.state = 7;
            // Within 30 pixels of `groundY` on a moving kind, it steps 10 pixels back against its
            // facing. For example, facing 1 at x 100 moves it to 90.
            if (CallGuards.getKindFlag(AppHelper.getEntryAt(this)) != 0 && AppUtils.absInt(Boards.getX(this) - Boards.getGroundY(this)) < 30) {
                this.x = Boards.getX(this) - (AppUtils.getFacing(this) * 10);
            }
        }
    }

    // Releases every loaded model once ten or more are held.
    public void pruneEntries() {
        int loaded = 0;
        for (int i = 0; i < AndroidCallHelper.getEntries().length; i++) {
            if (StringDecoder.getModel(AndroidCallHelper.getEntries()[i]) != null) {
                loaded++;
            }
        }
        // The count is taken before clearing and never lowered, so the `> 5` test stays true
        // through the loop. For example, 12 loaded models are all cleared, while 9 are all kept.
        if (loaded >= 10) {
            for (int i = 0; i < AndroidCallHelper.getEntries().length; i++) {
                if (StringDecoder.getModel(AndroidCallHelper.getEntries()[i]) != null && loaded > 5) {
                    AndroidCallHelper.getEntries()[i].model = null;
                }
            }
        }
    }

    /**
     * Walks a move path. It picks frames from the sequence or the turn frames depending on
     * `subMode`. With rate 0, it aims and fires once past the last frame. With rate 1, it glides a
     * quarter of the way toward its ground point each call, then returns to state 2 on arrival.
     */
    public void stepPath() {
        int[] frames;
        if (AppUtils.getSubMode(this) == 0) {
            frames = AppHelper.getSequence(this);
        } else {
            frames = Navigator.getTurnFrames(this);
        }
        if (safeIndex(this) < frames.length) {
            StringDecoder.setFrames(this, frames);
            int x = Boards.getX(this);
            int cameraX = CallGate.getCameraX();
            // On-screen check against the camera x and screen width. Half of the on-screen steps
            // with `subMode` 0 play the music at volume 0.05.
            if (x >= cameraX && x <= cameraX + GameBridges.screenWidth() && AppUtils.getSubMode(this) == 0 && CallGuards.nextRandom() % 2 == 0) {
                ActivityHelper.playMusic(Navigator.getMusicId(), false, 0.05f);
            }
        }
        int rate = AppHelper.getAttackRate(this);
        if (rate == 0) {
            Fighter fighter = ActivityHelper.findFighter(this);
            // The enemy is looked up only when there is no fighter. With neither, the actor aims
            // at its own position.
            Character enemy = fighter != null ? null : AppHelper.findNearestEnemy(this);
            int targetX = fighter != null ? AndroidCallHelper.getFighterX(fighter) : enemy != null ? Boards.getX(enemy) : Boards.getX(this);
            int fighterY = fighter != null ? AndroidCallHelper.getFighterY(fighter) : enemy != null ? AppHelper.getPosY(enemy) : AppHelper.getPosY(this);
            if (!safeIsMonster(this)) {
                int x2 = Boards.getX(this);
                int groundY = Boards.getGroundY(this);
                EntryData[] entries2 = AndroidCallHelper.getEntries();
                EntryData entryData = entries2[AppHelper.getSlot(this)];
                if (x2 > AndroidCallHelper.getRadius(entryData) + groundY) {
                    this.delay = 1;
                }
                if (x2 < groundY - AndroidCallHelper.getRadius(entryData)) {
                    this.delay = 1;
                }
            }
            EntryData[] entries3 = AndroidCallHelper.getEntries();
            EntryData entryData2 = entries3[AppHelper.getSlot(this)];
            if ((CallGuards.getKindFlag(entryData2) == 4 || CallGuards.getKindFlag(entryData2) == 5) && !AppHelper.isDisabled(this)) {
                int posY = AppHelper.getPosY(this);
                // Eases 1/20 of the gap toward the target y. For example, `posY` 100 and target
                // 300 give 110.
                this.targetY = ((fighterY - posY) / 20) + posY;
            }
            // `velocity` becomes `deltaX + 1`. Firing happens once it passes the last frame index
            // or the attack rate is 1, and `attackPending` is then cleared.
            if ((this.velocity = AppUtils.getDeltaX(this) + 1) > frames.length - 1 || AppHelper.getAttackRate(this) == 1) {
                this.delay = 1;
                if (AppUtils.getSubMode(this) == 0) {
                    Fighter fighter2 = ActivityHelper.findFighter(this);
                    if (fighter2 != null) {
                        Navigator.spawnMove(fighter2, CallDispatcher.getTarget(this), ActivityHelper.getCellSize2(this), false, true);
                    } else {
                        ActivityHelper.findByPlayer(AppHelper.findNearestEnemy(this));
                    }
                } else if (ActivityHelper.findFighter(this) != null) {
                    AppUtils.spawnEffect(Boards.getX(this) + (AppUtils.getFacing(this) * CallGuards.getHalfWidth(this)), AppHelper.getPosY(this), AppUtils.getDirection(this), CallDispatcher.getTarget(this), ActivityHelper.getCellSize2(this), ActivityHelper.findFighter(this), GameBridges.entryRadius(AppHelper.getEntryAt(this)));
                } else if (enemy != null) {
                    Fighter target = new Fighter();
                    Character nearest = AppHelper.findNearestEnemy(this);
                    target.offsetX = Boards.getX(nearest);
                    target.offsetY = AppHelper.getPosY(nearest);
                    target.dragIndex = -100;
                    AppUtils.spawnEffect(Boards.getX(this) + (AppUtils.getFacing(this) * CallGuards.getHalfWidth(this)), AppHelper.getPosY(this), AppUtils.getDirection(this), CallDispatcher.getTarget(this), ActivityHelper.getCellSize2(this), target, GameBridges.entryRadius(AppHelper.getEntryAt(this)));
                }
                this.attackPending = false;
            }
            this.direction = Boards.getX(this) < targetX ? 1 : -1;
        } else if (rate == 1) {
            if (CallGuards.getKindFlag(AndroidCallHelper.getEntries()[AppHelper.getSlot(this)]) != 0 && !AppHelper.isDisabled(this) && !GameBridges.isFalling(this) && !Boards.isBlocked(this)) {
                int x3 = Boards.getX(this);
                // A quarter of the gap with integer division. For example, x 100 and `groundY` 140
                // give 110. The y is handled the same way toward the limit.
                this.x = x3 + ((Boards.getGroundY(this) - x3) / 4);
                int posY2 = AppHelper.getPosY(this);
                this.targetY = posY2 + ((StringDecoder.getLimit(this) - posY2) / 4);
            }
            // Arrives when both gaps are under 5 pixels and the index has reached the frame count.
            // Motion and index are then cleared for state 2.
            if (AppUtils.absInt(Boards.getGroundY(this) - Boards.getX(this)) < 5 && AppUtils.absInt(StringDecoder.getLimit(this) - AppHelper.getPosY(this)) < 5 && safeIndex(this) == frames.length) {
                this.state = 2;
                this.delay = 0;
                this.velocity = 0;
                this.index = 0;
            }
        }
    }

    /**
     * AI step for state 3, wrapped so that any exception only ends the step. Respawn checks come
     * first; falling, disabled or blocked actors stop early. The entry's kind flag then selects
     * standing (0), walking (1 to 3), flying (4), or flying with landing (5).
     */
    public void updateAi() {
        try {
            if (Boards.needsRespawn(this)) {
                this.state = 1;
                // Faster knock-back than `updateIdle` uses: speed shifted left by 3, so speed 2
                // gives 16, with delay -5.
                this.velocity = Navigator.getSpeed(GameBridges.targetFighter(this)) << 3;
                this.delay = -5;
                this.cooldown = 0;
            }
            if (GameBridges.isFalling(this)) {
                return;
            }
            if (AppHelper.isDisabled(this) || Boards.isBlocked(this)) {
                StringDecoder.setFrames(this, AndroidCallHelper.getIdleFrames(this));
                return;
            }
            EntryData[] entries2 = AndroidCallHelper.getEntries();
            int slot = AppHelper.getSlot(this);
            byte kindFlag = CallGuards.getKindFlag(entries2[slot]);
            if (kindFlag == 0) {
                if (safeIsKind76(this)) {
                    int[] idleFrames = AndroidCallHelper.getIdleFrames(this);
                    this.kind = idleFrames[CallGuards.nextRandom() % idleFrames.length];
                    return;
                }
                this.kind = 0;
                return;
            }
            if (kindFlag == 1 || kindFlag == 2 || kindFlag == 3) {
                int repeat = ActivityHelper.getRepeat(entries2[slot]);
                // Walk step from the entry. A repeat of 1 skips half the steps. Values above 2 add
                // `cycle % 2`. Other values lose one half the time; for example, 2 becomes 1.
                if (repeat == 1) {
                    if (CallGuards.nextRandom() % 2 == 1) {
                        return;
                    }
                } else if (repeat > 2) {
                    repeat = (byte) (repeat + StringDecoder.getCycle(this) % 2);
                } else if (CallGuards.nextRandom() % 2 == 1) {
                    repeat = (byte) (repeat - 1);
                }
                int x = Boards.getX(this);
                int newX = repeat * AppUtils.getFacing(this) + x;
                this.x = newX;
                int groundY = Boards.getGroundY(this);
                EntryData[] entries3 = AndroidCallHelper.getEntries();
                // Bounces at the edges of `groundY ± radius` by reversing the facing. The position
                // itself is not clamped.
                if (newX > AndroidCallHelper.getRadius(entries3[slot]) + groundY) {
                    this.direction = -1;
                } else if (newX < groundY - AndroidCallHelper.getRadius(entries3[slot])) {
                    this.direction = 1;
                }
                // Within 40 pixels of the player and near its ground point, it turns to the
                // player, backs off 10 pixels if closer than 20, and pauses 20 steps in state 2.
                if (AppUtils.absInt(newX - AndroidCallHelper.getFighterX(StringDecoder.getPlayer())) < 40 && AppUtils.absInt(Boards.getX(this) - Boards.getGroundY(this)) < AndroidCallHelper.getRadius(AndroidCallHelper.getEntries()[AppHelper.getSlot(this)])) {
                    this.direction = Boards.getX(this) > AndroidCallHelper.getFighterX(StringDecoder.getPlayer()) ? -1 : 1;
                    if (AppUtils.absInt(Boards.getX(this) - AndroidCallHelper.getFighterX(StringDecoder.getPlayer())) < 20) {
                        this.x = Boards.getX(this) - (AppUtils.getFacing(this) * 10);
                    }
                    this.state = 2;
                    this.pauseTimer = 20;
                }
                // Actors wider than 30 half-width pixels use sprite set A; others use set B.
                StringDecoder.setFrames(this, CallGuards.getHalfWidth(this) > 30 ? AppHelper.getSpriteA(this) : CallGuards.getSpriteB(this));
                return;
            }
            if (kindFlag == 4) {
                byte repeat2 = ActivityHelper.getRepeat(entries2[slot]);
                int cycle = StringDecoder.getCycle(this);
                // Step length is repeat plus `cycle % 2`, truncated to a byte. For example, repeat
                // 3 and cycle 5 give 4.
                byte step = (byte) (repeat2 + cycle % 2);
                int newX2 = Boards.getX(this) + (AppUtils.getFacing(this) * step);
                this.x = newX2;
                int nextRandom = CallGuards.nextRandom();
                // For non-negative draws, 7 in 10 steps also move the target y by step times
                // `stepY`.
                if (nextRandom % 10 > 2) {
                    int posY = AppHelper.getPosY(this);
                    this.targetY = step * ActivityHelper.getStepY(this) + posY;
                }
                int groundY2 = Boards.getGroundY(this);
                EntryData[] entries4 = AndroidCallHelper.getEntries();
                if (newX2 > AndroidCallHelper.getRadius(entries4[slot]) + groundY2) {
                    this.direction = -1;
                    this.state = 2;
                    // Edge bounces pause for 20 to 39 steps when the draw is non-negative.
                    this.pauseTimer = (nextRandom % 20) + 20;
                    this.delay = 0;
                } else if (newX2 < groundY2 - AndroidCallHelper.getRadius(entries4[slot])) {
                    this.direction = 1;
                    this.state = 2;
                    this.pauseTimer = (nextRandom % 20) + 20;
                    this.delay = 0;
                }
                int posY2 = AppHelper.getPosY(this);
                int limit = StringDecoder.getLimit(this);
                // Keeps height within a band. Deeper than `limit + 24` turns it upward, and higher
                // than `limit` minus 20 to 29 turns it downward.
                if (posY2 > limit + 24) {
                    this.directionY = -1;
                } else if (posY2 < limit - ((nextRandom % 10) + 20)) {
                    this.directionY = 1;
                }
                StringDecoder.setFrames(this, AppHelper.getSpriteA(this));
                return;
            }
            if (kindFlag != 5) {
                return;
            }
            byte repeat3 = ActivityHelper.getRepeat(entries2[slot]);
            int cycle2 = StringDecoder.getCycle(this);
            byte step2 = (byte) (repeat3 + cycle2 % 2);
            int newX3 = Boards.getX(this) + (AppUtils.getFacing(this) * step2);
            this.x = newX3;
            int nextRandom2 = CallGuards.nextRandom();
            // The vertical step may be one more than the horizontal one, depending on whether
            // `cycle + draw` is odd.
            byte step3 = (byte) (step2 + (cycle2 + nextRandom2) % 2);
            if (nextRandom2 % 10 > 2) {
                int posY3 = AppHelper.getPosY(this);
                this.targetY = step3 * ActivityHelper.getStepY(this) + posY3;
            }
            int groundY3 = Boards.getGroundY(this);
            EntryData[] entries5 = AndroidCallHelper.getEntries();
            if (newX3 > AndroidCallHelper.getRadius(entries5[slot]) + groundY3) {
                this.direction = -1;
                this.state = 2;
                this.pauseTimer = (nextRandom2 % 20) + 20;
                this.delay = 0;
            } else if (newX3 < groundY3 - AndroidCallHelper.getRadius(entries5[slot])) {
                this.direction = 1;
                this.state = 2;
                this.pauseTimer = (nextRandom2 % 20) + 20;
                this.delay = 0;
            }
            int posY4 = AppHelper.getPosY(this);
            int limit2 = StringDecoder.getLimit(this);
            if (posY4 > limit2 + 24) {
                this.directionY = -1;
            } else if (posY4 < limit2 - ((nextRandom2 % 10) + 20)) {
                this.directionY = 1;
            }
            // In range at the new position, it always heads up, and 4 in 10 times it snaps the
            // target y to `CallDispatcher.alignY` and enters state 4.
            if (Navigator.isInRange(newX3, posY4, 2)) {
                if (CallGuards.nextRandom() % 10 > 5) {
                    this.targetY = CallDispatcher.alignY(AppHelper.getPosY(this));
                    this.state = 4;
                    this.delay = 0;
                }
                this.directionY = -1;
            }
        } catch (Exception unused) {
            // Movement errors are ignored for this frame.
        }
    }

    /**
     * Plays one of three effects keyed to frame counter values 0, 1 and 2, with chances of 1 in
     * 25, 1 in 4 and 1 in 7.
     */
    public void updateMotion() {
        if (ActivityHelper.getFrameCounter(this) == 0 && CallGuards.nextRandom() % 25 == 0) {
            CallDispatcher.playFx(114, this, 1);
        }
        if (ActivityHelper.getFrameCounter(this) == 1 && CallGuards.nextRandom() % 4 == 0) {
            CallDispatcher.playFx(132, this, 1);
        }
        if (ActivityHelper.getFrameCounter(this) == 2 && CallGuards.nextRandom() % 7 == 0) {
            CallDispatcher.playFx(131, this, 1);
        }
    }

    public boolean isActive() {
        return Boards.isBlocked2(this) || CallGate.getBusyCount(this) > 0;
    }

    /**
     * True only when the actor lies within the camera's horizontal span and within the screen
     * height plus 30 pixels below it, has a loaded model with a non-null `getModelOf` result, and
     * is not in state 0. For example, `cameraY` 0 and height 480 accept y from 0 to 510.
     */
    public boolean isTargeted() {
        boolean z = false;
        int x = Boards.getX(this);
        int cameraX = CallGate.getCameraX();
        if (x >= cameraX && x <= cameraX + StringDecoder.getScreenWidth()) {
            int posY = AppHelper.getPosY(this);
            int cameraY = ActivityHelper.getCameraY();
            if (posY >= cameraY && posY <= cameraY + AppUtils.getScreenHeight() + 30) {
                EntryData[] entries2 = AndroidCallHelper.getEntries();
                int slot = AppHelper.getSlot(this);
                if (entries2[slot] != null && StringDecoder.getModel(entries2[slot]) != null && AppUtils.getModelOf(StringDecoder.getModel(entries2[slot])) != null && AppUtils.getState(this) != 0) {
                    z = true;
                }
            }
        }
        return z;
    }

    /**
     * Same model and state test as `isTargeted`, without the screen bounds or the `getModelOf`
     * check.
     */
    public boolean hasTarget() {
        EntryData[] entries2 = AndroidCallHelper.getEntries();
        int slot = AppHelper.getSlot(this);
        return entries2[slot] != null && StringDecoder.getModel(entries2[slot]) != null && AppUtils.getState(this) != 0;
    }

    /**
     * One-time swap of the frame tables for rows of a stored matrix keyed by slot plus prefix. The
     * stored value must be an `int[][]` with at least six rows, or the cast or the row reads
     * throw. Clearing `matrixPending` stops later reloads.
     */
    public void refreshMatrix() {
        if (safeMatrixPending(this) && safeHasEntry(this) && StringDecoder.getModel(AndroidCallHelper.getEntries()[AppHelper.getSlot(this)]) != null) {
            int[][] iArr = (int[][]) CallGuards.getMatrix(CallGuards.getMatrixSource(), AppHelper.getSlot(this) + CallGate.getPrefix());
            this.matrix = iArr;
            this.table0 = iArr[0];
            this.table1 = iArr[1];
            this.table2 = iArr[2];
            this.table3 = iArr[3];
            this.table4 = iArr[4];
            this.table5 = iArr[5];
            this.matrixPending = false;
        }
    }

    public void draw(CanvasDrawer2 canvasDrawer2) {
        // The jump marker is drawn first, so the body and sprite paint over it.
        if (GameBridges.isJumping(this) && AppUtils.getState(this) != 0) {
            safeDrawBody(this, canvasDrawer2);
        }
        // In state 1 with a positive `subMode`, one draw in three is skipped, which makes the
        // actor flicker while knocked back.
        if (ActivityHelper.isDrawable(this) && (AppUtils.getState(this) != 1 || AppUtils.getSubMode(this) <= 0 || CallGuards.nextRandom() % 3 != 0)) {
            // The shadow offset is applied here and undone after the body, so only this actor's
            // drawing is shifted.
            CallGuards.drawShadow(canvasDrawer2, 0, GameBridges.barOffset());
            if (!safeVisible(this)) {
                Sprite sprite = StringDecoder.getModel(AndroidCallHelper.getEntries()[AppHelper.getSlot(this)]);
                int kindIndex = getKind(this);
                int x = Boards.getX(this);
                int posY = AppHelper.getPosY(this);
                // The last flag mirrors the model: 0 when facing 1, otherwise 1. The y includes
                // the stun wobble from `nextState`.
                CallGuards.drawModel(sprite, canvasDrawer2, kindIndex, x, safeNextState(this) + posY, AppUtils.getFacing(this) == 1 ? 0 : 1, 2);
            } else {
                AppUtils.drawSprite(canvasDrawer2, getTag(this), Boards.getX(this), AppHelper.getPosY(this) + safeNextState(this) - 14, 0, 3);
            }
            CallGuards.drawShadow(canvasDrawer2, 0, -GameBridges.barOffset());
            // The bar shows only while the player's target is allied with this actor and it is not
            // in state 1.
            if (ActivityHelper.getTargetOf(StringDecoder.getPlayer()) != null && AppUtils.isAllied(ActivityHelper.getTargetOf(StringDecoder.getPlayer()), this) && AppUtils.getState(this) != 1) {
                // Health bar step from 0 to 9.
                int i = (int) (StringDecoder.getHp(this) * 100L / GameBridges.maxHp(this)) / 10 - 1;
                if (i < 0) {
                    i = 0;
                }
                int i2 = i > 9 ? 9 : i;
                AppHelper.drawHpBar(canvasDrawer2, CallGate.getBarImage(), 0, (9 - i2) * 6, 9, 6, 0, Boards.getX(this), (AppHelper.getPosY(this) - CallGuards.getHalfHeight(this)) - 10, 3);
            }
        }
    }

    public static Hashtable matrices = new Hashtable();

    // Every character registers itself here when created (CallDispatcher.register).
    public static SyncVector all = new SyncVector(null);

    // The character the bot aims at next.
    public static Character nearest;

    /**
     * The registered character with this id, or null.
     */
    public static Character findById(int id) {
        // Linear scan; with duplicate ids, the earliest registered match is returned.
        for (int i = 0; i < all.size(); i++) {
            Character c = (Character) all.elementAt(i);
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    // Playable's width, height and done state are this character's range, vertical range and
    // waiting state.
    public int getWidth() {
        return getRange();
    }

    public int getHeight() {
        return getRangeY();
    }

    public boolean isDone() {
        return isWaiting();
    }

    // Frames the idle animation cycles through.
    public int[] idleFrames;
    /**
     * Both flags are cleared together by `land`.
     */
    public boolean jumping;
    public boolean falling;

    public void setFrames(int[] frames) {
        this.idleFrames = frames;
    }

    /**
     * True in every state except 0 and 1.
     */
    public boolean isReady() {
        return !isWaiting();
    }

    public void land() {
        this.jumping = false;
        this.falling = false;
    }

    public void beginAttack() {
        this.attacking = true;
    }

    public void tickTimers() {
        // Stops at 0, so this path never makes the timer negative.
        if (this.timer > 0) {
            this.timer--;
        }
    }

    /**
     * The closest live registered character of another kind, or null.
     */
    public Character findNearestEnemy() {
        Character best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < all.size(); i++) {
            Character c = (Character) all.elementAt(i);
            // Skips itself, dead actors and those with the same `kind`, so only other-kind live
            // actors compete.
            if (c == this || !c.alive || c.kind == this.kind) {
                continue;
            }
            // Distance is the sum of the x gap and the y gap. For example, (0,0) to (3,4) is 7.
            // Ties keep the earlier actor, because only a strictly smaller distance replaces the
            // best.
            int d = Math.abs(c.getX() - getX()) + Math.abs(c.getY() - getY());
            if (d < bestDistance) {
                bestDistance = d;
                best = c;
            }
        }
        nearest = best;
        return best;
    }

    public int lastTick;
    public boolean canAttack;
    public static Object helperTarget;
    public boolean side;
    public boolean frozen;
    public boolean hidden;
    public boolean leader;
    public boolean entryLocked;
    public int priority;
    public static ImageBitmap barImage;
    public int busyCount;
    public static ImageBitmap shadowImage;
    public static void drawDamage(CanvasDrawer2 arg0) { }
    public void findByPlayer() { }
    public static int cameraTop;
    public static byte defaultCellSize;
    public int stepY;
    public boolean drawable;
    public static SpriteActor createActor() { return null; }
    public boolean turn;
    public boolean needsRespawn;
    public int halfWidth;
    public static Vector requests;
    public Object effect;
    public static int cameraX;
    public int pendingHits;
    public int subMode;
    public int cellSize;
    public int cellX;
    public int groundY;
    public int step;
    public int count;
}
