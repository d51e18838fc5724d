/*
 * Each refresh call adds one to count and stores the wall-clock time in milliseconds.
 */
package app.game;

/**
 * Counts refresh requests and stamps the last one.
 */
public class Refresher {
    public int count;
    public long lastRefresh;

    public void refresh() {
        this.count++;
        this.lastRefresh = System.currentTimeMillis();
    }
}
