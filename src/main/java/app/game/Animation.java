/*
 * Frame animations that add themselves to a shared static list when constructed. frameCount(i)
 * therefore gives the frame count of the i-th animation created, or 0 for an index outside the
 * list.
 */
package app.game;

import java.util.Vector;

/**
 * A looping frame animation. Every animation is registered under its index, which frameCount
 * looks up.
 */
public class Animation {
    private static final Vector<Animation> registry = new Vector<Animation>();

    public int frame;

    private final int frames;

    private boolean playing;

    public Animation(int frames) {
        this.frames = frames;
        registry.addElement(this);
    }

    /**
     * Any negative index, or one at or past the list size, returns 0 instead of throwing.
     */
    public static int frameCount(int index) {
        return index >= 0 && index < registry.size() ? registry.elementAt(index).frames : 0;
    }

    public void play() {
        playing = true;
        frame = 0;
    }

    public void advance() {
        if (playing && frames > 0) {
            // Wraps to frame 0 after the last one; e.g. with 4 frames, frame 3 becomes 0. An
            // animation with zero frames never advances.
            frame = (frame + 1) % frames;
        }
    }
}
