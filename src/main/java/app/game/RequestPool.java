/*
 * Three static fields that any caller sets and reads directly.
 */
package app.game;

/**
 * The pending lists: the next one, the one to go back to, and how many are queued.
 */
public class RequestPool {
    public static Request backRequest;
    public static Request nextRequest;
    public static int count;
}
