/*
 * Two static ints that any code sets and reads; both start at 0.
 */
package app.game;

/**
 * The top-left corner of the play area on screen.
 */
public class ScreenArea {
    public static int baseX;
    public static int baseY;
}
