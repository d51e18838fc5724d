/*
 * Fills a colour layer of width by height from the corner.
 */
package app.game;

/**
 * A layer of one color drawn over the game while shown; active is the one currently up.
 */
public class Overlay {
    public static Overlay active;
    public boolean shown;
    public int color;
    public int x;
    public int y;
    public int width;
    public int height;

    public void draw(Graphics g) {
        // A hidden overlay draws nothing.
        if (this.shown) {
            g.setColor(this.color);
            g.fillRect(0, 0, this.width, this.height);
        }
    }

    public void draw(Painter painter) {
        if (this.shown) {
            painter.setColor(this.color);
            painter.fillRect(0, 0, this.width, this.height);
        }
    }

    /**
     * A touch closes the overlay.
     */
    public void handleTouch() {
        this.shown = false;
        // Only the overlay currently up clears active, so closing another leaves it in place.
        if (active == this) {
            active = null;
        }
    }
}
