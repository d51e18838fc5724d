/*
 * count starts at 0 and rises by one on each advance; value reads it.
 */
package game;

/**
 * A counter advanced once per tick.
 */
public class Ticker {
    public int count;

    public void advance() {
        this.count++;
    }

    public int value() {
        return this.count;
    }
}
