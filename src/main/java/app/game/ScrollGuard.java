/*
 * guard always returns 1 and reads or changes no state.
 */
package app.game;

/**
 * Gate used by ScrollController.
 */
public class ScrollGuard {
    public static int guard() { return 1; }
}
