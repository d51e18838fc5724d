/*
 * Holds a model's position and width.
 */
package app.game;

/**
 * A model record and where it is placed.
 */
public class Model {
    public int x;
    public int y;
    public int width;
}
