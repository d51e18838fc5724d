/*
 * Holds a match's rounds, its current round and its start time.
 */
package app.game;

/**
 * A match: the round being played, the rounds and when it started.
 */
public class Match {
    public int round;
    public int[] rounds;
    public long startedAt;
}
