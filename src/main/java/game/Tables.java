/*
 * Two static arrays, both null until assigned.
 */
package game;

/**
 * Shared lookup tables.
 */
public class Tables {
    public static byte[] flags;
    public static int[] offsets;
}
