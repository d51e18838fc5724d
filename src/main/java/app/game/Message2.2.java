package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

/**
 * Each send method builds a packet under a fixed signed one-byte tag, writes its fields in a set
 * order, and sends it through streamOf(this). It releases the packet in finally. Exceptions are
 * reported and never rethrown, so callers cannot tell whether a send failed.
 */
public class Message2 {
    /** Whether the app-level link has been marked as disconnected. */
    public static boolean disconnected;

    /** The remote endpoint messages are addressed to. */
    PacketSink connection = CallDispatcher.defaultConnection();

    public void sendByteWithInt(byte byte0, int j) {
        AppHelper.log(CallDispatcher.decodeText(key(), 829, 10, 2467));
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) -99);
            CallGate.writeByte(CallGuards.payloadOf(inputstream), byte0);
            // The int follows only for byte0 values 1 and 2. Other values send just the byte, so
            // the receiver must branch on the same values.
            if (byte0 == 1 || byte0 == 2) {
                CallGate.writeInt(CallGuards.payloadOf(inputstream), j);
            }
            StringDecoder.send(streamOf(this), inputstream);
        } catch (Exception exception) {
            Boards.report(exception);
        } finally {
            // This runs even when the packet constructor threw, in which case it receives null.
            StringDecoder.release(inputstream);
        }
    }

    public void sendByteWithList(byte byte0, Request vector) {
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, Boards.decodeText(key(), 839, 25, 2447));
        ActivityHelper.appendValue(builder, byte0);
        AppHelper.log(AppUtils.toText(builder));
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) -74);
            CallGate.writeByte(CallGuards.payloadOf(inputstream), byte0);
            // The count and entries are written only for byte0 == 2 with a non-null list. Any
            // other case sends the lone byte. A non-String element throws ClassCastException,
            // which is caught, so nothing is sent.
            if (byte0 == 2 && vector != null) {
                Boards.write(CallGuards.payloadOf(inputstream),
                        AndroidCallHelper.size(vector));
                // The count written above must equal the number of entries written here, so the
                // list must not change while this loop runs.
                for (int k = 0; k < AndroidCallHelper.size(vector); k++) {
                    Boards.write(CallGuards.payloadOf(inputstream),
                            AppUtils
                                    .wrap((String) AndroidCallHelper.get(vector, k)));
                }
            }
            // Send over the current socket while it is usable, else fall back
            // to the default connection and mark the link as disconnected.
            SocketConnection socket;
            // The current socket is used only if it is both open and not closed. Otherwise the
            // shared disconnected flag is set, and nothing in this class clears it.
            if (ActivityHelper.isOpen(CallGuards.currentSocket())
                    && !ActivityHelper.isClosed(CallGuards.currentSocket())) {
                socket = CallGuards.currentSocket();
            } else {
                disconnected = true;
                socket = CallDispatcher.defaultConnection();
            }
            // streamOf(this) reads this field, so the chosen socket is swapped in just for this
            // send. It is set back to the default connection only after a send that does not
            // throw.
            connection = socket;
            StringDecoder.send(streamOf(this), inputstream);
            connection = CallDispatcher.defaultConnection();
        } catch (Exception exception) {
            Boards.report(exception);
        } finally {
            StringDecoder.release(inputstream);
        }
    }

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

    public void sendStringWithInt(String s, int i) {
        InputSource inputstream = null;
        try {
            inputstream = new InputSource((byte) -72);
            // The int is written before the string, the reverse of the parameter order.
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
     * These one-byte senders share a layout and differ only in the tag, which alone selects the
     * meaning.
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

    public void sendLoggedString(String s) {
        StringBuilder builder = new StringBuilder();
        Boards.append(builder, ActivityHelper.decode(key(), 891, 17, 1095));
        // The whole string is written to the log before sending.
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
}
