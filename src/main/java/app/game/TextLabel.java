/*
 * Mutable pairing of an integer id with text, no behavior.
 */
package app.game;

public class TextLabel {
    public int id;
    public String text;
}
