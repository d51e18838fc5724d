package app.game;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * Helpers behind the bridges in AndroidCallHelper.
 */
public class GameUtils {
    private static final Random RANDOM = new Random();

    public static int scale(int o) { return o * CanvasDrawer2.unit; }
    public static String[] split(String a0, String a1, int a2) { return a0.split(Pattern.quote(a1), a2); }
    public static int random(int a0, int a1) { return a0 + RANDOM.nextInt(Math.max(1, a1 - a0 + 1)); }
    public static void init() { RANDOM.setSeed(System.currentTimeMillis()); }
}
