/*
 * Holds saved progress and the stages' unlocked flags.
 */
package app.game;

/**
 * Saved progress: whether and when it was saved and which stages are unlocked.
 */
public class Progress {
    public static boolean saved;
    public static long savedAt;
    public static boolean[] unlocked;
    public int value;
}
