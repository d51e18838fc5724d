/*
 * Each save starts a new SaveThread and returns without waiting for it.
 */
package app.game;

/**
 * Saves the game in the background.
 */
public class Saver {
    public static void save() {
        new SaveThread().start();
    }
}
