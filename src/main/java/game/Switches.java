/*
 * Three static flags, all false by default; Music.play checks music.
 */
package game;

/**
 * The sound, music and vibration switches.
 */
public class Switches {
    public static boolean music;
    public static boolean sound;
    public static boolean vibration;
}
