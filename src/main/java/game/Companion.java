/*
 * A companion's level and whether it is summoned.
 */
package game;

/**
 * A companion of the player: its level and whether it is summoned.
 */
public class Companion {
    public int level;
    public boolean summoned;
}
