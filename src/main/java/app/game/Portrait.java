/*
 * Holds a portrait's index and the shared frame.
 */
package app.game;

/**
 * A character portrait: its index in the portrait set; frame is the image drawn around it.
 */
public class Portrait {
    public static Image frame;
    public static boolean loaded;
    public int index;

    public static void loadAll() {
        loaded = true;
    }
}
