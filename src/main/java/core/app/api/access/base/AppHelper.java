/*
 * The gate's state is fixed at -1, so indexOf always falls through to String.indexOf. It returns
 * -1 when the character is absent and 0 only when it stands first.
 */
package core.app.api.access.base;

/**
 * Gate and the index lookup used by the key builder in Dispatch.
 */
public class AppHelper {
    public static int state() { return -1; }
    public static int indexOf(String text, int ch) { return state() <= 0 ? text.indexOf(ch) : 0; }
}
