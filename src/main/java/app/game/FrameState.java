/*
 * Holds two shared ints: a frame count and its limit.
 */
package app.game;

/**
 * Frame counter of the login screen's transition and its limit.
 */
public class FrameState {
    public static int frameCount;

    public static int limit;
}
