/*
 * Keeps a layout and a private shown flag set by show, hide and toggle; height is static, so every
 * keyboard shares it.
 */
package app.game;

/**
 * An on-screen keyboard: its layout and height, shown or hidden.
 */
public class Keyboard {
    public static int height;

    public int layout;

    private boolean shown;

    public void show() {
        shown = true;
    }

    public void hide() {
        shown = false;
    }

    public void toggle() {
        shown = !shown;
    }
}
