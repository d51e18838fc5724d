/*
 * Holds one speaker id and the text lines that speaker says.
 */
package app.game;

/**
 * A line of dialogue: the speaker id and its text lines.
 */
public class Dialogue {
    public short speaker;

    public String[] lines;
}
