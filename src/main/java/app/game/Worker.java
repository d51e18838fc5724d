/*
 * Runs its job once, if one is set. The static busy flag, shared by every Worker, is raised
 * meanwhile and cleared in finally even if the job throws.
 */
package app.game;

/**
 * A background worker that runs one job; busy while it runs.
 */
public class Worker extends Thread {
    public static boolean busy;
    public Runnable job;

    @Override
    public void run() {
        busy = true;
        try {
            if (this.job != null) {
                this.job.run();
            }
        } finally {
            busy = false;
        }
    }
}
