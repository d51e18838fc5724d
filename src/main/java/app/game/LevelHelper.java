/*
 * Reads a level's star count for callers that only hold the level.
 */
package app.game;

/**
 * Helper behind a bridge in AndroidCallHelper.
 */
public class LevelHelper {
    public static int getStars(Level o) { return o.stars; }
}
