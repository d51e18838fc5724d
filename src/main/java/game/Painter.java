/*
 * Adapts CanvasDrawer2's scaled drawing to ImageData. drawImage forwards to drawScaledBitmap,
 * reset calls resetTranslation on this painter, and scaled wraps the result of tintBitmap.
 */
package game;

import app.game.CanvasDrawer2;
import app.game.ImageBitmap;

/**
 * Draws game images and boxes on the scaled canvas.
 */
public class Painter extends CanvasDrawer2 {
    public void drawImage(ImageData image, float x, float y, int anchor, boolean flipped) {
        drawScaledBitmap(image, x, y, anchor, flipped);
    }

    public void reset() {
        resetTranslation(this);
    }

    /**
     * A copy of the image blended toward the color by the given ratio.
     */
    public static ImageData scaled(ImageData image, float ratio, int color) {
        ImageBitmap tinted = tintBitmap(image, ratio, color);
        ImageData result = new ImageData();
        // A null tint result gives an ImageData whose bitmap is null, not a null ImageData.
        result.bitmap = tinted == null ? null : tinted.bitmap;
        return result;
    }
}
