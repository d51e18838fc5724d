/*
 * Appends an int's decimal digits to a StringBuffer passed as Object. state() returns 1, so
 * appendInt always appends and returns the buffer.
 */
package app.util;

/**
 * Gate and a buffer helper used by the bridges in app.util.Dispatch.
 */
public class CallCheck {
    public static int state() { return 1; }
    public static StringBuffer appendInt(Object buffer, int value) { return state() > 0 ? ((StringBuffer) buffer).append(value) : null; }
}
