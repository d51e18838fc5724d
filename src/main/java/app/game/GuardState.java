/*
 * Its one method always returns 1, whatever the state.
 */
package app.game;

/**
 * Gate used by SoftKeyboard.
 */
public class GuardState {
    public static int value() { return 1; }
}
