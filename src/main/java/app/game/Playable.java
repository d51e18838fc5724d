package app.game;

/**
 * Contract for an object's bounds (width, x, height, y) and completion state, with reset to restart it.
 */
public interface Playable {
	int getWidth();

	int getX();

	boolean isDone();

	int getHeight();

	int getY();

	void reset();

    default int getDuration() {
        return 0;
    }

    default int getTicks() {
        return 0;
    }
}
