/*
 * A plain holder of one int value.
 */
package app.game;

/**
 * A numeric label.
 */
public class Label {
    public int value;
}
