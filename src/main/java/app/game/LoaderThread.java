/*
 * Runs a Loader's load directly on this thread, bypassing Loader.start.
 */
package app.game;

/**
 * Runs a loader on its own thread.
 */
public class LoaderThread extends Thread {
    private final Loader loader = new Loader();

    @Override
    public void run() {
        loader.load();
    }
}
