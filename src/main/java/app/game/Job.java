/*
 * A Runnable whose run only marks it done; from then on, isDone returns true.
 */
package app.game;

/**
 * A unit of work with an id; it is done once it has run.
 */
public class Job implements Runnable {
    public int id;

    private boolean done;

    @Override
    public void run() {
        done = true;
    }

    public boolean isDone() {
        return done;
    }
}
