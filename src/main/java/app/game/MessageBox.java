/*
 * Holds the message box's text, kind and duration.
 */
package app.game;

/**
 * The text of the message box and how long it shows.
 */
public class MessageBox {
    public static int kind;
    public static short duration;
    public static String text;
}
