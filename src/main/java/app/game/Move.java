/*
 * Holds a move's type.
 */
package app.game;

/**
 * A move by its type.
 */
public class Move {
    public byte type;
}
