/*
 * The static entry names start as an empty array; refresh() only clears the instance's dirty flag.
 */
package app.game;

/**
 * The item catalog: its entry names.
 */
public class Catalog {
    public static String[] entries = new String[0];

    private boolean dirty;

    public void refresh() {
        dirty = false;
    }
}
