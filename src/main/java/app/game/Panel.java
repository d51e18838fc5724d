/*
 * Fills a given box in its colour while visible.
 */
package app.game;

/**
 * A rectangular panel: a region, a height and visibility; draw fills the given box.
 */
public class Panel {
    public static int style;
    public Region area;
    public int height;
    public boolean visible;
    public int color;

    public void draw(int x, int y, int width, int height, Painter painter) {
        // draw uses the box passed in, not area or height.
        if (this.visible) {
            painter.setColor(this.color);
            painter.fillRect(x, y, width, height);
        }
    }
}
