/*
 * A single color value, with no behavior.
 */
package app.game;

/**
 * A text style by its color.
 */
public class TextStyle {
    public int color;
}
