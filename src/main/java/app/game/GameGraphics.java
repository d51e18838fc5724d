/*
 * A paint interface whose default methods only act on CanvasDrawer2 surfaces; on any other
 * implementation, drawLine draws nothing and translateX returns 0.
 */
package app.game;

/**
 * A drawing surface the menu screens paint on (CanvasDrawer2 implements it).
 */
public interface GameGraphics {
    /**
     * Draws a horizontal line width pixels long from (x, y) in the given color.
     */
    default void drawLine(int x, int y, int width, int color) {
        if (this instanceof CanvasDrawer2) {
            CanvasDrawer2 g = (CanvasDrawer2) this;
            g.setColor(color);
            // A filled rectangle one pixel high forms the line.
            g.fillRect(x, y, width, 1);
        }
    }

    /**
     * The current x translation of the surface.
     */
    default int translateX() {
        // Also returns 0 while the drawer is not set.
        return this instanceof CanvasDrawer2 && ((CanvasDrawer2) this).drawer != null
                ? ((CanvasDrawer2) this).drawer.getOffsetX() : 0;
    }
}
