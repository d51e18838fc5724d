package game;

/**
 * The round being played.
 */
public class Round {
    public static int number;
}
