/*
 * Formats a number with grouping separators.
 */
package app.game;

/**
 * Formats numbers for display, grouping thousands with commas.
 */
public class NumberText {
    public static String format(int value) {
        // The separator follows the default locale, for example 1234567 becomes "1,234,567" in an
        // English locale.
        return String.format("%,d", value);
    }
}
