/*
 * loadAll only sets the loaded flag.
 */
package app.game;

/**
 * Loads the sprite tables once.
 */
public class Sprites {
    public static boolean loaded;

    public static void loadAll() {
        loaded = true;
    }
}
