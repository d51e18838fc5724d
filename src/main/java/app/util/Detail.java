/*
 * Holds one mutable line of text shown as an entry's detail.
 */
package app.util;

/**
 * A detail line shown for an entry.
 */
public class Detail {
    public String text;
}
