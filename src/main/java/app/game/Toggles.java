/*
 * One static flag for all helpers, false until set.
 */
package app.game;

/**
 * Whether the optional helpers are switched on.
 */
public class Toggles {
    public static boolean enabled;
}
