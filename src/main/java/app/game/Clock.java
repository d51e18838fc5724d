/*
 * startTime is taken once, when the class loads. tick() counts its calls in a static counter, and
 * getInstance lazily creates one shared Clock.
 */
package app.game;

/**
 * The game clock: its start time and the tick count since.
 */
public class Clock {
    public static long startTime = System.currentTimeMillis();

    private static Clock instance;

    private static int ticks;

    public static Clock getInstance() {
        if (instance == null) {
            instance = new Clock();
        }
        return instance;
    }

    public static void tick() {
        ticks++;
    }
}
