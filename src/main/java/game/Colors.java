/*
 * The color values, in a static array.
 */
package game;

/**
 * The color table.
 */
public class Colors {
    public static int[] values;
}
