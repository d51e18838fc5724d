/*
 * A plain holder of a list position, starting at 0.
 */
package game;

/**
 * A pointer into a list.
 */
public class Pointer {
    public int position;
}
