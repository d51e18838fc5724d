/*
 * A static slot index that Settings saves and restores.
 */
package app.game;

/**
 * The slot picked on the setup screen (-1 for none).
 */
public class Selection {
    public static int slot = -1;
}
