/*
 * Holds one public, mutable text field, which stays null until a caller assigns it.
 */
package app.util;

/**
 * A record with one text value.
 */
public class TextDetails {
    public String text;
}
