/*
 * Static switches read elsewhere: sound starts on, while automatic play, restocking and both
 * automatic item uses start off.
 */
package app.battle;

/**
 * Battle and auto-play settings: sound, automatic play and restocking, and the items used
 * automatically.
 */
public class Settings {
    public static boolean soundOn = true;

    public static boolean autoPlay;

    public static boolean restock;

    public static boolean autoUse381;

    public static boolean autoUse764;
}
