/*
 * Sets the shake active with ten ticks, restarting any shake already under way.
 */
package app.game;

/**
 * Starts a short screen shake.
 */
public class Shaker {
    public static void shake() {
        Shake.active = true;
        Shake.ticks = 10;
    }
}
