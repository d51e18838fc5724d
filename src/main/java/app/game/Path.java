/*
 * Holds path points and the steps for each leg.
 */
package app.game;

/**
 * A path as x,y pairs in points and the step count per leg in steps.
 */
public class Path {
    public int[] points;
    public int[] steps;
}
