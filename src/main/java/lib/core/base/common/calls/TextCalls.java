package lib.core.base.common.calls;

/**
 * Text helpers for engine.AppHelper.
 */
public class TextCalls {
    public static boolean isSame(Object a0, Object a1) { return a0 == null ? a1 == null : a0.equals(a1); }
    public static String asString(Object o) { return String.valueOf(o); }
    public static int parseInt(String o) { return Integer.parseInt(o); }
}
