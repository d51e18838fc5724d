/*
 * Each call to start marks the tutorial shown and resets it to step 0.
 */
package app.game;

/**
 * The tutorial: whether it has been shown and its current step.
 */
public class Tutorial {
    public static boolean shown;
    public static int step;

    public static void start() {
        shown = true;
        step = 0;
    }
}
