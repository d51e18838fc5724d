/*
 * Holds one shared count of frames drawn so far.
 */
package app.game;

/**
 * Frames drawn so far.
 */
public class FrameCounter {
    public static int frames;
}
