/*
 * Collects soft keyboards in registration order, one per field index, and keeps the first one
 * registered as the keyboard in use. setText sends text to a field by that index. show shows the
 * keyboard in use and marks the panel open.
 */
package app.game;

/**
 * A panel of soft keyboards (one per field), the one in use, its left and right soft-key widgets
 * and a score counter.
 */
public class KeyboardPanel {
    public static short height;

    public SoftKeyboard keyboard;

    public SoftKeyboard[] keyboards;

    public ScoreCounter counter;

    public boolean open;

    public Widget leftWidget;

    public Widget rightWidget;

    /**
     * Adds a keyboard to the panel; the first one becomes the keyboard in use.
     */
    public void register(SoftKeyboard board) {
        int n = keyboards != null ? keyboards.length : 0;
        // The array grows by one on each register, copying the old entries: registering a third
        // keyboard builds a length-3 array with the new one at index 2.
        SoftKeyboard[] grown = new SoftKeyboard[n + 1];
        if (n > 0) {
            System.arraycopy(keyboards, 0, grown, 0, n);
        }
        grown[n] = board;
        keyboards = grown;
        if (keyboard == null) {
            keyboard = board;
        }
    }

    /**
     * Puts the text into field index.
     */
    public void setText(int index, String text) {
        // Out-of-range indexes and empty slots are ignored without an error.
        if (keyboards != null && index >= 0 && index < keyboards.length && keyboards[index] != null) {
            keyboards[index].setWord(text);
        }
    }

    public void show() {
        if (keyboard != null) {
            keyboard.show();
        }
        // The panel is marked open even when no keyboard is registered.
        open = true;
    }
}
