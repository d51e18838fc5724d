package app.game;

/**
 * The bonus part of a reward.
 */
public class Bonus {
}
