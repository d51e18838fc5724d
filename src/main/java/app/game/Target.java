/*
 * Plain data for a target's id and rectangle, with no behavior.
 */
package app.game;

/**
 * A target: its id, position and size.
 */
public class Target {
    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
}
