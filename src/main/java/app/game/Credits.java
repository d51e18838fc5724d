/*
 * Holds the credits text as an array of lines.
 */
package app.game;

/**
 * The credits text.
 */
public class Credits {
    public String[] lines;
}
