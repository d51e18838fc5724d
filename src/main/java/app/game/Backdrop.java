/*
 * Holds the static picture behind the screen; clear() drops it by setting it to null.
 */
package app.game;

/**
 * The picture drawn behind the current screen.
 */
public class Backdrop {
    private static Picture picture;

    public static void clear() {
        picture = null;
    }
}
