/*
 * Holds a frame range as a start and end index.
 */
package app.game;

/**
 * A frame range: first and last index.
 */
public class Frame {
    public int start;

    public int end;
}
