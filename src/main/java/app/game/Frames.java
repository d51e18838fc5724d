/*
 * Holds an animation's frame sequence and matching per-frame durations.
 */
package app.game;

/**
 * An animation: the frame sequence and each frame's duration.
 */
public class Frames {
    public short[] sequence;

    public short[] durations;
}
