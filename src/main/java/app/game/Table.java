/*
 * Rows of text as a two-dimensional array, null until assigned.
 */
package app.game;

/**
 * A table of text rows.
 */
public class Table {
    public String[][] rows;
}
