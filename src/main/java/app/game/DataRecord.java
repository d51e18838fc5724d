/*
 * Reads one length-prefixed byte block from a stream, sizing the prefix by mode.
 */
package app.game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * A record read from a data stream: a length-prefixed block of bytes, in format mode 0 (short
 * length) or otherwise (int length).
 */
public class DataRecord {
    public int length;

    private byte[] data;

    public void read(DataInputStream in, byte mode) {
        try {
            length = mode == 0 ? in.readUnsignedShort() : in.readInt();
            data = new byte[Math.max(length, 0)];
            in.readFully(data);
        } catch (IOException e) {
            // Any read failure, including a stream that ends early, leaves length 0 and data null.
            length = 0;
            data = null;
        }
    }
}
