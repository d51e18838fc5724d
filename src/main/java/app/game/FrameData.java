/*
 * Groups public fields with no methods: short arrays for vertices, faces, coordinates and sizes
 * with an anchor point, plus frame bitmaps with per-frame positions, two offset tables and a
 * bitmap grid.
 */
package app.game;

public class FrameData {
    public short total;
    public short[][] vertices;
    public short[][] faces;
    public int count;
    public short[] xs;
    public short[] ys;
    public short[] zs;
    public short[] sizes;
    public short anchorX;
    public short anchorY;

    public int frame;
    public ImageBitmap[] frames;
    public short[] frameX;
    public short[] frameY;
    public int[] offsetsA;
    public int[] offsetsB;
    public ImageBitmap[] bitmaps;
    public int frameCount;
    public ImageBitmap[][] grid;
}
