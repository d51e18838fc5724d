/*
 * Holds static movement bounds, which setBounds sets together and every Camera instance shares,
 * and a per-instance view region.
 */
package app.game;

/**
 * The camera: the region it shows and the bounds it may move in.
 */
public class Camera {
    private static int left;
    private static int top;
    private static int right;
    private static int bottom;

    public Region view;

    public static void setBounds(int left, int top, int right, int bottom) {
        Camera.left = left;
        Camera.top = top;
        Camera.right = right;
        Camera.bottom = bottom;
    }
}
