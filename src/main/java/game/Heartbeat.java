/*
 * Each beat stamps lastBeat, even offline, and pings through client only when online and a client
 * is set.
 */
package game;

/**
 * Keeps the link alive: each beat sends a ping when online.
 */
public class Heartbeat {
    public static long lastBeat;
    public static NetClient client;

    public static void beat() {
        lastBeat = System.currentTimeMillis();
        if (GameCanvas.online && client != null) {
            client.ping();
        }
    }
}
