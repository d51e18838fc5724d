/*
 * Holds the setup screen's switches and the current option list in parallel arrays.
 */
package app.game;

/**
 * The game options: the auto-play switches from the setup screen and the option list (title,
 * hint, labels, values and which entries are unlocked).
 */
public class Options {
    public static boolean anySelected;
    public static boolean autoSave;
    public static boolean collect;
    public static boolean logging;
    public static int count;
    public static String hint;
    public static String title;
    public static String[] labels;
    public static boolean[] unlocked;
    public static short[] values;

    /**
     * Takes a new list of option labels; every value starts at 0 and every entry unlocked.
     */
    public static void apply(String[] newLabels) {
        labels = newLabels;
        // Null labels give count 0 and empty arrays, never null ones, so later loops over values
        // and unlocked are safe to run.
        count = newLabels == null ? 0 : newLabels.length;
        // Each apply discards earlier values, so every choice goes back to 0.
        values = new short[count];
        unlocked = new boolean[count];
        for (int i = 0; i < count; i++) {
            unlocked[i] = true;
        }
    }
}
