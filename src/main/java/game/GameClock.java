/*
 * Wall-clock time in milliseconds.
 */
package game;

/**
 * The game's clock.
 */
public class GameClock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
