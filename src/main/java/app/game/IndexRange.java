/*
 * Mutable holder for a start index, an end index and the array of values, kept as the reference
 * passed in.
 */
package app.game;

public class IndexRange {
    public int start;
    public int end;
    public int[] values;
    public IndexRange(int start, int end, int[] values) {
        this.start = start;
        this.end = end;
        this.values = values;
    }

}
