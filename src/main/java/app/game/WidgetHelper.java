/*
 * Reads a Widget's height field; a null widget throws NullPointerException.
 */
package app.game;

/**
 * Helper behind a bridge in AndroidCallHelper.
 */
public class WidgetHelper {
    public static int getHeight(Widget o) { return o.height; }
}
