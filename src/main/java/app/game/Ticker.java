/*
 * advance is an instance method but raises the static count, so every Ticker adds to one shared
 * total unless stopped is set.
 */
package app.game;

/**
 * Counts game ticks while running.
 */
public class Ticker {
    public static boolean running;
    public static boolean stopped;
    public static int count;

    public static int ticks() {
        return count;
    }

    public void advance() {
        if (!stopped) {
            count++;
        }
    }
}
