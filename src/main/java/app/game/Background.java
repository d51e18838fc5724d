/*
 * Static scroll state: scroll() advances the offset by speed and wraps it at the image width,
 * while draw() only fills the screen with black.
 */
package app.game;

/**
 * The scrolling background: its image, the current scroll offset and the scroll speed.
 */
public class Background {
    public static Image image;

    public static int offset;

    public static int speed = 1;

    /**
     * Scrolls by one step, wrapping at the image width.
     */
    public static void scroll() {
        offset += speed;
        int width = image != null ? image.getWidth() : 0;
        if (width > 0) {
            // E.g. width 320, offset 318 and speed 5 give 323 % 320 = 3. With no image, or a zero
            // width, the offset grows without wrapping.
            offset %= width;
        }
    }

    /**
     * Fills the screen behind everything else.
     */
    public static void draw(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    }
}
