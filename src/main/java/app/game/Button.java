/*
 * Fills the button's rectangle by state: grey when pressed (2), yellow when focused (1) and white
 * otherwise.
 */
package app.game;

/**
 * A dialog button: its state (0 normal, 1 focused, 2 pressed) and place.
 */
public class Button {
    public int state;

    private int x;
    private int y;
    private int width = 60;
    private int height = 20;

    public void draw(Graphics g) {
        g.setColor(state == 2 ? 0x808080 : state == 1 ? 0xFFFF00 : 0xFFFFFF);
        g.fillRect(x, y, width, height);
    }
}
