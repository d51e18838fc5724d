/*
 * Shared static drawing state: width and height bound the background fill, panels is looked up by
 * id, and the overlay draws only when Overlay.active exists and is shown.
 */
package app.game;

/**
 * Drawing helpers for the background, the overlay and the numbered panels.
 */
public class Renderer {
    public static Panel[] panels = new Panel[0];
    public static int overlayColor;
    public static int width;
    public static int height;

    public static void drawOverlay(Graphics g) {
        if (Overlay.active != null && Overlay.active.shown) {
            Overlay.active.draw(g);
        }
    }

    /**
     * Fills from x, y to the far corner of the screen with the color.
     */
    public static void fillBackground(Graphics g, int x, int y, int color) {
        g.setColor(color);
        // Width and height are measured from x and y, so x 10 on a 100-wide screen fills 90
        // pixels.
        g.fillRect(x, y, width - x, height - y);
    }

    public static Panel getPanel(int id) {
        // Ids outside the array, negatives included, give null instead of an exception.
        return id >= 0 && id < panels.length ? panels[id] : null;
    }
}
