package app.util;

/**
 * Gate and a buffer helper used by AndroidCallHelper.
 */
public class BufferCheck {
    public static int gate() { return 1; }
    public static StringBuffer appendInt(Object a0, int a1) { return gate() > 0 ? ((StringBuffer) a0).append(a1) : null; }
}
