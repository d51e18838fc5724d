/*
 * While shown, fills the whole screen, using Ui's size, in color; the painter keeps that color
 * afterwards.
 */
package game;

/**
 * A layer of one color over the world view while shown.
 */
public class Overlay {
    public boolean shown;
    public int color;

    public void paint(Painter painter) {
        if (this.shown) {
            painter.setColor(this.color);
            painter.fillRect(0, 0, Ui.screenWidth, Ui.screenHeight);
        }
    }
}
