/*
 * state always returns -1, so both helpers always run. append casts its argument to StringBuffer
 * and appends, and toByteArray casts to ByteArrayOutputStream and copies its bytes; an argument of
 * any other type throws ClassCastException.
 */
package game;

import java.io.ByteArrayOutputStream;

/**
 * Gate and helpers used by the key builder in Dispatch; each call checks the gate first.
 */
public class TurnGuard {
    public static int state() { return -1; }
    public static StringBuffer append(Object buffer, String text) { return state() <= 0 ? ((StringBuffer) buffer).append(text) : null; }
    public static byte[] toByteArray(Object o) { return state() <= 0 ? ((ByteArrayOutputStream) o).toByteArray() : null; }
}
