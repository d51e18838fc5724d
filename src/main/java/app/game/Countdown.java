/*
 * A mutable count of the ticks still remaining, with no behaviour of its own.
 */
package app.game;

/**
 * A countdown: ticks remaining.
 */
public class Countdown {
    public int remaining;
}
