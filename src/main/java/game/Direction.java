/*
 * Four fixed step vectors. UP has dy -1 and DOWN dy +1, so y grows down the screen; adding dx and
 * dy to a position moves it one cell.
 */
package game;

/**
 * The four directions as steps on the x and y axes.
 */
public class Direction {
    public static final Direction UP = new Direction(0, -1);
    public static final Direction DOWN = new Direction(0, 1);
    public static final Direction LEFT = new Direction(-1, 0);
    public static final Direction RIGHT = new Direction(1, 0);
    public final int dx;
    public final int dy;

    public Direction(int dx, int dy) {
        this.dx = dx;
        this.dy = dy;
    }
}
