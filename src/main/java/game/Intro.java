/*
 * The static played flag means a second play call keeps the first start time.
 */
package game;

/**
 * The intro sequence; play starts it once.
 */
public class Intro {
    public static boolean played;
    public static long startedAt;

    public static void play() {
        if (!played) {
            played = true;
            startedAt = System.currentTimeMillis();
        }
    }
}
