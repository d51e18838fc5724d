/*
 * Adds a static helper that maps image names to asset paths through the inherited
 * stripLeadingSlash.
 */
package game;

import app.game.ImageBitmap;

/**
 * An image of the game set.
 */
public class ImageData extends ImageBitmap {
    /**
     * The asset path of an image name: the name without a leading slash.
     */
    public static String pathOf(String name) {
        return stripLeadingSlash(name);
    }
}
