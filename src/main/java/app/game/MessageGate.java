/*
 * Gives the message flag, always 1.
 */
package app.game;

/**
 * Gate used by MenuDialog.
 */
public class MessageGate {
    public static int msgFlag() { return 1; }
}
