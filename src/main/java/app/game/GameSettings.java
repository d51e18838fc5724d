/*
 * Two untyped static slots; readers must cast each value to the type that was stored.
 */
package app.game;

/**
 * Cached value of the game view's settings (text or renderer) and its layout configuration.
 */
public class GameSettings {
    public static Object cache;

    public static Object layoutConfig;
}
