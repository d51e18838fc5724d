/*
 * A square region: its corner and one size value.
 */
package game;

/**
 * An area of the map: its corner and size.
 */
public class Area {
    public int size;
    public int x;
    public int y;
}
