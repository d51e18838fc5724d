/*
 * StorageWriter is a singleton that forwards each write call to a static helper in one of several
 * classes. Every method fetches StringDecoder.getCurrent() at call time and passes it as the first
 * argument, followed by its own arguments. The instance holds no state, so nothing about that
 * target is cached between calls. The static instance field is the only shared state; it is read
 * through existing() and set by getInstance(). The overloads writeBytes and the two-argument
 * writeHeader call other methods of this class instead of a helper directly.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

/**
 * Class StorageWriter — singleton forwarder
 *
 * Each method passes StringDecoder.getCurrent() and its arguments
 * on to a static helper.
 */
public class StorageWriter {

    /* Singleton instance */
    private static StorageWriter instance;

    /* Returns existing instance or null */
    public static StorageWriter existing() {
        // The stored instance is returned only when Boards.getVersion() is zero or more; otherwise
        // the result is null even if an instance was already stored. It is also null before the
        // first getInstance call.
        return (Boards.getVersion() >= 0) ? instance : null;
    }

    /* Gets singleton instance (creates if needed) */
    public static StorageWriter getInstance() {
        // When existing() returns null, a new object is created and stored, so a negative version
        // makes every call create and store a fresh instance.
        StorageWriter storageWriter = existing();
        if (storageWriter == null) {
            storageWriter = new StorageWriter();
            instance = storageWriter;
        }
        return storageWriter;
    }

    public void writeRequest(byte value1, Request request) {
        Boards.writeRequest(StringDecoder.getCurrent(), value1, request);
    }

    public void writeByte(byte value) {
        Boards.writeByte(StringDecoder.getCurrent(), value);
    }

    public void writeFlag(byte value) {
        GameBridges.sendByte(StringDecoder.getCurrent(), value);
    }

    /* Passes the values on as a short and a byte */
    public void writeShort(int value1, int value2) {
        // The casts keep only the low bits: value1 = 70000 becomes the short 4464 (70000 - 65536),
        // and value2 = 300 becomes the byte 44 (300 - 256).
        GameBridges.sendShort(StringDecoder.getCurrent(), (short) value1, (byte) value2);
    }

    public void writeInts(int value1, int value2) {
        Boards.writeInts(StringDecoder.getCurrent(), value1, value2);
    }

    public void writePair(byte b1, byte b2) {
        CallGate.writeBytePair(StringDecoder.getCurrent(), b1, b2);
    }

    /* Passes the string before the id */
    public void writeLabel(int labelId, String data) {
        // The helper receives the string before the id, the reverse of this method's parameter
        // order.
        CallGuards.writeNamed(StringDecoder.getCurrent(), data, labelId);
    }

    public void writeEnd() {
        Boards.writeEnd(StringDecoder.getCurrent());
    }

    public void writeEmpty() {
        CallGate.writeEmpty(StringDecoder.getCurrent());
    }

    public void writeClear() {
        AppHelper.writeClear(StringDecoder.getCurrent());
    }

    public void flush() {
        StringDecoder.flush(StringDecoder.getCurrent());
    }

    public void writeReset() {
        CallGate.writeReset(StringDecoder.getCurrent());
    }

    public void writeFlush() {
        CallGate.writeFlush(StringDecoder.getCurrent());
    }

    public void writeWordPair(byte b1, byte b2) {
        AndroidCallHelper.writeWordPair(StringDecoder.getCurrent(), b1, b2);
    }

    public void writeText(String s) {
        AppUtils.writeText(StringDecoder.getCurrent(), s);
    }

    public void writeName(String name) {
        StringDecoder.writeName(StringDecoder.getCurrent(), name);
    }

    public void writeTriple(int value1, int value2, int value3) {
        CallDispatcher.writeThree(StringDecoder.getCurrent(), value1, value2, value3);
    }

    /* Passes one int followed by a zero */
    public void writeIntPadded(int value) {
        // For example, writeIntPadded(5) passes the pair 5, 0.
        Navigator.writeIntPair(StringDecoder.getCurrent(), value, 0);
    }

    public void writeInt(int value) {
        Boards.writeInt(StringDecoder.getCurrent(), value);
    }

    /* Passes the value on as a byte */
    public void writeSmall(int value) {
        // Values outside -128..127 wrap: 200 is passed as -56.
        CallGate.writeByteOnly(StringDecoder.getCurrent(), (byte) value);
    }

    public void writeCount(int value) {
        Navigator.writeCount(StringDecoder.getCurrent(), value);
    }

    public void writeLength(int length) {
        CallDispatcher.writeLength(StringDecoder.getCurrent(), length);
    }

    public void writeSize(int size) {
        Boards.writeSize(StringDecoder.getCurrent(), size);
    }

    public void writeIndex(int index) {
        ActivityHelper.writeIndex(StringDecoder.getCurrent(), index);
    }

    public void writeRecord(byte b1, byte b2, byte b3, short flags) {
        CallGuards.writeRecord(StringDecoder.getCurrent(), b1, b2, b3, flags);
    }

    public void writeHeader(byte a, byte b, short c) {
        Boards.writeHeader(StringDecoder.getCurrent(), a, b, c);
    }

    public void writeMarker(byte marker, int x, int y) {
        Boards.writeMarker(StringDecoder.getCurrent(), marker, x, y);
    }

    public void writeNamed(int id, String key, int value) {
        CallGate.writeNamed(StringDecoder.getCurrent(), id, key, value);
    }

    public void writeLink(Request offset, Request limit, int targetId) {
        ActivityHelper.writeLink(StringDecoder.getCurrent(), offset, limit, targetId);
    }

    /* Passes the first and third values on as bytes, the others as ints */
    public void writeQuad(int a, int b, int c, int d) {
        // For example, writeQuad(1, 2, 300, 4) passes byte 1, int 2, byte 44 and int 4.
        CallGate.writeQuad(StringDecoder.getCurrent(), (byte) a, b, (byte) c, d);
    }

    public void writeBytes(byte first, byte second) {
        // This goes through writePair and so through CallGate.writeBytePair, not through
        // AndroidCallHelper.writeWordPair.
        writePair(first, second);
    }

    public void writeHeader(byte a, byte b) {
        // The short third value is filled in as zero before the three-argument writeHeader
        // forwards it to Boards.writeHeader.
        writeHeader(a, b, (short) 0);
    }
}
