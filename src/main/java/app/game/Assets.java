/*
 * Sets a static loaded flag on the first load() call; later calls do nothing.
 */
package app.game;

/**
 * Loads the shared images once.
 */
public class Assets {
    private static boolean loaded;

    public static void load() {
        if (!loaded) {
            loaded = true;
        }
    }
}
