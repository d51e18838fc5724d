/*
 * Holds a value and the shared origin.
 */
package app.game;

/**
 * A position value measured from the shared origin.
 */
public class Position {
    public static int origin;
    public int value;
}
