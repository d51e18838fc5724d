/*
 * Holds one zone index, which is 0 on a new Zone.
 */
package app.game;

/**
 * A zone by its index.
 */
public class Zone {
    public int index;
}
