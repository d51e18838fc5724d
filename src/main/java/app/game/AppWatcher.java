/*
 * Records the current wall-clock time in milliseconds each time watch() is called.
 */
package app.game;

/**
 * Keeps watch over the app: records when it was last seen alive.
 */
public class AppWatcher {
    private long lastSeen;

    public void watch() {
        lastSeen = System.currentTimeMillis();
    }
}
