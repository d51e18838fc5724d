/*
 * Wraps one MediaPlayer and tracks whether it was paused by pause. play clears the pause mark,
 * pause sets it only while playing, and resume plays only if it is set. stop rewinds the player
 * and prepares it again so play can restart it. After release, every method does nothing.
 */
package app.game;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one piece of music through a MediaPlayer; limit is the most players kept at once.
 */
public class MediaHelper {
    public static int limit = 1;
    public MediaPlayer player;
    public boolean paused;

    public MediaHelper(MediaPlayer player) {
        this.player = player;
    }

    public boolean isPlaying() {
        return this.player != null && this.player.isPlaying();
    }

    public void play() {
        if (this.player != null) {
            this.player.start();
            this.paused = false;
        }
    }

    public void pause() {
        if (isPlaying()) {
            this.player.pause();
            this.paused = true;
        }
    }

    public void resume() {
        // After stop or a fresh play, paused is false, so resume does nothing.
        if (this.paused) {
            play();
        }
    }

    public void stop() {
        if (this.player != null) {
            this.player.stop();
            try {
                // A stopped MediaPlayer must be prepared again before start.
                this.player.prepare();
            } catch (IOException e) {
                // player stays stopped
            }
            this.paused = false;
        }
    }

    public void release() {
        if (this.player != null) {
            this.player.release();
            // Nulling the player makes every later call skip it.
            this.player = null;
        }
    }

    /**
     * Sets the volume, or mutes when on is false.
     */
    public void setVolume(boolean on, float volume) {
        if (this.player != null) {
            // The same volume goes to both channels.
            float v = on ? volume : 0f;
            this.player.setVolume(v, v);
        }
    }
}
