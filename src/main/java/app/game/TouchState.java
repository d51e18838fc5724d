/*
 * One static pointer id shared by all readers; it starts at -1.
 */
package app.game;

/**
 * The pointer being tracked (-1 for none).
 */
public class TouchState {
    public static int pointer = -1;
}
