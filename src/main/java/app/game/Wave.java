/*
 * Pairs a wave number with the EnemyGroup that makes up that wave.
 */
package app.game;

/**
 * An enemy wave: its number and group.
 */
public class Wave {
    public int number;
    public EnemyGroup group;
}
