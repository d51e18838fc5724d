/*
 * Plain x and y map coordinates, with no behavior.
 */
package app.game;

/**
 * A spot on the map.
 */
public class Spot {
    public int x;
    public int y;
}
