/*
 * A thread that idles in 500 ms sleeps, with the static running flag raised, until stopWatching
 * clears alive and interrupts it. Other code sets message; check compares a value against it and
 * counts every call, including null ones. snapshot packs the check count, the paused flag as 1 or
 * 0, and the milliseconds since construction. The static flags are shared by all instances.
 */
package app.game;

/**
 * Watches the auto-play run: it stays alive until stopWatching, remembers the last message and
 * records how many checks were made.
 */
public class WatchdogThread extends Thread {
    public static boolean enabled;
    public static boolean running;
    public static boolean waiting;
    public static boolean isConnected;
    public static WatchdogThread current;
    public volatile boolean alive = true;
    public boolean paused;
    public String message;
    public int checks;
    public long startTime = System.currentTimeMillis();

    @Override
    public void run() {
        running = true;
        while (this.alive) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                break;
            }
        }
        running = false;
    }

    /**
     * True when the value is the message last set.
     */
    public boolean check(String value) {
        this.checks++;
        return value != null && value.equals(this.message);
    }

    public Snapshot snapshot() {
        // The elapsed time is cast to int, so a run longer than about 24.8 days (Integer.MAX_VALUE
        // ms) would come out negative.
        return new Snapshot(new int[] {this.checks, this.paused ? 1 : 0, (int) (System.currentTimeMillis() - this.startTime)});
    }

    public void stopWatching() {
        this.alive = false;
        // The interrupt cuts the current sleep short, so the loop ends at once instead of after up
        // to 500 ms.
        interrupt();
    }
}
