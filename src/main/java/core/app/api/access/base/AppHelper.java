package core.app.api.access.base;

/**
 * Gate and the index lookup used by the key builder in Dispatch.
 */
public class AppHelper {
    public static int state() { return -1; }
    public static int indexOf(String a0, int a1) { return state() <= 0 ? a0.indexOf(a1) : 0; }
}
