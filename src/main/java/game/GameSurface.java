/*
 * Each surface gets a buffer sized from bufferSize at construction. flush resets the byte count to
 * zero, so the buffer is reused rather than reallocated.
 */
package game;

import java.io.ByteArrayOutputStream;

/**
 * A drawing buffer of bufferSize bytes; flush empties it.
 */
public class GameSurface {
    public static int bufferSize = 4096;
    public ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);

    public void flush() {
        this.buffer.reset();
    }
}
