/*
 * A block of the map, named by a kind code.
 */
package game;

/**
 * A map block by its kind.
 */
public class Block {
    public byte kind;
}
