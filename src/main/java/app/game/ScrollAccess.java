package app.game;

/**
 * Field access for ScrollController.
 */
public class ScrollAccess {
    public static int getWidth(ScrollController o) { return o.mWidth; }
    public static boolean isTouchInside(int a0, int a1, int a2, int a3) { return a0 >= 0 && a1 >= 0 && a0 < a2 && a1 < a3; }
    public static int getItemSize(ScrollController o) { return o.mItemSize; }
}
