/*
 * Keeps the loading indicator's state in static fields. show resets the frame counter, paint
 * advances it once per call while visible, and hide stops drawing.
 */
package game;

/**
 * The loading indicator.
 */
public class Loading {
    public static boolean visible;
    public static int frame;

    public static void show() {
        visible = true;
        frame = 0;
    }

    public static void hide() {
        visible = false;
    }

    /**
     * Draws a bar that grows with each frame while loading.
     */
    public static void paint(Painter painter) {
        if (visible) {
            frame++;
            // The bar width is frame*4 wrapped at the screen width, and Math.max guards against a
            // zero width; with width 320 and frame 85, 340 % 320 gives 20.
            painter.fillRect(0, Ui.screenHeight / 2, (frame * 4) % Math.max(1, Ui.screenWidth), 4);
        }
    }
}
