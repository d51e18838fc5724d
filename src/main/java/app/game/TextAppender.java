/*
 * Static helpers with no shared state except the flags value that flagBits returns.
 */
package app.game;

/**
 * Text helpers for battle units: a label's layout, a target's bytes, the draw flag bits and a
 * unit's index.
 */
public class TextAppender {
    public static int flags;

    /**
     * The layout of a label is its length in characters (0 for none).
     */
    public static int buildLayout(String label) {
        return label == null ? 0 : label.length();
    }

    public static byte[] bytesOf(Object target) {
        // String.valueOf turns null into the text "null", and getBytes uses the platform default
        // charset.
        return String.valueOf(target).getBytes();
    }

    public static int flagBits() {
        return flags;
    }

    public static int index(BattleUnit unit) {
        // The unit must not be null, or this throws NullPointerException.
        return unit.index;
    }
}
