/*
 * Draws a white one-pixel outline as four filled strips for the top, bottom, left and right edges;
 * the corners are filled twice.
 */
package app.game;

/**
 * A one-pixel frame around a rectangle.
 */
public class Border {
    private int color = 0xFFFFFF;

    public void draw(int x, int y, int width, int height, Graphics g) {
        g.setColor(color);
        g.fillRect(x, y, width, 1);
        g.fillRect(x, y + height - 1, width, 1);
        g.fillRect(x, y, 1, height);
        g.fillRect(x + width - 1, y, 1, height);
    }
}
