/*
 * hasChanges reads changed and clears it, so a second call right after returns false until
 * something sets the flag again.
 */
package game;

/**
 * Game options; changed is set when one is altered and cleared once the change is read.
 */
public class Options {
    public static boolean autoAttack;
    public static boolean showDamage;
    public static boolean changed;

    public static boolean hasChanges() {
        boolean result = changed;
        changed = false;
        return result;
    }
}
