/*
 * A single counter value.
 */
package game;

/**
 * A counter value.
 */
public class Counter {
    public int value;
}
