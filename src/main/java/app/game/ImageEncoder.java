/*
 * Turns an ImageBitmap into PNG bytes through Android's Bitmap.compress, returning null when
 * either the wrapper or its bitmap is missing.
 */
package app.game;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Encodes an image as PNG bytes.
 */
public class ImageEncoder {
    public static byte[] encode(ImageBitmap image) {
        if (image == null || image.bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
