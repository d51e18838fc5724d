/*
 * Wraps a decoded image.
 */
package app.game;

/**
 * An image decoded from bytes.
 */
public class Picture {
    public ImageBitmap image;

    public Picture(ImageBitmap image) {
        this.image = image;
    }

    public static Picture create(byte[] data, int offset, int length) {
        return new Picture(ImageBitmap.fromBytes(data, offset, length));
    }

    public int getWidth() {
        // Without an image the width is 0.
        return this.image == null ? 0 : this.image.width();
    }
}
