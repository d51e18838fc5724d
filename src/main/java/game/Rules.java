package game;

/**
 * The rules of the world.
 */
public class Rules {
    public static int maxLevel;
}
