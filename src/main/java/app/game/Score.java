/*
 * best is static, shared by every Score, and raised by ScoreCounter.add.
 */
package app.game;

/**
 * A score entry: who made it and the points; best is the highest seen.
 */
public class Score {
    public static int best;
    public String ownerName;
    public int points;
}
