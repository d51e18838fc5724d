/*
 * A bare holder: callers set and read both public ints directly.
 */
package app.game;

/**
 * A range from start to end.
 */
public class Range {
    public int start;
    public int end;
}
