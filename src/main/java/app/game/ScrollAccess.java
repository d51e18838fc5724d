/*
 * Static readers of ScrollController's mWidth and mItemSize, plus a bounds test that is true when
 * 0 <= x < width and 0 <= y < height, so a touch exactly at width is outside.
 */
package app.game;

/**
 * Field access for ScrollController.
 */
public class ScrollAccess {
    public static int getWidth(ScrollController o) { return o.mWidth; }
    public static boolean isTouchInside(int touchX, int touchY, int width, int height) { return touchX >= 0 && touchY >= 0 && touchX < width && touchY < height; }
    public static int getItemSize(ScrollController o) { return o.mItemSize; }
}
