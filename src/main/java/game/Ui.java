/*
 * Holds shared static UI state: the screen size, a 32-entry table of held keys, one Random, and
 * panel drawing.
 */
package game;

import java.util.Random;

/**
 * Screen size, the keys held down, random numbers and panel drawing.
 */
public class Ui {
    public static ImageData panelImage;
    public static int screenWidth;
    public static int screenHeight;
    public static boolean[] keysDown = new boolean[32];
    public static Random rng = new Random();

    public static boolean isKeyDown(int key) {
        // Keys outside 0..31 read as not held instead of throwing.
        return key >= 0 && key < keysDown.length && keysDown[key];
    }

    /**
     * A random number from min to max inclusive.
     */
    public static int random(int min, int max) {
        // The nextInt bound is max-min+1, so random(1,6) yields 1 to 6; when max is at or below
        // min, min is returned.
        return max <= min ? min : min + rng.nextInt(max - min + 1);
    }

    public static void reset() {
        for (int i = 0; i < keysDown.length; i++) {
            keysDown[i] = false;
        }
    }

    /**
     * A panel of the given style: the panel image at the corner when there is one, over a filled
     * box in the style's color.
     */
    public static void drawPanel(Painter painter, int x, int y, int width, int height, int style) {
        // style is used directly as the fill color, and the panel image, if set, is drawn over the
        // box at its top-left only.
        painter.setColor(style);
        painter.fillRect(x, y, width, height);
        if (panelImage != null) {
            painter.drawImage(panelImage, x, y, 0, false);
        }
    }
}
