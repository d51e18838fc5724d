/*
 * Static battle state shared by the screens, plus per-instance turn planning for one side. start()
 * resets counters and queues, then marks the battle active. plan() fills order and queue with unit
 * indexes and sets phase 1, execute() counts every entry as run and sets phase 2, and update()
 * closes the turn and returns to phase 0. Menu entries go into four SlotTables built when the
 * class loads, and queued MenuActions are taken from pending under its lock.
 */
package app.game;

import java.util.Vector;

/**
 * State of the running battle: turn, round and phase counters, the queues of units waiting to
 * act, the slot tables of the battle menu, timers and the flags the screens read; an instance plans
 * and executes one side's turn.
 */
public class BattlePlanner {
    // Battle progress.
    public static boolean active;
    public static boolean ready;
    public static boolean waiting;
    public static boolean finished;
    public static boolean victory;
    public static boolean exitRequested;
    public static boolean autoBattle;
    public static boolean plannerEnabled = true;
    public static boolean flagEnabled;
    public static boolean hasBanner;
    public static byte state;
    public static byte mode;
    public static int level;
    public static int nextStage;
    public static int phase;
    public static int round;
    public static int turn;
    /**
     * update() sets finished once turn reaches this count, and finished keeps resume() from
     * restarting the battle until reset() clears it.
     */
    public static int maxTurns = 99;
    public static int selected;
    public static int count;
    public static int groupSize;
    public static int bonus;
    public static int menuFlag;
    public static int seed = -1;
    public static int sequence;
    public static long startTime;
    public static long[] timestamps = new long[4];

    // Timing.
    public static int speed;
    public static int delay;
    public static int delayTicks;
    public static int tickCount;
    public static int tickLimit;
    public static int ticks;
    public static int ticksLimit;

    // Layout and images.
    public static int halfWidth;
    public static int viewportWidth;
    public static Image background;
    public static Image overlay;
    public static ImageBitmap cursor;
    public static ImageBitmap icon;

    // The units of the battle: every character, the players, the player's fighter, the main
    // fighter and the first one placed.
    public static Vector characters = new Vector();
    public static Vector players = new Vector();
    public static Fighter player;
    public static Fighter mainFighter;
    public static Fighter first;

    // Tables and queues.
    public static int[] steps;
    public static int[] targets;
    public static Grid[] grids;
    public static RecordSet[] entries;
    public static MessageRenderer[] messageRenderers;
    public static Combatant combatant;
    /**
     * One table for each group index from 0 to 3, created when the class loads; addSlot ignores
     * any group outside that range.
     */
    public static SlotTable[] slots = newSlotTables();
    /**
     * Shared queue that may hold objects other than MenuAction; nextAction scans it while holding
     * the vector's own monitor.
     */
    public static Vector pending = new Vector();
    public static EntityList primaryQueue = new EntityList();
    public static EntityList secondaryQueue = new EntityList();
    public static EntityList reserveQueue = new EntityList();

    // One side's plan.
    public String title;
    public String[] names;
    public int[] order;
    public int[] queue;
    public int fighterCount;
    public int enemyCount;
    public int reward;
    public int score;
    /**
     * The number of actions plan() queued and how many have run; update() closes the turn only
     * when executed reaches planned.
     */
    private int planned;
    private int executed;

    /**
     * Each SlotTable is constructed with its own group index.
     */
    private static SlotTable[] newSlotTables() {
        SlotTable[] tables = new SlotTable[4];
        for (int i = 0; i < tables.length; i++) {
            tables[i] = new SlotTable(i);
        }
        return tables;
    }

    /**
     * Puts an entry (image, text and event code) into slot index of the menu table group.
     */
    public static void addSlot(String name, int group, int index, int image, int text, int code) {
        // Out-of-range groups, tables without a slot array and out-of-range indexes are all
        // ignored without error.
        if (group < 0 || group >= slots.length || slots[group].slots == null) {
            return;
        }
        Slot[] table = slots[group].slots;
        if (index < 0 || index >= table.length) {
            return;
        }
        Slot slot = new Slot();
        // Values are narrowed: image and text keep only their low 8 bits and the code its low 16
        // bits, so e.g. an image of 300 is stored as 44.
        slot.flagA = (byte) image;
        slot.flagB = (byte) text;
        slot.value = (short) code;
        table[index] = slot;
    }

    /**
     * Takes the next queued menu action, or null when none is waiting.
     */
    public static MenuAction nextAction() {
        // Removes and returns the first MenuAction from the front; objects of other types are
        // skipped and stay queued.
        synchronized (pending) {
            for (int i = 0; i < pending.size(); i++) {
                Object o = pending.elementAt(i);
                if (o instanceof MenuAction) {
                    pending.removeElementAt(i);
                    return (MenuAction) o;
                }
            }
        }
        return null;
    }

    public static void start() {
        // Resets first so that no queued item or counter from an earlier battle carries over.
        reset();
        active = true;
        ready = true;
        startTime = System.currentTimeMillis();
        timestamps[0] = startTime;
    }

    public static void stop() {
        active = false;
        ready = false;
        waiting = false;
    }

    public static void resume() {
        // A finished battle stays stopped; only reset(), directly or through start(), clears
        // finished.
        if (!finished) {
            active = true;
            waiting = false;
        }
    }

    public static void reset() {
        active = false;
        ready = false;
        waiting = false;
        finished = false;
        victory = false;
        exitRequested = false;
        phase = 0;
        round = 0;
        turn = 0;
        selected = 0;
        count = 0;
        bonus = 0;
        // reset() clears progress and the queues only; level, mode, maxTurns, timing, the unit
        // lists and the slot tables keep their values.
        pending.removeAllElements();
        primaryQueue.removeAllElements();
        secondaryQueue.removeAllElements();
        reserveQueue.removeAllElements();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isReady() {
        // True from plan() until that turn closes, and only while the battle is ready and not
        // finished.
        return ready && !finished && queue != null && planned > 0;
    }

    /**
     * Orders this side's units: the acting order is the unit index order, one entry per unit.
     */
    public void plan() {
        // E.g. 3 fighters and 2 enemies give order and queue {0,1,2,3,4}. With no units, planned
        // is 0, so isReady() stays false.
        int n = fighterCount + enemyCount;
        order = new int[n];
        queue = new int[n];
        for (int i = 0; i < n; i++) {
            order[i] = i;
            queue[i] = i;
        }
        planned = n;
        executed = 0;
        phase = 1;
    }

    /**
     * Runs the planned actions; when all have acted the turn ends.
     */
    public void execute() {
        if (queue == null) {
            return;
        }
        // Counts every queued entry as run at once, so the update() that follows closes the turn.
        executed = queue.length;
        phase = 2;
        update();
    }

    /**
     * Closes the turn once every planned action ran, and the round after both sides moved.
     */
    public void update() {
        if (queue == null || executed < planned) {
            return;
        }
        // Two turns make one round: from zero, round becomes 1 after turn 2 and 2 after turn 4.
        turn++;
        if (turn % 2 == 0) {
            round++;
        }
        phase = 0;
        // With planned cleared, isReady() is false until the next plan().
        planned = 0;
        executed = 0;
        // With the default limit of 99, closing the 99th turn ends the battle.
        if (turn >= maxTurns) {
            finished = true;
        }
    }

    /**
     * Marks the player's fighter with the cursor image.
     */
    public static void draw(CanvasDrawer2 g) {
        if (g != null && player != null && cursor != null) {
            // Draws at the fighter's x and at its y less its height and 4 more pixels; e.g. y 200
            // and height 40 give 156.
            g.drawScaledBitmapAt(cursor, player.x, player.y - player.height - 4, 0);
        }
    }

    /**
     * Marks the unit whose turn it is with the cursor image.
     */
    public void draw(CanvasDrawer2 g, Fighter fighter) {
        if (g == null || fighter == null || cursor == null) {
            return;
        }
        g.drawScaledBitmapAt(cursor, fighter.x, fighter.y - fighter.height - 4, 0);
    }
}
