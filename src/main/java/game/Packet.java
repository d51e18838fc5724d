/*
 * Writes through a DataOutputStream into an in-memory buffer. toBytes returns only the bytes
 * written so far, so call it after all fields are written.
 */
package game;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * An outgoing message: its type byte followed by the values written to out.
 */
public class Packet {
    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    public DataOutputStream out = new DataOutputStream(this.buffer);

    public byte[] toBytes() {
        return this.buffer.toByteArray();
    }
}
