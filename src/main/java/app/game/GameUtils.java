/*
 * Static helpers for scaling by CanvasDrawer2.unit, literal string splitting, bounded random
 * numbers and reseeding.
 */
package app.game;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * Helpers behind the bridges in AndroidCallHelper.
 */
public class GameUtils {
    private static final Random RANDOM = new Random();

    public static int scale(int o) { return o * CanvasDrawer2.unit; }
    /**
     * Pattern.quote makes the separator literal, so "." splits on dots instead of matching any
     * character.
     */
    public static String[] split(String text, String separator, int limit) { return text.split(Pattern.quote(separator), limit); }
    /**
     * Returns a value in [min, max] inclusive: random(3, 5) gives 3, 4 or 5. When max < min, the
     * bound becomes 1 and min is returned.
     */
    public static int random(int min, int max) { return min + RANDOM.nextInt(Math.max(1, max - min + 1)); }
    public static void init() { RANDOM.setSeed(System.currentTimeMillis()); }
}
