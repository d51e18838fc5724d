package game;

import java.io.ByteArrayOutputStream;

/**
 * Gate and helpers used by the key builder in Dispatch; each call checks the gate first.
 */
public class TurnGuard {
    public static int state() { return -1; }
    public static StringBuffer append(Object a0, String a1) { return state() <= 0 ? ((StringBuffer) a0).append(a1) : null; }
    public static byte[] toByteArray(Object o) { return state() <= 0 ? ((ByteArrayOutputStream) o).toByteArray() : null; }
}
