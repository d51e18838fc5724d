/*
 * Small text helpers: isSame counts two nulls as equal, asString turns null into "null", and
 * parseInt throws NumberFormatException on text that is not a whole number.
 */
package lib.core.base.common.calls;

/**
 * Text helpers for engine.AppHelper.
 */
public class TextCalls {
    public static boolean isSame(Object first, Object second) { return first == null ? second == null : first.equals(second); }
    public static String asString(Object o) { return String.valueOf(o); }
    public static int parseInt(String o) { return Integer.parseInt(o); }
}
