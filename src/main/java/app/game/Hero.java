/*
 * A plain holder of a hero's job byte and level.
 */
package app.game;

/**
 * A hero of a level: job and level.
 */
public class Hero {
    public byte job;

    public int level;
}
