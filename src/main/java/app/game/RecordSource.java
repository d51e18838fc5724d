/*
 * describe joins name and index with no separator, so "lv" and 3 give "lv3".
 */
package app.game;

/**
 * Where a record came from: a name and an index.
 */
public class RecordSource {
    public String name;
    public int index;

    public String describe() {
        return this.name + this.index;
    }
}
