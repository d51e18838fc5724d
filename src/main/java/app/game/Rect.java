/*
 * Four public ints that callers set directly; no code here checks or derives them.
 */
package app.game;

/**
 * A rectangle by its left and top edges, width and height.
 */
public class Rect {
    public int left;
    public int top;
    public int width;
    public int height;
}
