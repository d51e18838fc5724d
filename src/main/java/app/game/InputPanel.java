/*
 * A plain holder of one soft keyboard reference.
 */
package app.game;

/**
 * A panel holding a soft keyboard.
 */
public class InputPanel {
    public SoftKeyboard keyboard;
}
