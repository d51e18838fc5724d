/*
 * Wraps one Animation and restarts it from frame 0 on play; it does nothing when it holds null.
 */
package app.game;

/**
 * Plays an animation from its first frame.
 */
public class Animator {
    private final Animation animation;

    public Animator(Animation animation) {
        this.animation = animation;
    }

    public void play() {
        if (animation != null) {
            animation.play();
        }
    }
}
