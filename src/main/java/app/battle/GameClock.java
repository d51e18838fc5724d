/*
 * Returns System.currentTimeMillis(), the wall-clock time in milliseconds since the epoch.
 */
package app.battle;

/**
 * Wall clock of the game, in milliseconds.
 */
public class GameClock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
