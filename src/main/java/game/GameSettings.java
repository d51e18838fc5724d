/*
 * Keeps one settings object, created on the first call to getInstance and returned on every later
 * call.
 */
package game;

/**
 * The one set of game settings.
 */
public class GameSettings {
    public static GameSettings instance;

    public static GameSettings getInstance() {
        if (instance == null) {
            instance = new GameSettings();
        }
        return instance;
    }
}
