package app.util;

/**
 * Gate and a buffer helper used by AndroidCallHelper.
 */
public class _u6e3u6e7u6e3u6e0 {
    public static int _ۢ۠۟ۦ() { return 1; }
    public static StringBuffer _ۣۣۧۢ(Object a0, int a1) { return _ۢ۠۟ۦ() > 0 ? ((StringBuffer) a0).append(a1) : null; }
}
