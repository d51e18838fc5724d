/*
 * A font's line height, spacing and glyph widths.
 */
package game;

/**
 * The metrics of a font: line height, spacing and glyph widths.
 */
public class Glyphs {
    public static short[] defaultWidths;
    public int height;
    public int spacing;
    public short[] widths;
}
