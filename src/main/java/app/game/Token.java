/*
 * Holds only a short id, with no behavior.
 */
package app.game;

/**
 * A token by its id.
 */
public class Token {
    public short id;
}
