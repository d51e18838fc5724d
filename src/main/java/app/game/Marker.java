/*
 * Holds a marker's position.
 */
package app.game;

/**
 * A marker at a position.
 */
public class Marker {
    public int position;
}
