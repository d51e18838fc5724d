package app.util;

/**
 * Gate and helpers used by AndroidCallHelper; each call checks the gate first.
 */
public class _u6dfu6e3u6e4u6e8u6e4 {
    public static int _۟ۧ۟ۦۦ() { return -1; }
    public static String _ۤۧۧۨ() { return _۟ۧ۟ۦۦ() <= 0 ? new String() : null; }
    public static int _ۣۦ۠۠(String o) { return _۟ۧ۟ۦۦ() <= 0 ? o.length() : 0; }
}
