/*
 * Holds one shared array of filter names, unset until assigned.
 */
package app.game;

/**
 * Name filters of the auto-play setup.
 */
public class Filters {
    public static String[] names;
}
