/*
 * Holds the current stage number in one static int shared by all code.
 */
package game;

/**
 * The stage being played.
 */
public class Stage {
    public static int current;
}
