/*
 * Runs Assets.load on a background thread and publishes progress in the shared static progress.
 * start does nothing while a thread is held. The thread field is not cleared when loading
 * finishes, so a later start only runs again after stop.
 */
package app.game;

/**
 * Loads resources on its own thread and reports progress in percent.
 */
public class Loader implements Runnable {
    public static int progress;

    private Thread thread;

    public void start() {
        if (thread == null) {
            // Progress goes straight from 0 to 100; if Assets.load throws, it stays 0.
            progress = 0;
            thread = new Thread(this);
            thread.start();
        }
    }

    public void stop() {
        if (thread != null) {
            thread.interrupt();
            // Dropping the thread lets a later start make a new one.
            thread = null;
        }
    }

    @Override
    public void run() {
        load();
    }

    public void load() {
        Assets.load();
        progress = 100;
    }
}
