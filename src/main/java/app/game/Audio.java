/*
 * Plays looping background music from asset files through MediaPlayer, keeping at most one playing
 * Audio in the static current field. play() stops the previous track before it checks muted, so
 * playing while muted leaves silence. stop() releases this instance's player and clears current
 * only when current is this instance.
 */
package app.game;

import android.media.MediaPlayer;

/**
 * Background music: one track played at a time unless muted.
 */
public class Audio {
    public static boolean muted;

    public static short track = -1;

    private static Audio current;

    private MediaPlayer player;

    /**
     * Starts the named track from the assets, replacing the one that plays.
     */
    public static void play(String name) {
        if (current != null) {
            current.stop();
        }
        // Returns with nothing playing when muted, when given no name, or before AssetLoader.init
        // has run.
        if (muted || name == null || AssetLoader.assets == null) {
            return;
        }
        Audio audio = new Audio();
        try {
            android.content.res.AssetFileDescriptor fd = AssetLoader.assets.openFd(name);
            audio.player = new MediaPlayer();
            audio.player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // The caller owns the descriptor, and MediaPlayer lets it be closed as soon as
            // setDataSource returns.
            fd.close();
            audio.player.setLooping(true);
            audio.player.prepare();
            audio.player.start();
            // current is set only after start succeeds, so a failed open never becomes the current
            // track.
            current = audio;
        } catch (Exception e) {
            // Any failure releases the half-built player; current was already cleared by the
            // earlier stop.
            audio.stop();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Frees the player and stops the track that plays; it cannot be resumed afterwards.
     */
    public void release() {
        if (current != null) {
            current.stop();
        }
        stop();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (current == this) {
            current = null;
        }
    }
}
