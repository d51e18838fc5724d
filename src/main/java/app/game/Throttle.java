/*
 * One static wait time in seconds, zero until set.
 */
package app.game;

/**
 * How long, in seconds, requests wait before the next one may go out.
 */
public class Throttle {
    public static int timeout;
}
