/*
 * Wraps an ImageBitmap. createImage turns a read failure or a null bitmap into a null Image, and
 * getWidth reports 0 when no bitmap is set.
 */
package app.game;

import java.io.IOException;

/**
 * A loaded picture: wraps the ImageBitmap decoded from an asset.
 */
public class Image {
    public ImageBitmap bitmap;

    public Image(ImageBitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Loads the image from the asset path; null when it cannot be read.
     */
    public static Image createImage(String path) {
        try {
            ImageBitmap bitmap = ImageBitmap.fromAsset(path);
            return bitmap != null ? new Image(bitmap) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public int getWidth() {
        return bitmap != null ? bitmap.width() : 0;
    }
}
