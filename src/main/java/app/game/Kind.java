/*
 * A plain holder of one label string.
 */
package app.game;

/**
 * A kind with its label.
 */
public class Kind {
    public String label;
}
