/*
 * Two static values with no behavior: an active flag and a tick count.
 */
package app.game;

/**
 * Whether the screen is shaking, and for how many more ticks.
 */
public class Shake {
    public static boolean active;
    public static int ticks;
}
