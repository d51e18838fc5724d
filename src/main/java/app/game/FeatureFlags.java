/*
 * Tests feature bits 0 to 31 in a mask starting at -1, all set.
 */
package app.game;

/**
 * Feature switches by number, as a bit mask.
 */
public class FeatureFlags {
    private static int mask = -1;

    public static boolean isEnabled(int feature) {
        return feature >= 0 && feature < 32 && (mask & (1 << feature)) != 0;
    }
}
