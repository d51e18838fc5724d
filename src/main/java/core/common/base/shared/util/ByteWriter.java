/*
 * Reads SyncThread's busy flag and writes bytes to a DataOutputStream, both behind
 * StringDecoder.gate(). With the gate closed, isBusy is false and no byte is written.
 */
package core.common.base.shared.util;

import java.io.DataOutputStream;
import java.io.IOException;

import app.game.SyncThread;
import app.util.StringDecoder;

/**
 * Static bridges for PacketWriter's byte writes; each call checks the gate first.
 */
public class ByteWriter {
    public static boolean isBusy() { return StringDecoder.gate() > 0 ? SyncThread.busy : false; }
    /**
     * An IOException is caught and dropped, so a failed write returns normally and leaves nothing
     * behind.
     */
    public static void writeByte(Object stream, int value) { if (StringDecoder.gate() > 0) { try { ((DataOutputStream) stream).writeByte(value); } catch (IOException e) { } } }
}
