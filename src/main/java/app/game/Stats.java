/*
 * A single mutable integer value, with no behavior.
 */
package app.game;

/**
 * A stat value.
 */
public class Stats {
    public int value;
}
