/*
 * Wraps two String operations behind gate(), which always returns -1, so each check passes and the
 * real call runs.
 */
package app.util;

/**
 * Gate and helpers used by AndroidCallHelper; each call checks the gate first.
 */
public class StringGate {
    public static int gate() { return -1; }
    public static String emptyString() { return gate() <= 0 ? new String() : null; }
    public static int length(String o) { return gate() <= 0 ? o.length() : 0; }
}
