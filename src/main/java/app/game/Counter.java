/*
 * isDone() turns true once value reaches limit; e.g. a counter with limit 0 is done at once.
 */
package app.game;

/**
 * A counter with a limit; counters are kept by name in table.
 */
public class Counter {
    public static SyncHashtable table;

    public int value;

    public int limit;

    public boolean isDone() {
        return value >= limit;
    }
}
