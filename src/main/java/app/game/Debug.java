/*
 * One global switch, false until some code sets it.
 */
package app.game;

/**
 * Debug switch.
 */
public class Debug {
    public static boolean enabled;
}
