/*
 * The icon images, in one static array.
 */
package game;

/**
 * The icon images.
 */
public class Icons {
    public static ImageData[] all;
}
