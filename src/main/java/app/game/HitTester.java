/*
 * Tests points against a rectangle whose left and top edges count as inside and whose right and
 * bottom edges do not.
 */
package app.game;

/**
 * A rectangle that tells whether a point lies inside it.
 */
public class HitTester {
    private int left;
    private int top;
    private int width;
    private int height;

    public boolean contains(int x, int y) {
        // With left 10 and width 5, x values 10 to 14 hit and 15 misses; a zero width or height
        // contains no point.
        return x >= left && y >= top && x < left + width && y < top + height;
    }
}
