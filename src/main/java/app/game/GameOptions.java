/*
 * A single global switch, on by default.
 */
package app.game;

/**
 * Game options switch.
 */
public class GameOptions {
    public static boolean enabled = true;
}
