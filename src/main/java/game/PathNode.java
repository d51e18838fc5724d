/*
 * A plain point record; Unit.moveTo puts one of these into a unit's route.
 */
package game;

/**
 * A point of a path.
 */
public class PathNode {
    public int x;
    public int y;
}
