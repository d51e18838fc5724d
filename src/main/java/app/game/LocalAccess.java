/*
 * Casts and reads through guards. guardSign always returns -1, so every bridge takes its first
 * branch, and guardSeed always returns RANDOM_SEED.
 */
package app.game;

import java.util.Random;

/**
 * Static bridges for Scene, Palette and Starfield; each call checks the gate first.
 */
public class LocalAccess {
    private static final int RANDOM_SEED = 0x5f;

    /**
     * An object of the wrong type throws ClassCastException.
     */
    public static int getTranslateY(Object o) { return guardSign() < 0 ? ((CanvasDrawer2) o).translateY : 0; }
    public static int guardSeed() { return guardSign() < 0 ? RANDOM_SEED : 0; }
    public static int nextInt(Object o) { return guardSign() < 0 ? ((Random) o).nextInt() : 0; }
    public static int guardSign() { return -1; }
}
