/*
 * The time is taken in wall-clock milliseconds when the class first initializes.
 */
package app.game;

/**
 * When the game started.
 */
public class Timing {
    public static long startTime = System.currentTimeMillis();
}
