/*
 * Holds an open flag that close clears; nothing in this class sets it.
 */
package game;

/**
 * A popup window; close takes it down.
 */
public class Popup {
    public boolean open;

    public void close() {
        this.open = false;
    }
}
