/*
 * Only one tone counts as playing at a time, tracked in static fields.
 */
package app.game;

/**
 * A short sound by id; play marks it as the one sounding for its duration.
 */
public class Tone {
    /**
     * -1 means nothing has played yet.
     */
    public static int playingId = -1;
    public static long playUntil;
    public byte id;
    public int duration = 200;

    public Tone(byte id) {
        this.id = id;
    }

    public static Tone of(byte id) {
        return new Tone(id);
    }

    public static void play(Tone tone) {
        playingId = tone.id;
        // A tone with duration 200 played at time t counts as playing until t plus 200 ms; a newer
        // play replaces the older one.
        playUntil = System.currentTimeMillis() + tone.duration;
    }

    public static boolean isPlaying(int id) {
        return playingId == id && System.currentTimeMillis() < playUntil;
    }
}
