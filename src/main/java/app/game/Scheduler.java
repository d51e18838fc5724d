/*
 * submit only appends to the shared pending list; nothing here runs jobs.
 */
package app.game;

/**
 * Jobs waiting to run.
 */
public class Scheduler {
    public static ElementList pending = new ElementList();

    public static void submit(Job job) {
        pending.addElement(job);
    }
}
