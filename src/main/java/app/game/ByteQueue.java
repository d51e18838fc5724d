/*
 * Collects bytes in memory; put is synchronized, so several threads can append one at a time.
 */
package app.game;

import java.io.ByteArrayOutputStream;

/**
 * Bytes queued for sending.
 */
public class ByteQueue {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public synchronized void put(byte b) {
        bytes.write(b);
    }
}
