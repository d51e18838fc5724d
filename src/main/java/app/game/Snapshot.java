/*
 * The array is copied at construction, so later writes to values leave saved intact. restore hands
 * back a fresh copy, so it can be repeated.
 */
package app.game;

/**
 * Values captured at one moment, and a copy to go back to.
 */
public class Snapshot {
    public int[] values;

    public int[] saved;

    public Snapshot(int[] values) {
        this.values = values;
        this.saved = values == null ? null : (int[]) values.clone();
    }

    /**
     * Puts the values back as they were when captured.
     */
    public void restore() {
        if (this.saved != null) {
            this.values = (int[]) this.saved.clone();
        }
    }
}
