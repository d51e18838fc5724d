/*
 * Appends an int's decimal digits to a StringBuffer passed as Object. gate() returns 1, so
 * appendInt always appends.
 */
package app.util;

/**
 * Gate and a buffer helper used by AndroidCallHelper.
 */
public class BufferCheck {
    public static int gate() { return 1; }
    public static StringBuffer appendInt(Object buffer, int value) { return gate() > 0 ? ((StringBuffer) buffer).append(value) : null; }
}
