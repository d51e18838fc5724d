/*
 * One static entry count shared across the game.
 */
package app.game;

/**
 * Global counters.
 */
public class Counters {
    public static int entryCount;
}
