/*
 * A plain holder of one text, null until set.
 */
package game;

/**
 * A sign with a text.
 */
public class Sign {
    public String text;
}
