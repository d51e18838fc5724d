/*
 * An effect's id and position.
 */
package game;

/**
 * An effect in play: its id and position.
 */
public class Effect {
    public short id;
    public int x;
    public int y;
}
