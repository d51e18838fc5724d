/*
 * Holds one shared offset array.
 */
package app.game;

/**
 * Shared offset values.
 */
public class Offsets {
    public static int[] values;
}
