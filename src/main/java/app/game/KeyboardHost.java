/*
 * A plain holder of one soft keyboard reference.
 */
package app.game;

/**
 * Something that hosts a soft keyboard.
 */
public class KeyboardHost {
    public SoftKeyboard keyboard;
}
