/*
 * The flag is set before loading starts, so if a loader throws, later calls do not try again.
 */
package app.game;

/**
 * Work done once at start; run does it the first time only.
 */
public class Startup {
    public static boolean done;

    public static void run() {
        if (!done) {
            done = true;
            Sprites.loadAll();
            Portrait.loadAll();
        }
    }
}
