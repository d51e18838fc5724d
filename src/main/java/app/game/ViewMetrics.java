/*
 * The game view height is one shared static int, zero until assigned.
 */
package app.game;

/**
 * The height of the game view.
 */
public class ViewMetrics {
    public static int height;
}
