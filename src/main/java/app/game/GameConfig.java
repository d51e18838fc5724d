/*
 * Holds the game's name, version and region as shared static fields; load only sets a one-time
 * flag.
 */
package app.game;

/**
 * Game name, version and region.
 */
public class GameConfig {
    public static String name;

    public static int version;

    public static byte region;

    private static boolean loaded;

    public static void load() {
        if (!loaded) {
            loaded = true;
        }
    }
}
