/*
 * Fills the box in the painter's current color, then draws the text at the box's top-left,
 * creating a new default Paint on each call.
 */
package game;

/**
 * A box of text on the world view.
 */
public class TextBox {
    public int x;
    public int y;
    public int width;
    public int height;
    public String text;

    public void paint(Painter painter) {
        painter.fillRect(this.x, this.y, this.width, this.height);
        if (this.text != null) {
            painter.drawScaledText(this.text, this.x, this.y, 0, new android.graphics.Paint());
        }
    }
}
