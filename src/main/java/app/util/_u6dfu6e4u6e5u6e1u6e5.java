package app.util;

/**
 * Gate used by the bridges in AndroidCallHelper.
 */
public class _u6dfu6e4u6e5u6e1u6e5 {
    public static int _۟ۧۤۥۡ() { return 1; }
}
