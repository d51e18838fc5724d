package game;

/**
 * The reward of a quest.
 */
public class Reward {
}
