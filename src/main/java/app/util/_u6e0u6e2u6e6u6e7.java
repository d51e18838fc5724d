package app.util;

/**
 * Gate and the index lookup used by AndroidCallHelper.
 */
public class _u6e0u6e2u6e6u6e7 {
    public static int ۥۥ۟۠() { return -1; }
    public static int _ۣ۟۟ۥۧ(String a0, int a1) { return ۥۥ۟۠() <= 0 ? a0.indexOf(a1) : 0; }
}
