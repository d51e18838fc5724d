/*
 * Two public fields that callers set directly; bonus starts as null.
 */
package app.game;

/**
 * A reward: an amount and an optional bonus.
 */
public class Reward {
    public int amount;
    public Bonus bonus;
}
