/*
 * A plain holder of one int score, starting at 0.
 */
package game;

/**
 * A score value.
 */
public class Score {
    public int value;
}
