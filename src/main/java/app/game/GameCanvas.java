/*
 * Keeps the screen size, game state, settings switches and shared tables in static fields, plus
 * one shared instance in current that tracks running, paused and start time. levelFor builds Level
 * objects on demand and caches them by number. Instance methods change both kinds of state:
 * setState writes the static state, and reset restarts the static tick and frame counters along
 * with the instance's own timing.
 */
package app.game;

import java.util.Hashtable;

/**
 * The game canvas: screen size, key state, tick and frame tables, the settings switches, and the
 * running/paused state of a canvas instance.
 */
public class GameCanvas {
    public static int screenWidth;
    public static int screenHeight;
    public static int state;
    public static int gameMode;
    public static int difficulty;
    public static int selection;
    public static int score;
    public static int tick;
    public static int frameCount;
    public static int keyState;
    public static int lastKey;
    public static boolean soundOn = true;
    public static boolean musicOn = true;
    public static boolean vibrationOn = true;
    public static boolean debugMode;
    public static int[] frameOffsets;
    public static int[] frameWidths;
    public static int[] frameHeights;
    public static int[] frameColors;
    public static Picture background;
    public static Picture cursor;
    public static Picture logo;
    public static Effect[] effects;
    public static ViewPort viewPort;

    public static GameCanvas current = new GameCanvas();

    private static final Hashtable<Integer, Level> levels = new Hashtable<Integer, Level>();

    public boolean running;
    public boolean paused;
    public boolean visible = true;
    public long startTime;

    private int x;
    private int y;

    public static void setSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    /**
     * Whether a size-wide square at (x, y) lies on the screen.
     */
    public static boolean hitTest(int x, int y, int size) {
        // The square must fit entirely: on a 320 by 240 screen a 16-wide square at (310, 0) fails,
        // because 310 + 16 exceeds 320.
        return x >= 0 && y >= 0 && x + size <= screenWidth && y + size <= screenHeight;
    }

    /**
     * The level with that number, made on first use.
     */
    public static Level levelFor(short id) {
        // Later calls with the same number return the cached Level, so changes made to it persist.
        Level level = levels.get(Integer.valueOf(id));
        if (level == null) {
            level = new Level();
            level.number = id;
            levels.put(Integer.valueOf(id), level);
        }
        return level;
    }

    public static void paintBackground(Painter p) {
        p.drawFrame(0, 0, screenWidth, screenHeight, true);
    }

    public void moveTo(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setState(int newState) {
        state = newState;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        // resume also sets running, so it can start a canvas that never ran.
        running = true;
    }

    public void reset() {
        running = true;
        paused = false;
        startTime = System.currentTimeMillis();
        tick = 0;
        frameCount = 0;
    }
}
