/*
 * A single static text slot, null until assigned.
 */
package app.game;

/**
 * Texts of the auto-play setup.
 */
public class Labels {
    public static String message;
}
