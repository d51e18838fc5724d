/*
 * Models every battle unit: position and size, a per-tick move toward a target point, combat
 * stats, an animation record and drawing hooks. Each new fighter registers itself in a weak,
 * synchronized map, which findTarget and walkTo search by id; remove() unregisters it, while the
 * scene and board keep only ids. A tick runs update(), which steps the move through advance()
 * before tick() counts down timers and steps the record, and does nothing while the static paused
 * flag is set. The static fields are shared by every fighter, including the image that drawBase
 * draws.
 */
package app.game;

import android.graphics.Paint;

import java.util.Collections;
import java.util.Map;
import java.util.Vector;
import java.util.WeakHashMap;

/**
 * Base of every unit on the battle field (BattleUnit, Sprite2 and Character with its subclasses):
 * position, size, movement toward a target point, combat stats, the current animation record and
 * the hooks the subclasses override.
 */
public class Fighter {
    // Shared images and flags of all fighters.
    public static Image image;
    public static Image bitmap;
    public static Frame current;
    public static boolean paused;
    public static boolean ready;
    public static boolean dirty;
    public static boolean boardReload;
    public static boolean sceneReload;
    public static boolean soundEnabled;
    public static boolean tracking;
    public static boolean flagA;
    public static boolean flagB;
    // Action waiting to be applied (cleared when a unit resets its state).
    public static Object pending;
    public static Object pendingAction;

    // Every fighter made and not removed (held weakly), and the ids placed in the scene and on the
    // board.
    private static final Map<Fighter, Boolean> all = Collections.synchronizedMap(new WeakHashMap<Fighter, Boolean>());
    /**
     * Scene and board hold ids, not fighters; the add methods skip duplicates, so a single
     * removeElement clears an id from the scene.
     */
    private static final Vector<Integer> scene = new Vector<Integer>();
    private static final Vector<Integer> board = new Vector<Integer>();

    // Position, base position, size and drawing offsets.
    public int x;
    public int y;
    public int baseX;
    public int baseY;
    public int posX;
    public int posY;
    public int offsetX;
    public int offsetY;
    public int width;
    public int height;
    public int depth;
    public int weight;
    public int size;
    public int spread;
    public int halfHeight;
    public int offset;
    public int prevX;
    public boolean changed;
    public int timer;
    public Point position;

    // Movement toward a target point.
    public int targetX;
    public int targetY;
    public boolean moving;
    public boolean turning;
    public boolean flying;
    public int speed;
    public int direction;
    public int facing;

    // Identity and presence in the game.
    public int id;
    public int value;
    public int state;
    public int stage;
    public short kind;
    public int team;
    public boolean present = true;
    public boolean valid = true;
    public boolean finished;
    public String name;
    public short code;
    public short index;
    public byte type;
    public int tag;
    public int slot;
    public byte[] data;
    public short[] attributes;

    // State flags.
    public boolean active;
    /**
     * A new fighter starts alive, yet isAlive() also needs hp above 0, so one with hp 0 does not
     * count as alive.
     */
    public boolean alive = true;
    public boolean dead;
    public boolean enabled = true;
    public boolean selected;
    public boolean attacking;
    public boolean blocking;
    public boolean charging;
    public boolean defending;
    public boolean guarding;
    public boolean stunned;
    public boolean queued;

    // Combat stats.
    public int hp;
    public int maxHp;
    public int mp;
    public int maxMp;
    public int mana;
    public int attack;
    public int defense;
    public int power;
    public int percentBase = 100;
    public int level;
    public int exp;
    public int experience;
    public int gold;
    public int score;
    public int[] stats;
    public short[][] moves;
    public Equipment[] equipment;
    public Fighter owner;
    public Combatant[] allies;
    public Unit2[] units;
    public Mover mover;

    // Selection and targets.
    public int selectedIndex = -1;
    /**
     * Index fields use -1 for no choice; clear() returns selectedIndex, targetIndex, actionIndex
     * and itemIndex to -1.
     */
    public int targetIndex = -1;
    public int actionIndex = -1;
    public int itemIndex = -1;
    public int dragIndex;
    public int nextIndex;
    public long spawnStamp;
    public Fighter target;
    public Target targetRef;
    public Character targetCharacter;
    public Fighter lastTarget;
    public Handler2 handler;
    public Object pendingEvent;
    public Object pendingData;
    public Scroller scroller;

    // Action, timing and animation.
    public int action;
    public int duration;
    public int counter;
    public int frame;
    public int frameIndex;
    public int animIndex;
    public int animSpeed;
    public CooldownIcon cooldown;
    /**
     * The cast stores the byte -1; reading it with & 0xFF gives 255.
     */
    public byte alpha = (byte) 255;
    public long actionTime;
    public long lastAction;
    public long lastHit;
    // Position, slot and state saved when a move is sent.
    public int savedPosX;
    public int savedPosY;
    public int savedSlot;
    public int savedState;
    public RecordSet record;
    /**
     * -1 means no record step: tick() only steps the record from 0 up, and resetAnim() picks 0 or
     * -1 by whether record is set.
     */
    public int recordIndex = -1;
    public MessageRenderer records;

    private boolean visible = true;
    private boolean animLoop;
    private boolean animReverse;
    private byte mode;
    /**
     * Bounds stay all zero until setBounds; while right is not beyond left, clamping is off.
     */
    private int boundsLeft;
    private int boundsTop;
    private int boundsRight;
    private int boundsBottom;
    private AnimationPlayer[] animations;
    private String speech;
    private short speechColor;
    private short speechTime;
    private short speechStyle;

    /**
     * Registering in a WeakHashMap lets fighters that nothing else references drop out of
     * findTarget without remove().
     */
    public Fighter() {
        all.put(this, Boolean.TRUE);
    }

    // ---- registry: scene and board ----

    /**
     * The fighter whose id is the key (an Integer), or null.
     */
    public static Object findTarget(Object key) {
        // A null key fails instanceof too, so it also gives null.
        if (!(key instanceof Integer)) {
            return null;
        }
        int wanted = ((Integer) key).intValue();
        // Iterating a synchronized map's key set needs the map's own lock, or a concurrent put or
        // remove can break the loop. With duplicate ids the first fighter met in the map's
        // unordered iteration wins.
        synchronized (all) {
            for (Fighter f : all.keySet()) {
                if (f.id == wanted) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Sends the fighter with that id walking to (x, y) at its own speed.
     */
    public static void walkTo(int id, int x, int y) {
        // An unknown id does nothing; a speed of 0 still moves, since advance() steps at least 1.
        Object f = findTarget(Integer.valueOf(id));
        if (f != null) {
            Fighter fighter = (Fighter) f;
            fighter.moveTo(x, y, fighter.speed);
        }
    }

    /**
     * The sprite itself when it is a fighter placed in the scene, otherwise null.
     */
    public static Object findInScene(Object sprite) {
        // Both checks are needed: a fighter not added to the scene, or any non-fighter, gives
        // null.
        return sprite instanceof Fighter && scene.contains(Integer.valueOf(((Fighter) sprite).id)) ? sprite : null;
    }

    public static void addToScene(int id) {
        if (!scene.contains(Integer.valueOf(id))) {
            scene.addElement(Integer.valueOf(id));
        }
    }

    public static void removeFromScene(int id) {
        scene.removeElement(Integer.valueOf(id));
    }

    public static void addToBoard(int id) {
        if (!board.contains(Integer.valueOf(id))) {
            board.addElement(Integer.valueOf(id));
        }
    }

    /**
     * Empties the board; it is filled again on the next load.
     */
    public static void reloadBoard() {
        // Only ids are dropped; boardReload is left set and nothing in this class clears it.
        board.removeAllElements();
        boardReload = true;
    }

    /**
     * Takes the fighter out of the scene; it stays known by id.
     */
    public void detach() {
        // The fighter stays in the registry, so findTarget still finds it by id.
        removeFromScene(id);
        present = false;
    }

    /**
     * Takes the fighter out of the game.
     */
    public void remove() {
        // detach() runs first so the scene loses the id before the registry loses the fighter;
        // afterwards findTarget no longer returns it.
        detach();
        valid = false;
        active = false;
        all.remove(this);
    }

    /**
     * Experience needed to reach the given level.
     */
    public static int expForLevel(int level) {
        // Examples: level 2 needs 100, level 3 needs 300, level 10 needs 4500; levels up to 1 need
        // 0. The int product overflows from level 6555 on.
        return level <= 1 ? 0 : 50 * level * (level - 1);
    }

    // ---- position and size ----

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTopY() {
        // y is the bottom edge, matching drawBody and the anchor-32 case of draw(Graphics, ...).
        return y - height;
    }

    public int getDrawY() {
        return y + offsetY;
    }

    public int getRange() {
        // Integer halving: width 31 gives 15.
        return width / 2;
    }

    public int getRangeY() {
        return height / 2;
    }

    public int getIndex() {
        return index;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSize(short sz) {
        size = sz;
    }

    public void setValue(short value) {
        // The argument is stored in tag; the value field is left as it was.
        tag = value;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        boundsLeft = left;
        boundsTop = top;
        boundsRight = right;
        boundsBottom = bottom;
        // Clamping at once pulls a fighter already outside the new box back inside.
        clampToBounds();
    }

    private void clampToBounds() {
        // A box with right not beyond left, or bottom not below top, disables clamping, as the
        // default all-zero box does. Edges are inclusive: bounds (0, 0, 100, 50) move (120, -5) to
        // (100, 0).
        if (boundsRight <= boundsLeft || boundsBottom <= boundsTop) {
            return;
        }
        x = Math.max(boundsLeft, Math.min(boundsRight, x));
        y = Math.max(boundsTop, Math.min(boundsBottom, y));
    }

    /**
     * Starts a move toward (targetX, targetY) with the given speed per tick.
     */
    public void moveTo(int targetX, int targetY, int speed) {
        this.targetX = targetX;
        this.targetY = targetY;
        this.speed = speed;
        this.moving = true;
        // Direction changes only when x differs, so a purely vertical move keeps the last facing.
        if (targetX != x) {
            direction = targetX < x ? -1 : 1;
        }
    }

    /**
     * One step of the current move; the move ends on the target point.
     */
    public void advance() {
        if (!moving) {
            return;
        }
        // A speed of 0 or less moves 1 per tick.
        int step = speed > 0 ? speed : 1;
        int dx = targetX - x;
        int dy = targetY - y;
        int oldX = x;
        int oldY = y;
        // Each axis moves by up to step on its own, so from (0, 0) to (10, 3) at speed 4 the path
        // is (4, 3), (8, 3), (10, 3), and diagonal steps cover more ground than straight ones.
        x += Math.abs(dx) <= step ? dx : (dx < 0 ? -step : step);
        y += Math.abs(dy) <= step ? dy : (dy < 0 ? -step : step);
        clampToBounds();
        // Stopping also when nothing moved ends a move whose target lies outside the bounds, where
        // the clamp would otherwise pin the fighter with moving still set.
        if ((x == targetX && y == targetY) || (x == oldX && y == oldY)) {
            moving = false;
        }
    }

    // ---- state ----

    public boolean isAlive() {
        return alive && !dead && hp > 0;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isIdle() {
        return !moving && !attacking && action == 0;
    }

    public boolean isBusy() {
        return moving || attacking || charging;
    }

    public boolean isWaiting() {
        return !moving && queued;
    }

    public boolean isHovered() {
        return selected;
    }

    public boolean isInZone() {
        // With boundsRight not beyond boundsLeft, as in the default box, every position counts as
        // inside; otherwise the edges are inclusive.
        return boundsRight <= boundsLeft
                || (x >= boundsLeft && x <= boundsRight && y >= boundsTop && y <= boundsBottom);
    }

    public boolean canAttack() {
        return isAlive() && !stunned && !attacking;
    }

    public boolean canAct() {
        // The static paused flag blocks every fighter's act() and think() at once.
        return active && isAlive() && !stunned && !paused;
    }

    boolean isAttacking() {
        return attacking;
    }

    boolean isSpecial() {
        return false;
    }

    boolean isValidTarget() {
        // Hidden fighters are never valid targets, even when alive.
        return isAlive() && visible;
    }

    public boolean hasSkill(int skill) {
        // Out-of-range skill numbers and empty move slots both give false.
        return moves != null && skill >= 0 && skill < moves.length && moves[skill] != null;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void hide() {
        visible = false;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setAction(int action) {
        this.action = action;
        // Recording the time and restarting both frame counters makes the new action play from its
        // first frame.
        this.actionTime = System.currentTimeMillis();
        this.frame = 0;
        this.frameIndex = 0;
    }

    public void setOwner(Fighter owner) {
        this.owner = owner;
    }

    public void setTarget(Fighter target) {
        // Both target fields are set; null clears them but leaves any running move going. The move
        // aims at where the target stands now, and think() re-aims later.
        this.target = target;
        this.lastTarget = target;
        if (target != null) {
            moveTo(target.x, target.y, speed);
        }
    }

    public void setTarget(Character target) {
        // Only a move starts, toward the character's current position; neither target field
        // changes, and null does nothing.
        if (target != null) {
            moveTo(target.getX(), target.getY(), speed);
        }
    }

    public void setValues(int[] values) {
        // setValues and setPattern both replace stats, so the later call wins.
        this.stats = values;
    }

    public void setPattern(int[] pattern) {
        this.stats = pattern;
    }

    /**
     * Starts the chosen action: the unit attacks its current target.
     */
    public void act() {
        // Nothing happens unless canAct(); attacking then stays true until finishTurn, stop,
        // clear, clearState or reset clears it.
        if (!canAct()) {
            return;
        }
        attacking = true;
        lastAction = System.currentTimeMillis();
        if (lastTarget != null) {
            // The previous target is stamped with the same time as lastAction; no damage is dealt
            // here.
            lastTarget.lastHit = lastAction;
        }
    }

    /**
     * Picks the next action: move toward the current target, or stay idle without one.
     */
    public void think() {
        if (!canAct()) {
            return;
        }
        // Aiming at the target's current position on each call follows a moving target; a dead or
        // missing one is dropped and the move halted.
        if (lastTarget != null && lastTarget.isAlive()) {
            moveTo(lastTarget.x, lastTarget.y, speed);
        } else {
            lastTarget = null;
            moving = false;
        }
    }

    public void finishTurn() {
        // Ends the turn: clears the action flags and actionIndex, and stamps lastAction with the
        // end time.
        attacking = false;
        charging = false;
        queued = false;
        actionIndex = -1;
        lastAction = System.currentTimeMillis();
    }

    public void stop() {
        moving = false;
        attacking = false;
        // The target point is set to where the fighter stands, so it no longer holds the old
        // destination.
        targetX = x;
        targetY = y;
    }

    public void clear() {
        stop();
        lastTarget = null;
        pendingEvent = null;
        pendingData = null;
        selected = false;
        selectedIndex = -1;
        targetIndex = -1;
        actionIndex = -1;
        itemIndex = -1;
        // The cooldown icon is dropped too, so cooldownFor returns null afterwards.
        cooldown = null;
    }

    public void clearState() {
        action = 0;
        queued = false;
        attacking = false;
    }

    public void reset() {
        // Order matters: clear() and clearState() empty the action state first, and resetAnim()
        // comes last so recordIndex is set by the current record.
        clear();
        clearState();
        x = baseX;
        y = baseY;
        hp = maxHp;
        mp = maxMp;
        dead = false;
        alive = true;
        visible = true;
        resetAnim();
    }

    public void refresh() {
        if (hp > maxHp) {
            hp = maxHp;
        }
        if (mp > maxMp) {
            mp = maxMp;
        }
        // Death needs maxHp above 0: with hp 0 and maxHp 0, dead stays false and alive true,
        // though isAlive() still fails on hp.
        dead = hp <= 0 && maxHp > 0;
        alive = !dead;
    }

    public void init() {
        reset();
    }

    public void begin() {
        // Unlike init(), begin keeps position and stats and only activates the fighter and rewinds
        // the animation.
        active = true;
        resetAnim();
    }

    public void process() {
        update();
    }

    // ---- life cycle hooks ----

    public void onEnter() {
        active = true;
    }

    public void onExit() {
        active = false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
        stop();
    }

    public void onDestroy() {
        active = false;
        visible = false;
    }

    public void onUpdate() {
    }

    // ---- animation ----

    public AnimationPlayer getAnimation(int index) {
        return animations != null && index >= 0 && index < animations.length ? animations[index] : null;
    }

    /**
     * Plays animation index from the given frame, looping or once, forward or backward.
     */
    public void play(int index, int frame, boolean loop, boolean reverse) {
        animIndex = index;
        // Both frame and frameIndex start at the given frame; recordIndex is untouched, loop is
        // read by advanceAnim() and tick(), and reverse only by advanceAnim().
        this.frame = frame;
        this.frameIndex = frame;
        animLoop = loop;
        animReverse = reverse;
    }

    public void resetAnim() {
        frame = 0;
        frameIndex = 0;
        counter = 0;
        // This choice gates tick(): with no record the index stays -1 and tick() skips record
        // stepping.
        recordIndex = record != null ? 0 : -1;
    }

    public void advanceAnim() {
        // Reverse only makes frame count down; the record index always steps forward.
        frame += animReverse ? -1 : 1;
        if (record != null && record.count > 0) {
            int next = recordIndex + 1;
            if (next >= record.count) {
                // Past the end a looping record wraps to 0 and a single one stays on its last
                // entry: with 3 entries, index 2 goes to 0 or stays 2. An index of -1 starts at 0
                // here, unlike in tick().
                next = animLoop ? 0 : record.count - 1;
            }
            recordIndex = next;
        }
    }

    public void updateAnim() {
        advanceAnim();
    }

    /**
     * Moves the frame index by the per-frame deltas, wrapping at the end of the table.
     */
    public void advanceFrame(int[] delta) {
        if (delta == null || delta.length == 0) {
            return;
        }
        // The index advances before the delta is read: with deltas {1, 2, 3} and index 2, the
        // index wraps to 0 and frame grows by 1.
        frameIndex = (frameIndex + 1) % delta.length;
        frame += delta[frameIndex];
    }

    /**
     * The running cooldown when it belongs to that spawn.
     */
    public CooldownIcon cooldownFor(Spawn spawn) {
        // Spawns are compared by identity, so an equal but separate Spawn gives null.
        return cooldown != null && cooldown.spawn == spawn ? cooldown : null;
    }

    /**
     * Shows a line of speech over the unit: color, display time in ticks and style.
     */
    public void say(String text, short color, short time, short style) {
        // The speech shows in drawName() while speechTime is above 0; tick() counts it down, so a
        // time of 0 never shows.
        speech = text;
        speechColor = color;
        speechTime = time;
        speechStyle = style;
    }

    // ---- per-tick logic ----

    /**
     * Animation tick: counts down the action duration and steps the current record.
     */
    public void tick() {
        counter++;
        // duration and speechTime stop at 0 instead of going negative.
        if (duration > 0) {
            duration--;
        }
        if (speechTime > 0) {
            speechTime--;
        }
        // Same wrap or hold rule as advanceAnim(), but only once resetAnim() or advanceAnim() has
        // moved the index off -1.
        if (record != null && record.count > 0 && recordIndex >= 0) {
            recordIndex++;
            if (recordIndex >= record.count) {
                recordIndex = animLoop ? 0 : record.count - 1;
            }
        }
    }

    /**
     * Logic tick: moves one step and advances the animation.
     */
    public void update() {
        // The static paused flag freezes every fighter's movement and timers together.
        if (paused) {
            return;
        }
        advance();
        tick();
    }

    // ---- drawing ----

    public void draw() {
        // This overload only counts frame up and draws nothing.
        frame++;
    }

    public void draw(CanvasDrawer2 g) {
        drawBase(g);
    }

    /**
     * Draws the unit's frame outline at its position, with its name and speech when set.
     */
    public void drawBase(CanvasDrawer2 g) {
        if (!visible || g == null) {
            return;
        }
        // The shared static image is drawn, so every fighter shows the same bitmap, placed at its
        // position plus offsets; name and speech are drawn only by drawName().
        if (image != null && image.bitmap != null) {
            g.drawScaledBitmapAt(image.bitmap, x + offsetX, y + offsetY, 0);
        }
    }

    /**
     * Draws frame frame of the unit at (x, y), mirrored when flip is set.
     */
    public void draw(CanvasDrawer2 g, int x, int y, int anchor, int frame, boolean flip) {
        this.frame = frame;
        // Position and offsetX are swapped in and restored afterwards so drawBase() can draw at
        // the given spot without moving the fighter; the frame argument is kept.
        int oldX = this.x;
        int oldY = this.y;
        int oldOffset = offsetX;
        this.x = x;
        this.y = y;
        if (flip) {
            // Flipping mirrors the horizontal offset: offsetX 6 draws at x - 6.
            offsetX = -offsetX;
        }
        drawBase(g);
        this.x = oldX;
        this.y = oldY;
        offsetX = oldOffset;
    }

    public void paint(Graphics g) {
        paintAt(g, x, y, 0);
    }

    public void paintAt(Graphics g, int x, int y, int anchor) {
        draw(g, x, y, anchor);
    }

    public void draw(Graphics g, int x, int y, int anchor) {
        if (!visible || g == null || width <= 0 || height <= 0) {
            return;
        }
        int left = x - width / 2;
        // Anchor bit 32 makes y the bottom edge, otherwise the top: width 20, height 30 at (100,
        // 200) with bit 32 fills (90, 170, 20, 30). The fill colour is whatever g holds.
        int top = (anchor & 32) != 0 ? y - height : y;
        g.fillRect(left, top, width, height);
    }

    public void drawShadow(Painter p) {
        if (visible && p != null && width > 0) {
            // A 4-pixel strip centred on the feet, from y - 2 to y + 2.
            p.drawFrame(x - width / 2, y - 2, width, 4, true);
        }
    }

    public void drawBody(Painter p) {
        if (visible && p != null && width > 0 && height > 0) {
            // The body rectangle has its bottom at y + offsetY and is centred on x + offsetX.
            p.drawFrame(x - width / 2 + offsetX, y - height + offsetY, width, height, false);
        }
    }

    public void drawAura(Painter p) {
        if (visible && p != null && charging) {
            // Drawn only while charging, 2 pixels larger than the body on each side, without the
            // body's offsets.
            p.drawFrame(x - width / 2 - 2, y - height - 2, width + 4, height + 4, false);
        }
    }

    public void drawEffects(Painter p) {
        if (visible && p != null && stunned) {
            // An 8 by 4 marker, 8 pixels above the top, shown only while stunned.
            p.drawFrame(x - 4, y - height - 8, 8, 4, true);
        }
    }

    public void drawName(Painter p) {
        if (!visible || p == null) {
            return;
        }
        if (name != null) {
            // A new Paint is made on each call.
            Paint paint = new Paint();
            paint.setColor(0xFFFFFFFF);
            p.drawScaledText(name, x, y - height - 2, 0, paint);
        }
        if (speech != null && speechTime > 0) {
            Paint paint = new Paint();
            // A short colour 0x00FF gives opaque blue 0xFF0000FF; a negative value sign-extends,
            // so the red byte becomes 0xFF as well.
            paint.setColor(0xFF000000 | speechColor);
            // The speech line sits 12 pixels above the name.
            p.drawScaledText(speech, x, y - height - 14, speechStyle, paint);
        }
    }

    /**
     * Draws a sequence of frame rectangles (x, y, w, h quadruples) at the given position.
     */
    public void drawFrames(Painter p, short[] frames, int x, int y, int anchor, boolean flip) {
        if (p == null || frames == null) {
            return;
        }
        // Only whole quadruples are drawn; leftover values at the end are ignored.
        for (int i = 0; i + 3 < frames.length; i += 4) {
            // Flipping mirrors each rectangle around x: (4, 0, 10, 8) at x 50 starts at 54, or at
            // 36 when flipped, ending at 46.
            int fx = flip ? x - frames[i] - frames[i + 2] : x + frames[i];
            // Anchor bit 1 becomes drawFrame's boolean argument.
            p.drawFrame(fx, y + frames[i + 1], frames[i + 2], frames[i + 3], (anchor & 1) != 0);
        }
    }
}
