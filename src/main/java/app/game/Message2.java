/*
 * Builds outgoing game messages and hands each one to StringDecoder.send. Each message is a packet
 * tagged with a type byte; its typed fields are written in a fixed order, and the packet is then
 * released or closed. The sender reaches the instance's callback or connection field through
 * callbackOf and streamOf. Several methods briefly point one of these fields at an active target
 * and set it back to the default right after sending, so between calls the fields hold the
 * defaults. Exceptions are passed to error handlers and never rethrown, so callers get no sign
 * that a send failed.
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
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Send methods do not pass a target directly; the sender reads the callback and connection fields
 * through callbackOf and streamOf, so whatever value a method assigns just before sending is the
 * one used.
 */
public class Message2 extends PacketWriter {

    // callback used when sending; methods that replace it set it back to the default afterwards
    PacketCallback callback = CallDispatcher.defaultCallback();

    // The command byte sendHeader and sendStatus write first.
    public static byte command;

    /**
     * Sends a type-2 packet built by StringDecoder.createPacket, using the callback field as it
     * stands. It may first update SessionState.index from a parsed pool entry.
     */
    public void sendHeader() {
        AppHelper.log(ActivityHelper.decode(stringPool(), 665, 15, 2643));
        // SessionState.index changes only when this parse is not -1; the check and the assignment
        // parse separate string-pool entries.
        if (CallGate.parseInt(GameBridges.decodeString(stringPool(), 680, 10, 574)) != -1) {
            SessionState.index = CallGate.parseInt(StringHelper.decode(stringPool(), 690, 10,
                    2985));
        }
        try {
            AppHelper.log(CallGuards.decode(stringPool(), 700, 7, 2023));
            InputSource packet = StringDecoder.createPacket(this, (byte) 2);
            // Field order here is the packet layout the receiver reads: command, code, a false
            // boolean, two field values, two booleans, then one string. sendStatus writes the same
            // layout.
            CallGate.writeTo(CallGuards.getOutput(packet), CallDispatcher.getCommand());
            CallGate.writeTo(CallGuards.getOutput(packet), StringDecoder.getCode());
            // Log the issued message
            StringBuilder logText = new StringBuilder();
            Boards.append(logText, CallGate.decode(stringPool(), 707, 16, 949));
            ActivityHelper.appendValue(logText, StringDecoder.getCode());
            AppHelper.log(AppUtils.asString(logText));
            // This boolean is written as false on every call, whatever the state.
            CallGuards.writeBoolean(CallGuards.getOutput(packet), false);
            CallGate.writeField(CallGuards.getOutput(packet), GameBridges.screenWidth());
            CallGate.writeField(CallGuards.getOutput(packet), AppUtils.currentValue());
            CallGuards.writeBoolean(CallGuards.getOutput(packet), AndroidCallHelper.isEnabled());
            CallGuards.writeBoolean(CallGuards.getOutput(packet), StringDecoder.getFlag());
            // The string is built from the base text plus two pool pieces and written as one
            // value, so its parts arrive joined.
            DataOutputStream writer = CallGuards.getOutput(packet);
            StringBuilder payload = new StringBuilder();
            Boards.append(payload, StringDecoder.getBaseText());
            Boards.append(payload, StringHelper.decode(stringPool(), 723, 1, 1666));
            Boards.append(payload, CallGuards.decode(stringPool(), 724, 5, 1172));
            Navigator.writeString(writer, AppUtils.asString(payload));
            // The packet is released here, after the send; this call sits inside the try block.
            StringDecoder.send(callbackOf(this), packet);
            StringDecoder.release(packet);
        } catch (IOException e) {
            AppUtils.handleError(e);
        }
    }

    /**
     * Sends a type -41 packet whose only payload is the given byte, through the callback field.
     */
    public void writeByte(byte checksum) {
        // Starts as null so the finally block can release whatever was created; if the constructor
        // throws, release receives null.
        InputSource packet = null;
        try {
            packet = new InputSource((byte) -41);
            CallGate.writeTo(CallGuards.getOutput(packet), checksum);
            StringDecoder.send(callbackOf(this), packet);
        } catch (Exception e) {
            Boards.handle(e);
        } finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Same header layout as sendHeader, drawn from other pool entries. Unlike updateCallback, it
     * takes the active callback without checking whether it is ready or closed.
     */
    public void sendStatus() {
        AppHelper.log(CallGuards.decode(stringPool(), 729, 15, 1716));
        if (CallGate.parseInt(ActivityHelper.decode(stringPool(), 744, 10, 634)) != -1) {
            SessionState.index = CallGate.parseInt(GameBridges.decodeString(stringPool(), 754, 10,
                    1470));
        }
        try {
            AppHelper.log(GameBridges.decodeString(stringPool(), 764, 7, 768));
            InputSource packet = StringDecoder.createPacket(this, (byte) 2);
            CallGate.writeTo(CallGuards.getOutput(packet), CallDispatcher.getCommand());
            CallGate.writeTo(CallGuards.getOutput(packet), StringDecoder.getCode());
            // Log the issued message
            StringBuilder logText = new StringBuilder();
            Boards.append(logText, ActivityHelper.decode(stringPool(), 771, 16, 334));
            ActivityHelper.appendValue(logText, StringDecoder.getCode());
            AppHelper.log(AppUtils.asString(logText));
            CallGuards.writeBoolean(CallGuards.getOutput(packet), false);
            CallGate.writeField(CallGuards.getOutput(packet), GameBridges.screenWidth());
            CallGate.writeField(CallGuards.getOutput(packet), AppUtils.currentValue());
            CallGuards.writeBoolean(CallGuards.getOutput(packet), AndroidCallHelper.isEnabled());
            CallGuards.writeBoolean(CallGuards.getOutput(packet), StringDecoder.getFlag());
            DataOutputStream writer = CallGuards.getOutput(packet);
            StringBuilder payload = new StringBuilder();
            Boards.append(payload, StringDecoder.getBaseText());
            Boards.append(payload, Navigator.decode(stringPool(), 787, 1, 1666));
            Boards.append(payload, CallGuards.decode(stringPool(), 788, 5, 2833));
            Navigator.writeString(writer, AppUtils.asString(payload));
            // The assignment sets the field to the active callback and also passes it as the
            // argument, so callbackOf returns the same callback while the send runs.
            StringDecoder.send(callback = CallGuards.getActiveCallback(), packet);
            callback = CallDispatcher.defaultCallback(); // restore default
            StringDecoder.release(packet);
        } catch (IOException e) {
            AppUtils.handleError(e);
        }
    }

    /**
     * Logs, then sends a type -33 packet with no payload, so the type byte alone carries the
     * meaning.
     */
    public void storeRecord() {
        AppHelper.log(CallGate.decode(stringPool(), 793, 16, 876));
        InputSource packet = null;
        try {
            packet = new InputSource((byte) -33);
            StringDecoder.send(callbackOf(this), packet);
        } catch (Exception e) {
            Boards.handle(e);
        } finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Sends a type -105 packet with no payload and no log line.
     */
    public void storeItem() {
        InputSource packet = null;
        try {
            packet = new InputSource((byte) -105);
            StringDecoder.send(callbackOf(this), packet);
        } catch (Exception e) {
            Boards.handle(e);
        } finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Sends an empty type -87 packet through the active callback when it is ready and not closed;
     * otherwise it uses the default.
     */
    public void updateCallback() {
        InputSource packet = null;
        try {
            packet = new InputSource((byte) -87);
            // use the active callback only while it passes both checks, else the default one
            callback = ActivityHelper.isReady(CallGuards.getActiveCallback())
                    && !ActivityHelper.isClosed(CallGuards.getActiveCallback())
                    ? CallGuards.getActiveCallback() : CallDispatcher.defaultCallback();
            // The sender reads the field through callbackOf, so the choice above must be assigned
            // before this call.
            StringDecoder.send(callbackOf(this), packet);
            callback = CallDispatcher.defaultCallback(); // restore default
        } catch (Exception e) {
            Boards.handle(e);
        } finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Builds its packet with ActivityHelper.createPacket using 8, not a bare InputSource. It
     * applies the same ready-and-not-closed choice of callback as updateCallback.
     */
    public void updateFromSource() {
        InputSource packet = null;
        try {
            packet = ActivityHelper.createPacket(this, (byte) 8);
            callback = ActivityHelper.isReady(CallGuards.getActiveCallback())
                    && !ActivityHelper.isClosed(CallGuards.getActiveCallback())
                    ? CallGuards.getActiveCallback() : CallDispatcher.defaultCallback();
            StringDecoder.send(callbackOf(this), packet);
            // Setting the field back to the default keeps later sends from using the active
            // callback.
            callback = CallDispatcher.defaultCallback(); // restore default
        } catch (Exception e) {
            Boards.handle(e);
        } finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Logs, then sends an empty type -55 packet through the callback field.
     */
    public void storeMessage() {
        AppHelper.log(AppHelper.decode(stringPool(), 809, 10, 452));
        InputSource packet = null;
        try {
            packet = new InputSource((byte) -55);
            StringDecoder.send(callbackOf(this), packet);
        } catch (Exception e) {
            Boards.handle(e);
        } finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Same flow as updateFromSource, but the packet is created with 6.
     */
    public void saveState() {
        InputSource packet = null;
        try {
            packet = ActivityHelper.createPacket(this, (byte) 6);
            callback = ActivityHelper.isReady(CallGuards.getActiveCallback())
                    && !ActivityHelper.isClosed(CallGuards.getActiveCallback())
                    ? CallGuards.getActiveCallback() : CallDispatcher.defaultCallback();
            StringDecoder.send(callbackOf(this), packet);
            callback = CallDispatcher.defaultCallback(); // restore default
        } catch (Exception e) {
            Boards.handle(e);
        } finally {
            StringDecoder.release(packet);
        }
    }
    /** Whether the app-level link has been marked as disconnected. */
    public static boolean disconnected;

    /** The remote endpoint messages are addressed to. */
    PacketSink connection = CallDispatcher.defaultConnection();

    /**
     * Sends a type -99 packet through the connection field. The int follows the byte only for
     * byte0 of 1 or 2. For example, (1, 500) writes 1 then 500, while (3, 500) writes only 3 and
     * drops j.
     */
    public void sendByteWithInt(byte byte0, int j) {
        AppHelper.log(CallDispatcher.decodeText(key(), 829, 10, 2467));
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) -99);
            CallGate.writeByte(CallGuards.payloadOf(inputstream), byte0);
            // The receiver must apply the same rule, or it will read a missing int or leave one
            // unread.
            if (byte0 == 1 || byte0 == 2) {
                CallGate.writeInt(CallGuards.payloadOf(inputstream), j);
            }
            StringDecoder.send(streamOf(this), inputstream);
        } catch (Exception exception) {
            Boards.report(exception);
        } finally {
            StringDecoder.release(inputstream);
        }
    }

    /**
     * Logs byte0, then sends a type -74 packet. A count and a string list follow the byte only
     * when byte0 is 2 and the list is not null.
     */
    public void sendByteWithList(byte byte0, Request vector) {
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, Boards.decodeText(key(), 839, 25, 2447));
        ActivityHelper.appendValue(builder, byte0);
        AppHelper.log(AppUtils.toText(builder));
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) -74);
            CallGate.writeByte(CallGuards.payloadOf(inputstream), byte0);
            // Example: byte0 2 with a list of "a" and "b" writes 2, then 2, then "a" and "b".
            // Byte0 2 with a null list writes just 2.
            if (byte0 == 2 && vector != null) {
                Boards.write(CallGuards.payloadOf(inputstream),
                        AndroidCallHelper.size(vector));
                for (int k = 0; k < AndroidCallHelper.size(vector); k++) {
                    // Each element is cast to String; a non-string element throws
                    // ClassCastException, which is caught below and reported. The packet is
                    // released but not sent.
                    Boards.write(CallGuards.payloadOf(inputstream),
                            AppUtils
                                    .wrap((String) AndroidCallHelper.get(vector, k)));
                }
            }
            // Send over the current socket while it is usable, else fall back
            // to the default connection and mark the link as disconnected.
            SocketConnection socket;
            // The socket is used only if it is both open and not closed; failing either check
            // switches to the default connection.
            if (ActivityHelper.isOpen(CallGuards.currentSocket())
                    && !ActivityHelper.isClosed(CallGuards.currentSocket())) {
                socket = CallGuards.currentSocket();
            } else {
                // This static flag is set here and not cleared anywhere in this class, so once set
                // it stays true for every instance.
                disconnected = true;
                socket = CallDispatcher.defaultConnection();
            }
            // The sender reads the connection through streamOf, so the choice must be stored in
            // the field before the send.
            connection = socket;
            StringDecoder.send(streamOf(this), inputstream);
            // Setting the field back to the default leaves later sends on the default connection.
            connection = CallDispatcher.defaultConnection();
        } catch (Exception exception) {
            Boards.report(exception);
        } finally {
            StringDecoder.release(inputstream);
        }
    }

    /**
     * Logs i, then sends a type -49 packet with the int first and the byte second.
     */
    public void sendIntWithByte(int i, byte byte0) {
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, ActivityHelper.decode(key(), 864, 10, 3140));
        ActivityHelper.appendValue(builder, i);
        AppHelper.log(AppUtils.toText(builder));
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) -49);
            CallGate.writeInt(CallGuards.payloadOf(inputstream), i);
            CallGate.writeByte(CallGuards.payloadOf(inputstream), byte0);
            StringDecoder.send(streamOf(this), inputstream);
        } catch (Exception exception) {
            Boards.report(exception);
        } finally {
            StringDecoder.release(inputstream);
        }
    }

    /**
     * Sends a type 17 packet whose only payload is the string s.
     */
    public void sendString(String s) {
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) 17);
            Navigator.writeString(CallGuards.payloadOf(inputstream), s);
            StringDecoder.send(streamOf(this), inputstream);
        } catch (Exception exception) {
            Boards.report(exception);
        } finally {
            StringDecoder.release(inputstream);
        }
    }

    /**
     * Type -72 packet. The int is written before the string, the reverse of the parameter order.
     */
    public void sendStringWithInt(String s, int i) {
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) -72);
            CallGate.writeInt(CallGuards.payloadOf(inputstream), i);
            Navigator.writeString(CallGuards.payloadOf(inputstream), s);
            StringDecoder.send(streamOf(this), inputstream);
        } catch (Exception exception) {
            Boards.report(exception);
        } finally {
            StringDecoder.release(inputstream);
        }
    }

    /**
     * sendByte, sendByteCode and sendByteAlt share this one-byte layout and differ only in the
     * type byte: -108, -44 and -62.
     */
    public void sendByte(byte byte0) {
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) -108);
            CallGate.writeByte(CallGuards.payloadOf(inputstream), byte0);
            StringDecoder.send(streamOf(this), inputstream);
        } catch (Exception exception) {
            Boards.report(exception);
        } finally {
            StringDecoder.release(inputstream);
        }
    }

    public void sendByteCode(byte byte0) {
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) -44);
            CallGate.writeByte(CallGuards.payloadOf(inputstream), byte0);
            StringDecoder.send(streamOf(this), inputstream);
        } catch (Exception exception) {
            Boards.report(exception);
        } finally {
            StringDecoder.release(inputstream);
        }
    }

    public void sendByteAlt(byte byte0) {
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) -62);
            CallGate.writeByte(CallGuards.payloadOf(inputstream), byte0);
            StringDecoder.send(streamOf(this), inputstream);
        } catch (Exception exception) {
            Boards.report(exception);
        } finally {
            StringDecoder.release(inputstream);
        }
    }

    /**
     * Same one-byte layout as sendByte, with type -63, after writing a fixed log line.
     */
    public void sendLoggedByte(byte byte0) {
        AppHelper.log(AppHelper.decodeText(key(), 874, 17, 678));
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) -63);
            CallGate.writeByte(CallGuards.payloadOf(inputstream), byte0);
            StringDecoder.send(streamOf(this), inputstream);
        } catch (Exception exception) {
            Boards.report(exception);
        } finally {
            StringDecoder.release(inputstream);
        }
    }

    /**
     * Logs a fixed prefix followed by s itself, then sends s in a type -47 packet.
     */
    public void sendLoggedString(String s) {
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, ActivityHelper.decode(key(), 891, 17, 1095));
        Boards.append(builder, s);
        AppHelper.log(AppUtils.toText(builder));
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) -47);
            Navigator.writeString(CallGuards.payloadOf(inputstream), s);
            StringDecoder.send(streamOf(this), inputstream);
        } catch (Exception exception) {
            Boards.report(exception);
        } finally {
            StringDecoder.release(inputstream);
        }
    }

    /**
     * Same layout as sendString, but with type 66.
     */
    public void sendStringAlt(String s) {
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) 66);
            Navigator.writeString(CallGuards.payloadOf(inputstream), s);
            StringDecoder.send(streamOf(this), inputstream);
        } catch (Exception exception) {
            Boards.report(exception);
        } finally {
            StringDecoder.release(inputstream);
        }
    }
    /**
     * Unchecked cast: passing anything other than a Message2 throws ClassCastException.
     */
    static PacketCallback callbackOf(Object message) {
        return ((Message2) message).callback;
    }

    /**
     * Gives the sender the connection field as it stands at send time, including any temporary
     * value set by sendByteWithList.
     */
    static PacketSink streamOf(Object message) {
        return ((Message2) message).connection;
    }

    // Message 13 with the units' indexes, as PacketWriter.insertAll sends cell ids.
    public void insertAll(Unit2[] units) {
        // Writes no count prefix, and skipped null entries leave no mark, so the receiver gets as
        // many indexes as there are non-null units. A null array throws inside the try, goes to
        // handleError, and nothing is sent.
        PacketStream packet = null;
        try {
            packet = new PacketStream((byte) 13);
            for (int i = 0; i < units.length; ++i) {
                if (units[i] != null) {
                    CallGate.writeValue(CallGuards.streamOf(packet), units[i].index);
                }
            }
            StringDecoder.send(callbackOf(this), packet);
        } catch (Exception error) {
            Boards.handleError(error);
        } finally {
            // This packet type is closed rather than released; packet is null here if the
            // constructor threw.
            StringDecoder.close(packet);
        }
    }
}
