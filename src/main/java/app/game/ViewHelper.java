/*
 * The gate value for Button2; gate() always returns 1.
 */
package app.game;

/**
 * Gate used by Button2.
 */
public class ViewHelper {
    public static int gate() { return 1; }
}
