/*
 * A value and its maximum.
 */
package game;

/**
 * A gauge with a value and a maximum.
 */
public class Gauge {
    public int max;
    public int value;
}
