/*
 * Text that is null, empty or only whitespace is invalid: "  " fails, " a" passes.
 */
package game;

/**
 * Input check behind a bridge in Dispatch.
 */
public class InputCheck {
    public static boolean isValid(String o) { return o != null && o.trim().length() > 0; }
}
