/*
 * A box that draws while open.
 */
package app.game;

/**
 * A popup box with a text; show opens it.
 */
public class Popup {
    public boolean open;
    public boolean shown;
    public String text;
    public int x;
    public int y;
    public int width;
    public int height;

    public void show() {
        this.open = true;
        this.shown = true;
    }

    public void draw(Painter painter) {
        if (this.open) {
            painter.fillRect(this.x, this.y, this.width, this.height);
        }
    }
}
