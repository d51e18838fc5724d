/*
 * Holds the name of one list entry.
 */
package app.game;

/**
 * An entry of a menu list.
 */
public class MenuEntry {
    public String name;
}
