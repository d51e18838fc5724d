/*
 * size() counts the cells and gives 0 while the array is null.
 */
package app.game;

/**
 * A group of cells searched for a job.
 */
public class CellGroup {
    public Cell[] cells;

    public int size() {
        return cells != null ? cells.length : 0;
    }
}
