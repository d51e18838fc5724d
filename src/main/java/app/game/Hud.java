/*
 * Draws the heads-up strip in three ways: a dark fill across the screen width at a given place,
 * the picture's image at the origin when both exist, or a frame along the top of the painter. All
 * three share the static height.
 */
package app.game;

/**
 * The heads-up display strip: its height, mode and picture.
 */
public class Hud {
    public static Hud instance = new Hud();

    public static int height = 20;

    public static int mode;

    public static Picture picture;

    /**
     * Draws the strip at (x, y) across the screen.
     */
    public static void draw(Graphics g, int x, int y) {
        g.setColor(0x202020);
        g.fillRect(x, y, GameCanvas.screenWidth, height);
    }

    public static void draw(Painter p) {
        if (picture != null && picture.image != null) {
            p.drawScaledBitmapAt(picture.image, 0, 0, 0);
        }
    }

    public static void drawFrame(Painter p) {
        p.drawFrame(0, 0, p.getWidth(), height, false);
    }
}
