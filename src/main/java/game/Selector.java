/*
 * select ignores negative indexes and, when count is positive, any index at or past count; with
 * count 3, select(3) keeps the old index.
 */
package game;

/**
 * A selection among count entries.
 */
public class Selector {
    public int index;
    public int count;

    public void select(int index) {
        if (index >= 0 && (this.count <= 0 || index < this.count)) {
            this.index = index;
        }
    }
}
