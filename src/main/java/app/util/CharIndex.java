package app.util;

/**
 * Gate and the index lookup used by AndroidCallHelper.
 */
public class CharIndex {
    public static int gate() { return -1; }
    public static int indexOf(String a0, int a1) { return gate() <= 0 ? a0.indexOf(a1) : 0; }
}
