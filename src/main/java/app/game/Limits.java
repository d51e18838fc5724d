/*
 * Holds whether play is limited and the highest level allowed.
 */
package app.game;

/**
 * Limits of a limited version: the highest level that may be played.
 */
public class Limits {
    public static boolean limited;

    public static int maxLevel = Integer.MAX_VALUE;
}
