/*
 * Mutable holder for four edges and a margin. The constructor does not set width, so it starts at
 * 0.
 */
package app.game;

public class Bounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int margin;

    public Bounds(int left, int top, int right, int bottom, int margin) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.margin = margin;
    }

    public int width;
}
