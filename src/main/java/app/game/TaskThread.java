/*
 * Threads add themselves to a shared list when started, idle in 100 ms sleeps until stopped, and
 * remove themselves as they end. stopAll flags and interrupts every listed thread.
 */
package app.game;

import java.util.Vector;

/**
 * A background task thread; stopAll stops every one started.
 */
public class TaskThread extends Thread {
    public static boolean running;
    public static Vector threads = new Vector();
    public volatile boolean stopped;

    @Override
    public synchronized void start() {
        // The thread is registered before it starts running, so a stopAll right after start still
        // reaches it.
        threads.addElement(this);
        running = true;
        super.start();
    }

    @Override
    public void run() {
        while (!this.stopped) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt from stopAll ends the wait at once instead of after the next 100 ms
                // poll.
                break;
            }
        }
        threads.removeElement(this);
    }

    public static void stopAll() {
        // The list is copied first because each stopping thread removes itself from it while this
        // loop runs.
        Object[] snapshot = threads.toArray();
        for (int i = 0; i < snapshot.length; i++) {
            TaskThread thread = (TaskThread) snapshot[i];
            thread.stopped = true;
            thread.interrupt();
        }
        running = false;
    }
}
