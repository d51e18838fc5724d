/*
 * A top-of-screen banner whose image, visibility and requests are static, so every instance shares
 * them. show() makes it visible, and hide() hides it and promotes nextRequest to request when one
 * is queued. draw() paints a 20-pixel-high frame with the image over it.
 */
package app.game;

/**
 * The banner strip at the top of the screen: its image, the request it advertises and the one
 * queued after it.
 */
public class Banner {
    public static Image image;

    public static boolean visible;

    public static Request request;

    public static Request nextRequest;

    private static int shownFor;

    /**
     * Shows the banner for the given number of ticks.
     */
    public static void show(int ticks) {
        visible = true;
        // The tick count is stored, but nothing shown here counts it down.
        shownFor = ticks;
    }

    public void hide() {
        visible = false;
        if (nextRequest != null) {
            request = nextRequest;
            nextRequest = null;
        }
    }

    public void draw(Painter p, int x, int y) {
        if (!visible) {
            return;
        }
        // Without an image the frame spans the whole painter width.
        int width = image != null ? image.getWidth() : p.getWidth();
        p.drawFrame(x, y, width, 20, false);
        if (image != null && image.bitmap != null) {
            p.drawScaledBitmapAt(image.bitmap, x, y, 0);
        }
    }
}
