/*
 * When the static mode is 0, draw paints the whole canvas opaque black; other modes leave it
 * untouched.
 */
package app.game;

import android.graphics.Canvas;

/**
 * A layer drawn straight onto the Android canvas; mode 0 clears it to black first.
 */
public class CanvasLayer {
    public static int mode;

    public void draw(Canvas canvas) {
        if (mode == 0) {
            canvas.drawColor(0xFF000000);
        }
    }
}
