/*
 * Finds a character's first position in text; gate() returns -1, so indexOf always searches.
 */
package app.util;

/**
 * Gate and the index lookup used by AndroidCallHelper.
 */
public class CharIndex {
    public static int gate() { return -1; }
    public static int indexOf(String text, int ch) { return gate() <= 0 ? text.indexOf(ch) : 0; }
}
