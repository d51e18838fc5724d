/*
 * Pairs a worker with a target id; the constructor leaves the failure count and time at zero.
 */
package app.game;

/**
 * A target that failed: the worker that tried it, its id, how often it failed and when it
 * failed for the fifth time.
 */
public class Slot3 {
    public BackgroundWorker worker;
    public int id;
    public int hits;
    public long lastFailTime;

    public Slot3(BackgroundWorker worker, int id) {
        this.worker = worker;
        this.id = id;
    }
}
