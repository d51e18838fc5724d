/*
 * Holds each layout's column and row positions, plus static margins and an anchor position shared
 * by all layouts.
 */
package app.game;

/**
 * A grid layout: column and row positions, the screen margins and its anchor position.
 */
public class Layout {
    public static int[] margins = new int[4];

    public static Position position;

    public int[] columns;

    public int[] rows;
}
