/*
 * Adds rectangle, size and clip helpers over CanvasDrawer2.
 */
package app.game;

/**
 * A CanvasDrawer2 with frame, size, clip and reset helpers.
 */
public class Painter extends CanvasDrawer2 {
    /**
     * Fills the rectangle, or outlines it when filled is false.
     */
    public void drawFrame(int x, int y, int width, int height, boolean filled) {
        if (filled) {
            fillRect(x, y, width, height);
        } else {
            drawNestedRect(x, y, width, height);
        }
    }

    public int getWidth() {
        // The sizes come from the clip, not the full surface.
        return getClipWidth();
    }

    public int getHeight() {
        return getClipHeight();
    }

    public void reset() {
        resetTranslation(this);
    }

    public void setClip(int x, int y, int width, int height) {
        // Scales by unit and passes right and bottom edges: with unit 2, setClip(10, 5, 20, 10)
        // clips 20, 10 to 60, 30.
        this.drawer.clipRect(x * unit, y * unit, (x + width) * unit, (y + height) * unit);
    }
}
