/*
 * Stores points flat, so point i sits at points[2*i] and points[2*i+1].
 */
package game;

/**
 * An outline as x,y pairs.
 */
public class Outline {
    public short[] points;
}
