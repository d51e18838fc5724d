/*
 * One static flag shared by all readers; it starts false.
 */
package app.game;

/**
 * Whether the auto-play run loops.
 */
public class Switches {
    public static boolean looping;
}
