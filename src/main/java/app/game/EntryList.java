/*
 * Copies a SyncVector's tail into its own array; count and selection are static, shared by all
 * lists.
 */
package app.game;

/**
 * The list of entries shown for choosing: its entries, their count and the selected one.
 */
public class EntryList {
    public static int count;

    public static int selected;

    private Object[] entries = new Object[0];

    /**
     * Takes the entries of the list from index first on.
     */
    public void fill(SyncVector list, int first) {
        int n = Math.max(0, list.size() - first);
        entries = new Object[n];
        for (int i = 0; i < n; i++) {
            entries[i] = list.elementAt(first + i);
        }
        count = n;
        // Example: 5 elements from first 2 give 3 entries, and a selection of 4 falls back to 0.
        if (selected >= n) {
            selected = 0;
        }
    }
}
