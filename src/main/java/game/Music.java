/*
 * Records the requested track only when Switches.music is on; -1 means no track.
 */
package game;

/**
 * The music track playing, when music is switched on.
 */
public class Music {
    public static int track = -1;

    public static void play(int number) {
        if (Switches.music) {
            track = number;
        }
    }
}
