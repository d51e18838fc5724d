/*
 * Holds a note's text.
 */
package app.game;

/**
 * A note with a text.
 */
public class Note {
    public String text;
}
