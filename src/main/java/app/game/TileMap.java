/*
 * fill sets every cell of each row to the value and does nothing while the grid is null; rows may
 * differ in length.
 */
package app.game;

/**
 * A grid of tile values.
 */
public class TileMap {
    public int[][] cells;

    public void fill(int value) {
        if (this.cells == null) {
            return;
        }
        for (int i = 0; i < this.cells.length; i++) {
            java.util.Arrays.fill(this.cells[i], value);
        }
    }
}
