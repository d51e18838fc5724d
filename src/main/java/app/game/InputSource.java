/*
 * open wraps getBytes in a new ByteArrayInputStream on each call, so every returned stream starts
 * reading from the first payload byte.
 */
package app.game;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * An outgoing message of one type: a send-mode PacketStream whose payload is written to its output
 * stream and which the send queue frames and writes to the socket.
 */
public class InputSource extends PacketStream {
    public InputSource(byte type) {
        super(type);
    }

    /**
     * A stream over the payload written so far.
     */
    public InputStream open() {
        return new ByteArrayInputStream(getBytes());
    }
}
