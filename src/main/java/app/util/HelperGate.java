/*
 * Supplies a gate value that always returns 1, so any gate() > 0 test passes.
 */
package app.util;

/**
 * Gate used by the bridges in AndroidCallHelper.
 */
public class HelperGate {
    public static int gate() { return 1; }
}
