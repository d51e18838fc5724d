/*
 * Holds a button and a selection; opening sets a private open flag and resets selection to 0.
 */
package app.game;

/**
 * A dialog with a button and the selected option.
 */
public class Dialog {
    public Button button;

    public int selection;

    private boolean open;

    public void open() {
        open = true;
        selection = 0;
    }

    public void close() {
        open = false;
    }
}
