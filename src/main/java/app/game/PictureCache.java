/*
 * Caches pictures by asset path.
 */
package app.game;

import java.util.Hashtable;

/**
 * Pictures loaded from the assets, kept by path so each is decoded once.
 */
public class PictureCache {
    public static Hashtable cache = new Hashtable();

    public static Picture get(String path) {
        Picture picture = (Picture) cache.get(path);
        if (picture == null) {
            try {
                picture = new Picture(ImageBitmap.fromAsset(path));
                cache.put(path, picture);
            } catch (Exception e) {
                // A failed load is not cached, so the next get tries again.
                return null;
            }
        }
        return picture;
    }
}
