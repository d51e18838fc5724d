package app.game;

/**
 * The index of the current session entry, as parsed from a message.
 */
public class SessionState {
    public static int index;
}
