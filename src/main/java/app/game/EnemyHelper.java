/*
 * Reads an enemy's experience and gold fields for callers outside the class.
 */
package app.game;

/**
 * Helpers behind the bridges in AndroidCallHelper.
 */
public class EnemyHelper {
    public static int getExperience(Enemy o) { return o.experience; }
    public static int getGold(Enemy o) { return o.gold; }
}
