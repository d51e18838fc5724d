/*
 * gate always returns 1 and touches no state.
 */
package app.game;

/**
 * Gate used by the bridges in ActivityHelper.
 */
public class Sentinel {
    public static int gate() { return 1; }
}
