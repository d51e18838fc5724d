/*
 * Pairs a code with a text; getString returns the text, which may be null.
 */
package game;

/**
 * A text value with its code.
 */
public class TextEntry {
    public int code;
    public String text;

    public String getString() {
        return this.text;
    }
}
