/*
 * A plain rectangle for the visible canvas: its origin x, y and its width and height.
 */
package app.game;

/**
 * The visible part of the game canvas.
 */
public class ViewPort {
    public int x;
    public int y;
    public int width;
    public int height;
}
