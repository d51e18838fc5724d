/*
 * Holds a match's state, mostly in static fields shared by every GameWorld. initialize resets the
 * fighter array, the object list, the turn and the started, finished and paused switches.
 * Instances keep their own scores, received data and readiness. The instance methods pause, resume
 * and stop write the static switches, so they change what every screen reads.
 */
package app.game;

/**
 * The world of a match: its fighters, objects, menus and spots, scores, the turn counter and the
 * switches the screens read.
 */
public class GameWorld {
    public static Image backgroundImage;
    public static Image tileset;
    public static String[] labels;
    public static Menu[] menus;
    public static Spot[] spots;
    public static ElementList objects = new ElementList();
    public static byte difficulty;
    public static byte mode;
    public static int turn;
    public static boolean started;
    public static boolean finished;
    public static boolean paused;
    public static boolean muted;
    public static boolean saving;
    public static boolean visible;

    private static Fighter[] fighters = new Fighter[0];

    public Fighter currentTarget;
    public boolean autoMode;
    public boolean loaded;
    public boolean ready;
    public int[] scores = new int[2];

    private byte[] data;
    private boolean running;

    /**
     * Starts a new world: no fighters, no objects, turn 0.
     */
    public static void initialize() {
        fighters = new Fighter[0];
        objects.removeAllElements();
        turn = 0;
        started = true;
        finished = false;
        paused = false;
    }

    public static Fighter fighterAt(int index) {
        // Out-of-range indexes, negatives included, give null instead of throwing.
        return index >= 0 && index < fighters.length ? fighters[index] : null;
    }

    /**
     * Keeps the world data received from the server; the world is loaded from then on.
     */
    public void handleData(byte[] data) {
        this.data = data;
        // A null array marks the world as neither loaded nor ready; an empty array still counts as
        // loaded.
        loaded = data != null;
        ready = loaded;
    }

    public boolean isOver() {
        return finished;
    }

    public boolean isWon() {
        // A tie or a lower first score is not a win, and nothing counts as won before finished is
        // set: scores of 3 and 3 give false.
        return finished && scores[0] > scores[1];
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void stop() {
        running = false;
        // Sets the static finished switch, so isOver returns true for every GameWorld until
        // initialize runs.
        finished = true;
    }

    /**
     * Draws the world's fighters.
     */
    public void render(Graphics g) {
        if (!visible) {
            return;
        }
        for (int i = 0; i < fighters.length; i++) {
            if (fighters[i] != null) {
                fighters[i].paint(g);
            }
        }
    }
}
