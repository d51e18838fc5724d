package app.util;

/**
 * Gate and a buffer helper used by the bridges in app.util.Dispatch.
 */
public class CallCheck {
    public static int state() { return 1; }
    public static StringBuffer appendInt(Object a0, int a1) { return state() > 0 ? ((StringBuffer) a0).append(a1) : null; }
}
