/*
 * Draws random integers, reads the renderer's view x and flushes enemy groups. Each call is gated
 * by stateLevel(), which always returns -1, so the gated branch always runs. One shared Random
 * serves every call.
 */
package core.app.util.common.tools;

import java.util.Random;

import app.game.ActivityHelper;
import app.game.EnemyGroup;
import app.game.LevelRenderer;

/**
 * Random numbers and the view origin used by the enemy waves; each call checks the gate first.
 */
public class MathUtils {
    private static final Random RANDOM = new Random();

    /**
     * The result lies in [min, max), since nextInt excludes its bound. Math.max(1, ...) keeps the
     * bound positive: randInt(5, 5) returns 5, and randInt(2, 6) returns 2 to 5.
     */
    public static int randInt(int min, int max) { return stateLevel() <= 0 ? min + RANDOM.nextInt(Math.max(1, max - min)) : 0; }
    public static int originX() { return stateLevel() <= 0 ? LevelRenderer.viewX : 0; }
    public static String decodeWords(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    public static void flush() { if (stateLevel() <= 0) { EnemyGroup.flush(); } }
    public static int stateLevel() { return -1; }
}
