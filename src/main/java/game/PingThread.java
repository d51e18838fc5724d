/*
 * Calls Heartbeat.beat every interval milliseconds. Clearing the static active flag or
 * interrupting the thread ends the loop.
 */
package game;

/**
 * Sends a heartbeat every few seconds while active.
 */
public class PingThread extends Thread {
    public static boolean active;
    public long interval = 5000;

    @Override
    public void run() {
        // active is set at the start, so a stop requested before run begins is overwritten.
        active = true;
        while (active) {
            Heartbeat.beat();
            try {
                Thread.sleep(this.interval);
            } catch (InterruptedException e) {
                break;
            }
        }
        active = false;
    }
}
