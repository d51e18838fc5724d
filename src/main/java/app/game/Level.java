/*
 * Tracks one level's goals, lock and clear state and play time. load makes it the active level and
 * starts the clock; isComplete stops the clock once every goal has reached zero or below; getTime
 * reports whole seconds. current and active are static, so loading any level replaces them.
 */
package app.game;

import java.io.InputStream;

/**
 * A level: its number, goals, heroes and layers, the time it took, and its lock state.
 */
public class Level {
    public static int current;

    public static Level active;

    public static Hero[] heroes;

    public int number;
    public int[] goals;
    public Layer[] layers;
    public boolean locked;
    public boolean unlocked;
    public boolean cleared;
    public int stars;

    private long startTime;
    private long endTime;
    private Cell[] cells;

    public Cell firstCell() {
        return cells != null && cells.length > 0 ? cells[0] : null;
    }

    /**
     * Seconds played in this level.
     */
    public int getTime() {
        // While the level runs, endTime is 0 and the current time is used: a level started 2500 ms
        // ago gives 2 seconds, and a level never loaded gives 0.
        long end = endTime != 0 ? endTime : System.currentTimeMillis();
        return startTime == 0 ? 0 : (int) ((end - startTime) / 1000);
    }

    public boolean isComplete() {
        if (cleared) {
            return true;
        }
        if (goals == null) {
            // Without goals, a level is only complete once cleared has been set.
            return false;
        }
        for (int i = 0; i < goals.length; i++) {
            // A goal counts as met at 0 or below; any positive goal keeps the level open.
            if (goals[i] > 0) {
                return false;
            }
        }
        // Once cleared is set, later calls return true at once and endTime is never moved again.
        cleared = true;
        endTime = System.currentTimeMillis();
        return true;
    }

    /**
     * Checks that the level data can be read; on success the level starts.
     */
    public boolean load(String path) {
        if (path == null || AssetLoader.assets == null) {
            return false;
        }
        try {
            // The stream is opened and closed only to show that the asset can be opened; its
            // contents are not read here.
            InputStream in = AssetLoader.assets.open(path);
            in.close();
        } catch (Exception e) {
            return false;
        }
        // Reached only on success, so a failed load leaves current, active and the timer
        // unchanged.
        current = number;
        active = this;
        startTime = System.currentTimeMillis();
        endTime = 0;
        cleared = false;
        return true;
    }
}
