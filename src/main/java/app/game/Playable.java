package app.game;

/**
 * Contract for a game's score, timing, count limit and completion state, with reset to restart it.
 */
public interface Playable {
	int getScore();

	int getTime();

	boolean isDone();

	int getCount();

	int getLimit();

	void reset();
}
