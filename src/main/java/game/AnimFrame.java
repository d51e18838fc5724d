/*
 * A frame's display time.
 */
package game;

/**
 * A frame of an animation and how long it shows.
 */
public class AnimFrame {
    public int duration;
}
