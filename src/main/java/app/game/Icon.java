/*
 * Draws a filled square, size pixels wide, at the given point in its color, which is white unless
 * changed.
 */
package app.game;

/**
 * A square icon of the given size.
 */
public class Icon {
    public static Picture picture;

    public int size = 16;

    private int color = 0xFFFFFF;

    public void drawAt(Graphics g, int x, int y) {
        g.setColor(color);
        g.fillRect(x, y, size, size);
    }
}
