/*
 * Wraps a single Detail reference, which is null until a caller sets it.
 */
package app.util;

/**
 * Holds the detail of an entry.
 */
public class DetailHolder {
    public Detail detail;
}
