/*
 * Keeps one shared Updater, created on first getInstance call; each update call adds one to count
 * and stores the current wall-clock time in milliseconds.
 */
package app.game;

/**
 * Counts update passes and stamps the last one.
 */
public class Updater {
    public static Updater instance;
    public int count;
    public long lastUpdate;

    public static Updater getInstance() {
        if (instance == null) {
            instance = new Updater();
        }
        return instance;
    }

    public void update() {
        this.count++;
        this.lastUpdate = System.currentTimeMillis();
    }
}
