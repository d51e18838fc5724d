/*
 * Pairs one static sheet, shared by all sets, with each set's own index array.
 */
package app.game;

/**
 * Icons cut from one sheet: the sheet and the icon indices.
 */
public class IconSet {
    public static ImageBitmap sheet;

    public int[] indices;
}
