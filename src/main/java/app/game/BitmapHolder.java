package app.game;

/**
 * Holds a placeholder bitmap.
 */
public class BitmapHolder {
}
