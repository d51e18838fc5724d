/*
 * A list position that reset() puts back at 0.
 */
package app.game;

/**
 * A cursor position in a list.
 */
public class Cursor {
    public int position;

    public void reset() {
        position = 0;
    }
}
