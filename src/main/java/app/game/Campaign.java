/*
 * Counts completions per stage: advance() adds one to the entry at the current index, growing
 * progress by one slot when needed, then moves to the next index.
 */
package app.game;

/**
 * The campaign: the current stage and the progress per stage.
 */
public class Campaign {
    public static Stage stage;

    public int[] progress = new int[1];

    private int index;

    /**
     * Marks the current stage done and moves to the next one.
     */
    public void advance() {
        if (index >= progress.length) {
            // E.g. at index 1 with length 1, the array grows to length 2 and the new entry starts
            // at 0.
            int[] grown = new int[index + 1];
            System.arraycopy(progress, 0, grown, 0, progress.length);
            progress = grown;
        }
        progress[index]++;
        index++;
    }
}
