/*
 * Builds outgoing game messages and sends them. Each public send method creates a packet stamped
 * with a one-byte type and writes a fixed or type-dependent sequence of fields through static
 * helper writers. It then hands the packet to this instance's callback target and releases or
 * closes it afterwards. Every routing accessor (sessionOf, owner, toTarget, connectionOf and the
 * rest) reads the same callback field. Several methods set that field for a single send and then
 * reset it, so it is state shared by every send. Most methods catch and report their own failures,
 * which drops that one message. Log lines are built from texts decoded out of one shared pool, and
 * the static fields current, timeA, timeB and usingDefault hold side results.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;
import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Navigator;
import app.battle.CallDispatcher;
import java.io.IOException;
import core.common.base.shared.util.ByteWriter;
import core.common.base.shared.util.StateHelper;
import core.common.base.shared.util.TextHelper;
import com.bradetro.dragonball.SlotHelper;
import com.bradetro.dragonball.Items;
import com.bradetro.dragonball.PositionHelper;
import support.TargetHelper;

// Builds protocol messages and sends them over this writer's session.
public class PacketWriter {

    /**
     * Sends type (byte) -86, and actionType decides the body. Types 0 and 1 add index as an int.
     * Type 2 adds targetCell as a byte and targetId as an int. Type 4 adds targetCell alone. Any
     * other value sends the action byte by itself. For example, sendAction(2, 9, 5, 100) writes 2,
     * 5 and 100 and ignores index. The first log line is written before the packet exists, so it
     * appears even when the send fails.
     */
    public void sendAction(byte actionType, int index, byte targetCell, int targetId) {
        try {
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, Board.invokeFormat(encodedStrings(), 55, 19, 3236));
            Board.appendNumber(builder, actionType);
            AppHelper.log(AppUtils.asString(builder));
            PacketStream out = null;
            try {
                // out starts as null so the finally block can reach it whatever happens; if the
                // constructor throws, release is handed null.
                out = new PacketStream((byte) -86);
                CallGate.writeByte(CallGuards.buffer(out), actionType);

                // Both action types share one layout, so one branch covers them and neither
                // carries targetCell or targetId.
                if (actionType == 0 || actionType == 1) {
                    CallGate.writeInt(CallGuards.buffer(out), index);
                }
                // Only type 2 logs a second line. Its detail values are logged before they are
                // written, so the log shows them even when a later write fails.
                if (actionType == 2) {
                    StringBuilder detailBuilder = new StringBuilder();
                    Boards.append(detailBuilder,
                            GameBridges.decodeString(encodedStrings(), 74, 15, 1875));
                    Board.appendNumber(detailBuilder, targetCell);
                    Boards.append(detailBuilder, CallGuards.invokeFormat(encodedStrings(), 89, 6, 1014));
                    Board.appendNumber(detailBuilder, targetId);
                    AppHelper.log(AppUtils.asString(detailBuilder));
                    CallGate.writeByte(CallGuards.buffer(out), targetCell);
                    CallGate.writeInt(CallGuards.buffer(out), targetId);
                }
                if (actionType == 4) {
                    CallGate.writeByte(CallGuards.buffer(out), targetCell);
                }
                // The destination is whatever the callback field holds at this moment, read
                // through sessionOf.
                StringDecoder.send(sessionOf(this), out);
            } catch (Exception e) {
                // A failure while writing or sending is logged and swallowed, so the caller gets
                // no sign that the message was dropped.
                Boards.logError(e);
            } finally {
                // Release runs on success and failure alike, so each packet made here is handed
                // back exactly once.
                StringDecoder.release(out);
            }
        } catch (Throwable thrown) {
            // Only throwables that escape the inner handler reach this block. Examples are a
            // failure in the log steps before the packet is built, or an Error. rethrow$ passes
            // Errors and RuntimeExceptions through as they are and wraps checked ones.
            throw rethrow$(thrown);
        }
    }

    /**
     * Sends type (byte) -100 with fields chosen by actionType. Type 0 writes index through
     * writePacketLength, then targetCell, targetId and extra narrowed to a byte. Types 1, 2 and 5
     * write only the index. Type 3 writes index, cell and id. Type 4 writes cell and id without
     * the index. Any other value sends the action byte alone. actionType and index are both logged
     * up front, even for types that never use index.
     */
    public void sendExtended(byte actionType, int index, byte targetCell, int targetId, int extra) {
        try {
            PacketStream out = null;
            try {
                StringBuilder builder = new StringBuilder();
                Boards.append(builder, CallDispatcher.invokeFormat(encodedStrings(), 95, 15, 1537));
                Board.appendNumber(builder, actionType);
                Boards.append(builder, CallDispatcher.invokeFormat(encodedStrings(), 110, 10, 905));
                Board.appendNumber(builder, index);
                AppHelper.log(AppUtils.asString(builder));
                out = new PacketStream((byte) -100);
                CallGate.writeByte(CallGuards.buffer(out), actionType);

                if (actionType == 0) {
                    Boards.writePacketLength(CallGuards.buffer(out), index);
                    CallGate.writeByte(CallGuards.buffer(out), targetCell);
                    CallGate.writeInt(CallGuards.buffer(out), targetId);
                    // The cast keeps only the low eight bits, so extra = 300 goes out as 44 and
                    // extra = 200 as -56. The log line below prints the int before narrowing, so
                    // log and packet differ for values outside the byte range.
                    CallGate.writeByte(CallGuards.buffer(out), (byte) extra);
                    StringBuilder detailBuilder = new StringBuilder();
                    Boards.append(detailBuilder,
                            AndroidCallHelper.invokeFormat(encodedStrings(), 120, 16, 1538));
                    Board.appendNumber(detailBuilder, extra);
                    AppHelper.log(AppUtils.asString(detailBuilder));
                }
                // Together with type 5 below, these send the action byte followed only by the
                // index written through writePacketLength.
                if (actionType == 1 || actionType == 2) {
                    Boards.writePacketLength(CallGuards.buffer(out), index);
                }
                if (actionType == 3) {
                    Boards.writePacketLength(CallGuards.buffer(out), index);
                    CallGate.writeByte(CallGuards.buffer(out), targetCell);
                    CallGate.writeInt(CallGuards.buffer(out), targetId);
                }
                if (actionType == 4) {
                    CallGate.writeByte(CallGuards.buffer(out), targetCell);
                    // Here targetId goes through the byte writer, while types 0 and 3 write it
                    // with writeInt.
                    CallGate.writeByte(CallGuards.buffer(out), targetId);
                    StringBuilder detailBuilder = new StringBuilder();
                    Boards.append(detailBuilder,
                            AppHelper.invokeFormat(encodedStrings(), 136, 9, 673));
                    Board.appendNumber(detailBuilder, targetCell);
                    Boards.append(detailBuilder,
                            CallGuards.invokeFormat(encodedStrings(), 145, 7, 2149));
                    Board.appendNumber(detailBuilder, targetId);
                    AppHelper.log(AppUtils.asString(detailBuilder));
                }
                if (actionType == 5) {
                    Boards.writePacketLength(CallGuards.buffer(out), index);
                }
                StringDecoder.send(sessionOf(this), out);
            } catch (Exception e) {
                Boards.logError(e);
            } finally {
                StringDecoder.release(out);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Sends type 6 with the action byte and index, and adds extra only when it is greater than 1.
     * So sendShort(3, 7, 1) writes 3 and 7, while sendShort(3, 7, 2) writes 3, 7 and 2. Zero and
     * negative extras are left out the same way as 1. This method writes no log line.
     */
    public void sendShort(byte actionType, int index, int extra) {
        try {
            PacketStream out = null;
            try {
                out = new PacketStream((byte) 6);
                CallGate.writeByte(CallGuards.buffer(out), actionType);

                Boards.writePacketLength(CallGuards.buffer(out), index);
                if (extra > 1) {
                    Boards.writePacketLength(CallGuards.buffer(out), extra);
                }
                StringDecoder.send(sessionOf(this), out);
            } catch (Exception e) {
                Boards.logError(e);
            } finally {
                StringDecoder.release(out);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Logs all four arguments, then sends type (byte) -57. Action 0 carries first as an int;
     * actions 1 and 2 carry second and third; any other action sends the action byte alone. first
     * and the pair second/third are never written into the same message.
     */
    public void sendTriple(byte actionType, int first, int second, int third) {
        try {
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, AppHelper.invokeFormat(encodedStrings(), 152, 16, 3029));
            Board.appendNumber(builder, actionType);
            Boards.append(builder, StringDecoder.invokeFormat(encodedStrings(), 168, 9, 2672));
            Board.appendNumber(builder, first);
            Boards.append(builder, Boards.invokeFormat(encodedStrings(), 177, 9, 2062));
            Board.appendNumber(builder, second);
            Boards.append(builder, Navigator.invokeFormat(encodedStrings(), 186, 7, 1625));
            Board.appendNumber(builder, third);
            AppHelper.log(AppUtils.asString(builder));
            PacketStream out = null;
            try {
                out = new PacketStream((byte) -57);
                CallGate.writeByte(CallGuards.buffer(out), actionType);

                if (actionType == 0) {
                    CallGate.writeInt(CallGuards.buffer(out), first);
                }
                if (actionType == 1 || actionType == 2) {
                    CallGate.writeInt(CallGuards.buffer(out), second);
                    CallGate.writeInt(CallGuards.buffer(out), third);
                }
                StringDecoder.send(sessionOf(this), out);
            } catch (Exception e) {
                Boards.logError(e);
            } finally {
                StringDecoder.release(out);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Sends type (byte) -110, and only dataType 1 has a body. The length argument is written as
     * given and is separate from the array's own length, which follows it when data is non-null.
     * For example, sendData(1, 10, new byte[3]) writes 1, 10, then 3 and the three bytes; with
     * data null only 1 and 10 follow the type.
     */
    public void sendData(byte dataType, int length, byte[] data) {
        try {
            PacketStream out = null;
            try {
                AppHelper.log(CallGate.invokeFormat(encodedStrings(), 193, 11, 2471));
                out = new PacketStream((byte) -110);
                CallGate.writeByte(CallGuards.buffer(out), dataType);

                if (dataType == 1) {
                    CallGate.writeInt(CallGuards.buffer(out), length);
                    if (data != null) {
                        // The array length is read once and used for both the prefix and the copy,
                        // so the prefix always matches the number of bytes written.
                        int len = data.length;
                        Boards.writePacketLength(CallGuards.buffer(out), len);
                        Navigator.writeBytes(CallGuards.buffer(out), data, 0, len);
                    }
                }
                StringDecoder.send(sessionOf(this), out);
            } catch (Exception e) {
                Boards.logError(e);
            } finally {
                StringDecoder.release(out);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Sends type (byte) -81. For list type 1 it writes the list size as a byte and then each
     * element's cell value as a byte, logging each one; any other listType sends the type byte
     * alone. Every element must be a Unit2, otherwise the cast throws, the error is logged and
     * nothing is sent.
     */
    public void sendList(byte listType, SyncVector list) {
        try {
            AppHelper.log(Board.invokeFormat(encodedStrings(), 204, 7, 2098));
            PacketStream out = null;
            try {
                out = new PacketStream((byte) -81);
                CallGate.writeByte(CallGuards.buffer(out), listType);

                if (listType == 1) {
                    CallGate.writeByte(CallGuards.buffer(out), AndroidCallHelper.sizeOf(list));
                    // sizeOf is read again on each pass, so the count written above and the number
                    // of cells written match only while the list does not change during the loop.
                    for (int i = 0; i < AndroidCallHelper.sizeOf(list); i++) {
                        CallGate.writeByte(CallGuards.buffer(out),
                                AndroidCallHelper.asCell((Unit2) AndroidCallHelper.itemAt(list, i)));
                        StringBuilder builder = new StringBuilder();
                        Boards.append(builder, TextUnits.invokeFormat(encodedStrings(), 211, 7, 723));
                        Board.appendNumber(builder,
                                AndroidCallHelper.asCell((Unit2) AndroidCallHelper.itemAt(list, i)));
                        AppHelper.log(AppUtils.asString(builder));
                    }
                }
                StringDecoder.send(sessionOf(this), out);
            } catch (Exception e) {
                Boards.logError(e);
            } finally {
                StringDecoder.release(out);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Logs the character, then sends type (byte) -85 with the character as the only field. This
     * group up to sendStringsB uses InputSource and streamOf, reports through Boards.report and
     * cleans up through StringDecoder.cleanup.
     */
    public void sendChar(char character) {
        StringBuilder out = new StringBuilder();
        Boards.append(out, CallGate.decode(stringPool(), 218, 12, 2543));
        Boards.appendChar(out, character);
        AppHelper.log(AppUtils.asString(out));

        InputSource packet = null;
        try {
            packet = new InputSource((byte) -85);
            CallGate.writeChar(CallGuards.streamOf(packet), character);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    /**
     * Logs both values, then sends type (byte) -56 with intValue as an int followed by b as a
     * byte.
     */
    public void sendIntByteB(int intValue, byte b) {
        StringBuilder out = new StringBuilder();
        Boards.append(out, CallGuards.decode(stringPool(), 230, 17, 546));
        ActivityHelper.appendInt(out, intValue);
        Boards.append(out, Boards.decode(stringPool(), 247, 7, 798));
        ActivityHelper.appendInt(out, b);
        AppHelper.log(AppUtils.asString(out));

        InputSource packet = null;
        try {
            packet = new InputSource((byte) -56);
            CallGate.writeInt(CallGuards.streamOf(packet), intValue);
            CallGate.writeByte(CallGuards.streamOf(packet), b);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    /**
     * 127 is the largest value a Java byte holds, so the cast leaves it unchanged. x goes through
     * the byte writer and y, when present, through the short writer. The packet is made before the
     * try, so a constructor failure reaches the caller instead of Boards.report.
     */
    public void sendIntInt(int x, int y) {
        InputSource packet = new InputSource((byte) 127);
        try {
            CallGate.writeByte(CallGuards.streamOf(packet), x);
            // -1 means the second value is left out
            if (y != -1) Boards.writeShort(CallGuards.streamOf(packet), y);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    /**
     * Sends type 22 with a, b and c each passed to the byte writer, in argument order.
     */
    public void sendIntIntB(int a, int b, int c) {
        InputSource packet = null;
        try {
            packet = new InputSource((byte) 22);
            CallGate.writeByte(CallGuards.streamOf(packet), a);
            CallGate.writeByte(CallGuards.streamOf(packet), b);
            CallGate.writeByte(CallGuards.streamOf(packet), c);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    /**
     * Logs a fixed text, then sends type (byte) -51. With type 1, or any other value besides 0 and
     * 2, only the type byte follows the header. For example, sendIntStringInt(2, "x", 5) writes 2
     * and 5 and ignores the text.
     */
    public void sendIntStringInt(int type, String text, int value) {
        InputSource packet = null;
        try {
            AppHelper.log(CallDispatcher.decode(stringPool(), 254, 12, 1744));
            packet = new InputSource((byte) -51);
            CallGate.writeByte(CallGuards.streamOf(packet), type);
            // the type decides which extra field follows
            if (type == 0) Navigator.writeUTF(CallGuards.streamOf(packet), text);
            if (type == 2) CallGate.writeInt(CallGuards.streamOf(packet), value);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    /**
     * Sends type (byte) -30 with a fixed leading byte 64, then intValue and shortValue. sendType30
     * uses the same type byte through MSG_TYPE_30 but leads with 63 through writeIntField, so the
     * two messages differ in that first field.
     */
    public void sendIntShort(int intValue, short shortValue) {
        InputSource packet = null;
        try {
            packet = new InputSource((byte) -30);
            CallGate.writeByte(CallGuards.streamOf(packet), 64);
            CallGate.writeInt(CallGuards.streamOf(packet), intValue);
            Boards.writeShort(CallGuards.streamOf(packet), shortValue);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    /**
     * Sends type (byte) -96 with the text first and b after it.
     */
    public void sendStringB(String text, byte b) {
        InputSource packet = null;
        try {
            packet = new InputSource((byte) -96);
            Navigator.writeUTF(CallGuards.streamOf(packet), text);
            CallGate.writeByte(CallGuards.streamOf(packet), b);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    /**
     * Built by ActivityHelper.createMessage instead of the constructor. The int is written before
     * the text, the reverse of the parameter order. Type 18 is also the byte sendType18 uses, and
     * that message carries the int alone.
     */
    public void sendStringInt(String text, int intValue) {
        InputSource packet = null;
        try {
            packet = ActivityHelper.createMessage(this, (byte) 18);
            CallGate.writeInt(CallGuards.streamOf(packet), intValue);
            Navigator.writeUTF(CallGuards.streamOf(packet), text);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    /**
     * Sends type (byte) -28 with a fixed leading byte 2, the text, then first and second through
     * the byte writer. buildByteMessageAlt uses the same type byte with a different body.
     */
    public void sendStringIntInt(String text, int first, int second) {
        InputSource packet = new InputSource((byte) -28);
        try {
            CallGate.writeByte(CallGuards.streamOf(packet), 2);
            Navigator.writeUTF(CallGuards.streamOf(packet), text);
            CallGate.writeByte(CallGuards.streamOf(packet), first);
            CallGate.writeByte(CallGuards.streamOf(packet), second);
            StringBuilder out = new StringBuilder();
            Boards.append(out, GameBridges.decodeString(stringPool(), 266, 6, 2793));
            Boards.append(out, text);
            Boards.append(out, AppHelper.decode(stringPool(), 272, 9, 2677));
            ActivityHelper.appendInt(out, first);
            Boards.append(out, TextTable.decode(stringPool(), 281, 6, 1609));
            ActivityHelper.appendInt(out, second);
            AppHelper.log(AppUtils.asString(out));
        } catch (Exception e) {
            Boards.report(e);
        }
        // The send sits after the try, so it runs even when a write or the log step threw and was
        // reported. An exception from the send itself reaches the caller.
        StringDecoder.send(sessionOf(this), packet);
    }

    /**
     * Sets Constants.requestSent before any other work, so the flag is true even if building or
     * sending later fails. It then logs the three strings and sends type 0 with str1, str2, str3
     * and b in that order. Only IOException is caught; any other exception reaches the caller.
     */
    public void sendStringsB(String str1, String str2, String str3, byte b) {
        Constants.requestSent = true;

        StringBuilder out = new StringBuilder();
        Boards.append(out, StringDecoder.decode(stringPool(), 287, 6, 530));
        Boards.append(out, str1);
        Boards.append(out, AppHelper.decode(stringPool(), 293, 1, 741));
        Boards.append(out, str2);
        Boards.append(out, CallGate.decode(stringPool(), 294, 1, 517));
        Boards.append(out, str3);
        AppHelper.log(AppUtils.asString(out));

        try {
            InputSource packet = StringDecoder.createMessage(this, (byte) 0);
            Navigator.writeUTF(CallGuards.streamOf(packet), str1);
            Navigator.writeUTF(CallGuards.streamOf(packet), str2);
            Navigator.writeUTF(CallGuards.streamOf(packet), str3);
            CallGate.writeByte(CallGuards.streamOf(packet), b);
            StringDecoder.send(sessionOf(this), packet);
            StringDecoder.cleanup(packet);
        } catch (IOException e) {
            AppUtils.logError(e);
        }
    }

    /**
     * updateState sets this to true when it falls back to the default callback; nothing in the
     * shown code sets it back to false.
     */
    public static boolean usingDefault;

    /**
     * Logs source, fullName and eventType, then sends type 1 with source and fullName. userId is
     * added only when it is non-null and StringDecoder.differs(userId, CallGate.defaultKey())
     * returns false. In that case one more pool text follows it. This path uses
     * StringDecoder.open, dispatch and close and routes through ownerOf.
     */
    public void logEvent(String source, String fullName, String userId,
                         String gameName, String eventType) {
        StringBuilder logBuf = new StringBuilder();
        Boards.append(logBuf, CallGuards.decodeString(key(), 295, 17, 362));
        Boards.append(logBuf, source);
        Boards.append(logBuf, Boards.decodeString(key(), 312, 1, 3122));
        Boards.append(logBuf, fullName);
        Boards.append(logBuf, Boards.decodeString(key(), 313, 1, 2339));
        Boards.append(logBuf, eventType);
        AppHelper.log(AppUtils.toText(logBuf));

        try {
            final InputSource packet = StringDecoder.open(this, (byte) 1);
            Navigator.writeString(CallGuards.streamOf(packet), source);
            Navigator.writeString(CallGuards.streamOf(packet), fullName);

            // A null userId short-circuits before differs is called, so null never reaches that
            // check.
            if (userId != null && !StringDecoder.differs(userId, CallGate.defaultKey())) {

                Navigator.writeString(CallGuards.streamOf(packet), userId);
                Navigator.writeString(CallGuards.streamOf(packet), Navigator.decodeString(key(), 314, 1, 1813));
            }
            StringDecoder.dispatch(ownerOf(this), packet);
            StringDecoder.close(packet);
        } catch (IOException e) {
            AppUtils.reportError(e);
        }
    }

    /**
     * Sends type 42 carrying errorType and the eight error lines as nine strings in parameter
     * order, so swapping two arguments swaps those fields in the message. Failures are logged
     * through Boards.logError and the packet is closed in every case.
     */
    public void logEvent(final String errorType, final String errLine1, final String errLine2, final String errLine3,
                         final String errLine4, final String errLine5, final String errLine6, String errLine7,
                         String errLine8) {
        try {
            InputSource packet = null;
            try {
                packet = new InputSource((byte) 42);
                Navigator.writeString(CallGuards.streamOf(packet), errorType);
                Navigator.writeString(CallGuards.streamOf(packet), errLine1);
                Navigator.writeString(CallGuards.streamOf(packet), errLine2);
                Navigator.writeString(CallGuards.streamOf(packet), errLine3);
                Navigator.writeString(CallGuards.streamOf(packet), errLine4);
                Navigator.writeString(CallGuards.streamOf(packet), errLine5);
                Navigator.writeString(CallGuards.streamOf(packet), errLine6);
                Navigator.writeString(CallGuards.streamOf(packet), errLine7);
                Navigator.writeString(CallGuards.streamOf(packet), errLine8);

                StringDecoder.dispatch(ownerOf(this), packet);
            } catch (final Exception e) {
                Boards.logError(e);
            } finally {
                StringDecoder.close(packet);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Logs the list size, then sends type (byte) -111 with the size as a count followed by each
     * entry's key as a string. Every element must be an EntryTable. For this one dispatch the
     * callback is set from the current callback, or from the default when that one fails the
     * checks, and it is reset to the default afterwards.
     */
    public void updateState(final Request list) {
        try {
            InputSource packet = null;
            try {
                final StringBuilder logBuf = new StringBuilder();
                Boards.append(logBuf, Navigator.decodeString(key(), 315, 19, 3110));
                ActivityHelper.appendValue(logBuf, AndroidCallHelper.sizeOf(list));
                AppHelper.log(AppUtils.toText(logBuf));

                packet = new InputSource((byte) -111);
                Boards.writeCount(CallGuards.streamOf(packet), AndroidCallHelper.sizeOf(list));

                // For an empty list only the zero count is written after the type.
                if (AndroidCallHelper.sizeOf(list) > 0) {
                    for (int i = 0; i < AndroidCallHelper.sizeOf(list); i++) {
                        final StringBuilder logBuf2 = new StringBuilder();
                        Boards.append(logBuf2, ActivityHelper.decodeString(key(), 334, 12, 546));
                        // Each entry's key is read twice per pass, once for the log line and once
                        // for the packet.
                        Boards.append(logBuf2, CallGuards.keyOf((EntryTable) AndroidCallHelper.elementAt(list, i)));
                        AppHelper.log(AppUtils.toText(logBuf2));
                        Navigator.writeString(CallGuards.streamOf(packet),
                                CallGuards.keyOf((EntryTable) AndroidCallHelper.elementAt(list, i)));
                    }
                }

                // A current callback that is not valid or is special is not used here; the default
                // handles the send and usingDefault records that the fallback was taken.
                if (!ActivityHelper.isValid(CallGuards.currentCallback())
                        || ActivityHelper.isSpecial(CallGuards.currentCallback())) {
                    callback = CallDispatcher.defaultCallback();
                    usingDefault = true;
                } else {
                    callback = CallGuards.currentCallback();
                }

                StringDecoder.dispatch(ownerOf(this), packet);

                // Resetting right after the dispatch limits the chosen callback to this one
                // message.
                callback = CallDispatcher.defaultCallback();
            } catch (final Exception e) {
                Boards.logError(e);
            } finally {
                StringDecoder.close(packet);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Compares an old and a new list and sends one of three message types. It sends nothing when
     * listType is 0 or both lists are empty. Every exception is swallowed with no report, so a
     * failed build gives no sign to the caller.
     */
    public void syncLists(final Request oldList, final Request newList, final int listType) {
        InputSource obj2Stream = null;
        try {
            final StringBuilder logBuf = new StringBuilder();
            Boards.append(logBuf, AppHelper.decodeString(key(), 346, 20, 2030));
            ActivityHelper.appendValue(logBuf, AndroidCallHelper.sizeOf(newList));
            AppHelper.log(AppUtils.toText(logBuf));
            // listType 0 skips all three branches, whatever the lists hold.
            if (listType != 0) {
                // Both lists have entries. listType 1 picks type (byte) -4 and listType 2 picks
                // type 67. The old list's size and each old id go out as ints. Each new item's id
                // then follows through writeValue, with -1 in place of a null item. The new list's
                // size is not written.
                if (AndroidCallHelper.sizeOf(oldList) > 0 && AndroidCallHelper.sizeOf(newList) > 0) {
                    if (listType == 1) {
                        obj2Stream = new InputSource((byte) -4);
                    } else if (listType == 2) {
                        obj2Stream = new InputSource((byte) 67);
                    }
                    CallGate.writeInt(CallGuards.streamOf(obj2Stream), AndroidCallHelper.sizeOf(oldList));
                    for (int i = 0; i < AndroidCallHelper.sizeOf(oldList); i++) {
                        // Old-list elements must be Character instances of this program's own
                        // type; a wrong element type throws and the message is dropped.
                        final Character Char2 = (Character) AndroidCallHelper.elementAt(oldList, i);
                        CallGate.writeInt(CallGuards.streamOf(obj2Stream), StringDecoder.idOf(Char2));
                    }

                    for (int i = 0; i < AndroidCallHelper.sizeOf(newList); i++) {
                        final Item item = (Item) AndroidCallHelper.elementAt(newList, i);
                        if (item != null) {
                            CallGate.writeValue(CallGuards.streamOf(obj2Stream), GameBridges.itemId(item));
                        } else {
                            CallGate.writeValue(CallGuards.streamOf(obj2Stream), -1);
                        }
                    }
                } else if (AndroidCallHelper.sizeOf(oldList) > 0) {
                    AppHelper.log(Navigator.decodeString(key(), 366, 17, 1159));
                    obj2Stream = new InputSource((byte) 54);

                    for (int i = 0; i < AndroidCallHelper.sizeOf(oldList); i++) {
                        final Character Char2 = (Character) AndroidCallHelper.elementAt(oldList, i);

                        if (!AppUtils.isHidden(Char2)) {
                            CallGate.writeInt(CallGuards.streamOf(obj2Stream), StringDecoder.idOf(Char2));
                        } else {
                            CallGate.writeInt(CallGuards.streamOf(obj2Stream), -1);
                            CallGate.writeValue(CallGuards.streamOf(obj2Stream), StringDecoder.idOf(Char2));
                        }
                    }
                } else if (AndroidCallHelper.sizeOf(newList) > 0) {
                    AppHelper.log(StringDecoder.decodeString(key(), 383, 21, 3246));
                    obj2Stream = new InputSource((byte) -60);
                    for (int i = 0; i < AndroidCallHelper.sizeOf(newList); i++) {
                        final Item item = (Item) AndroidCallHelper.elementAt(newList, i);
                        CallGate.writeValue(CallGuards.streamOf(obj2Stream), GameBridges.itemId(item));
                    }
                }
                // obj2Stream is still null when neither list had entries, so nothing is dispatched
                // in that case.
                if (obj2Stream != null) {
                    StringDecoder.dispatch(ownerOf(this), obj2Stream);
                }
            }
        } catch (final Exception e) {
            // Failures while building or sending the packet are ignored.
        }
    }

    /**
     * Logs packetId, then orderId. It sends type 32 with orderId written as a count and packetId
     * as an int, the reverse of the parameter order.
     */
    public void storeCode(final short orderId, final byte packetId) {
        try {
            final StringBuilder logBuf = new StringBuilder();
            Boards.append(logBuf, AndroidCallHelper.decodeString(key(), 404, 14, 2023));
            ActivityHelper.appendValue(logBuf, packetId);
            Boards.append(logBuf, ActivityHelper.decodeString(key(), 418, 6, 1952));
            ActivityHelper.appendValue(logBuf, orderId);
            AppHelper.log(AppUtils.toText(logBuf));

            InputSource callBinder = null;
            try {
                callBinder = new InputSource((byte) 32);
                Boards.writeCount(CallGuards.streamOf(callBinder), orderId);
                CallGate.writeInt(CallGuards.streamOf(callBinder), packetId);
                StringDecoder.dispatch(ownerOf(this), callBinder);
            } catch (Exception e) {
                Boards.logError(e);
            } finally {
                StringDecoder.close(callBinder);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

	/**
	 * Sends type 88 with the short tag followed by the text. This group up to sendIntValue uses
	 * app.game.PacketStream, routes through owner(this) and closes in finally.
	 */
	public void insertNamed(short tag, String text) {
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 88);
			Boards.writeShort(CallGuards.streamOf(clean), tag);
			Navigator.writeString(CallGuards.streamOf(clean), text);
			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}
	}

	/**
	 * Starts a trace, then sends type 13 with the id of each non-null cell. No count goes before
	 * them and null slots are skipped, so [a, null, b] yields two ids. A null array throws inside
	 * the try and goes to Boards.handleError.
	 */
	public void insertAll(Cell[] animation) {
		AppHelper.startTrace(AppHelper.traceId());
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 13);

			for (int i = 0; i < animation.length; ++i) {
				if (animation[i] != null) {
					CallGate.writeValue(CallGuards.streamOf(clean), AndroidCallHelper.cellId(animation[i]));
				}
			}

			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}
	}

	/**
	 * (byte) 131 is -125 as a signed byte. The message carries items.length followed by one string
	 * per item, so the count matches the number of strings written. Both the fixed text and the
	 * count are logged first.
	 */
	public void writeBatch(SoftKeyboard[] items) {
		app.game.PacketStream clean = null;

		try {
			AppHelper.log(CallDispatcher.decodeText(textKey(), 424, 11, 907));
			clean = new app.game.PacketStream((byte) 131);
			StringBuilder bar =  new StringBuilder();
			Boards.appendText(bar, AppHelper.decodeText(textKey(), 435, 12, 2188));
			ActivityHelper.appendInt(bar, items.length);
			AppHelper.log(AppUtils.toText(bar));
			CallGate.writeValue(CallGuards.streamOf(clean), items.length);

			for (int i = 0; i < items.length; ++i) {
				Navigator.writeString(CallGuards.streamOf(clean), GameBridges.getText(items[i]));
			}

			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}

	}

	/**
	 * (byte) 129 is -127. b2 is written only when positive, so sendBytePair(3, 0) and
	 * sendBytePair(3, -1) send one byte and sendBytePair(3, 4) sends two. The packet is built
	 * before the try, so a constructor failure reaches the caller.
	 */
	public void sendBytePair(byte b1, byte b2) {
		app.game.PacketStream foo1 = new app.game.PacketStream((byte) 129);

		try {
			CallGate.writeValue(CallGuards.streamOf(foo1), b1);
			if (b2 > 0) {
				CallGate.writeValue(CallGuards.streamOf(foo1), b2);
			}

			StringDecoder.send(owner(this), foo1);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(foo1);
		}
	}

	/**
	 * (byte) 176 is -80. i is left out when it is -1, so -1 itself can never be sent as the int
	 * field.
	 */
	public void sendByteAndInt(byte b, int i) {
		AppHelper.log(TextCodec.decodeText(textKey(), 447, 10, 1244));
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 176);
			CallGate.writeValue(CallGuards.streamOf(clean), b);
			if (i != -1) {
				CallGate.writeInt(CallGuards.streamOf(clean), i);
			}

			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}

	}

	/**
	 * Sends type 53 with the text as the only field.
	 */
	public void sendText(String text) {
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 53);
			Navigator.writeString(CallGuards.streamOf(clean), text);
			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}
	}

	/**
	 * Logs state, then sends (byte) 224, which is -32, with state through the short writer.
	 */
	public void sendShortState(short state) {
		StringBuilder bar =  new StringBuilder();
		Boards.appendText(bar, TextCodec.decodeText(textKey(), 457, 14, 2433));
		ActivityHelper.appendInt(bar, state);
		AppHelper.log(AppUtils.toText(bar));
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 224);
			Boards.writeShort(CallGuards.streamOf(clean), state);
			// use the active callback for this send only when it is ready and not busy
			callback = ActivityHelper.isReady(CallGuards.activeCallback()) && !ActivityHelper.isBusy(CallGuards.activeCallback()) ? CallGuards.activeCallback() : CallDispatcher.defaultCallback();
			StringDecoder.send(owner(this), clean);
			// Resetting right after the send limits the active callback to this one message; the
			// reset is skipped if the send throws.
			callback = CallDispatcher.defaultCallback();
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}

	}

	/**
	 * Logs a fixed text, then sends (byte) 155, which is -101, with the text followed by a
	 * constant 1.
	 */
	public void sendStringFlag(String text) {
		AppHelper.log(CallGate.decodeText(textKey(), 471, 7, 501));
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 155);
			Navigator.writeString(CallGuards.streamOf(clean), text);
			CallGate.writeValue(CallGuards.streamOf(clean), 1);
			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}
	}

	/**
	 * Sends type 44 with the text only when AppHelper.isSameText reports it differs from
	 * Navigator.currentKey(). Nothing here stores text as the new key, so repeated calls with the
	 * same text keep sending until currentKey changes elsewhere.
	 */
	public void sendIfChanged(String text) {
		if (!AppHelper.isSameText(Navigator.currentKey(), text)) {
			app.game.PacketStream clean = null;

			try {
				StringBuilder bar =  new StringBuilder();
				Boards.appendText(bar, AndroidCallHelper.decodeText(textKey(), 478, 10, 1385));
				Boards.appendText(bar, text);
				AppHelper.log(AppUtils.toText(bar));
				clean = new app.game.PacketStream((byte) 44);
				Navigator.writeString(CallGuards.streamOf(clean), text);
				StringDecoder.send(owner(this), clean);
			} catch (Exception error) {
				Boards.handleError(error);
			} finally {
				StringDecoder.close(clean);
			}
		}

	}

	/**
	 * Sends (byte) 218, which is -38, with no body.
	 */
	public void sendPing() {
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 218);
			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}
	}

	/**
	 * Logs a fixed text, then sends (byte) 165, which is -91, with value through writeValue.
	 */
	public void sendIntValue(int value) {
		AppHelper.log(CallDispatcher.decodeText(textKey(), 488, 18, 933));
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 165);
			CallGate.writeValue(CallGuards.streamOf(clean), value);
			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}

	}

    /**
     * Sends type 41 built through ActivityHelper.createPacket with i as an int. This group up to
     * sendInt79 writes through CallGuards.writer, reports through Boards.reportError and releases
     * in finally.
     */
    public void sendInt41(int i) {
        InputSource packet = null;
        try {
            packet = ActivityHelper.createPacket(this,(byte) 41);
            CallGate.writeInt(CallGuards.writer(packet),i);
            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        } finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Same shape as sendInt41 with type 10, except i goes to the byte writer rather than writeInt.
     */
    public void sendInt10(int i) {
        InputSource packet = null;
        try {
            packet = ActivityHelper.createPacket(this,(byte) 10);
            CallGate.writeByte(CallGuards.writer(packet),i);
            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
           Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Type 11 is built with the constructor rather than createPacket; i goes to the byte writer.
     */
    public void sendInt11(int i) {

        InputSource packet = null;
        try {

            packet = new InputSource((byte)11);

            CallGate.writeByte(CallGuards.writer(packet), i);

                    StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Logs a description of StringDecoder.currentTag() with a fixed text and i. It then sends type
     * 34 with i through the short writer.
     */
    public void sendBuiltInt34(int i) {
        StringBuilder message = new StringBuilder();
        Boards.append(message,AppHelper.describe(StringDecoder.currentTag()));
        Boards.append(message, Boards.decodeString(stringTable(),506,14,708));
        ActivityHelper.appendInt(message,i);
        AppHelper.log(AppUtils.asString(message));
        InputSource packet = null;
        try {
            packet = new InputSource((byte)34);
            Boards.writeShort(CallGuards.writer(packet),i);

                StringDecoder.send(sessionOf(this),packet);

        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Logs a fixed text, then sends (byte) -76 with i through the byte writer.
     */
    public void sendInt76(int i) {
        AppHelper.log(AndroidCallHelper.decodeString(stringTable(),520,8,1253));
        InputSource packet = null;
        try {
            packet = new InputSource((byte)-76);
            CallGate.writeByte(CallGuards.writer(packet),i);
            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Logs a fixed text, then sends (byte) -118 with i as an int.
     */
    public void sendInt118(int i) {
        AppHelper.log(CallGuards.decodeString(stringTable(),528,14,2443));
        InputSource packet = null;
        try {
            packet = new InputSource((byte)-118);
            CallGate.writeInt(CallGuards.writer(packet),i);
            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Sends (byte) -104 with i as an int and writes no log line.
     */
    public void sendInt104(int i) {
        InputSource packet = null;
        try {
            packet = new InputSource((byte)-104);
            CallGate.writeInt(CallGuards.writer(packet),i);

            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Builds type 16 through Boards.createPacket with i as a byte and i2 as a short. The log line
     * prints i2 before i, the opposite of their packet order, and is built after the writes. The
     * String overload of sendPair uses the same type byte.
     */
    public void sendIntPair16(int i, int i2) {

        InputSource packet = null;
        try {

            packet = Boards.createPacket((byte)16);

            CallGate.writeByte(CallGuards.writer(packet), i);

            Boards.writeShort(CallGuards.writer(packet), i2);

            StringBuilder message = new StringBuilder();
            Boards.append(message,StringDecoder.decodeString(stringTable(),542,24,2044));
            ActivityHelper.appendInt(message,i2);
            Boards.append(message, AppHelper.decodeString(stringTable(),566,7,3180));
            ActivityHelper.appendInt(message,i);
            AppHelper.log(AppUtils.asString(message));

                StringDecoder.send(sessionOf(this),packet);


        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Sends type 114 with three strings in order. The packet is made before the try, so a
     * constructor failure reaches the caller. Only IOException is caught; other exceptions
     * propagate after the finally releases the packet.
     */
    public void sendStrings(String str, String str2, String str3) {

        InputSource packet=new InputSource((byte)114);
        try {
            Navigator.writeUTF(CallGuards.writer(packet),str);

            Navigator.writeUTF(CallGuards.writer(packet),str2);
            Navigator.writeUTF(CallGuards.writer(packet),str3);

            StringDecoder.send(sessionOf(this),packet);
        } catch (IOException e) {
            AppUtils.reportError(e);
        }finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Sends (byte) -66 with value through the short writer.
     */
    public void sendShort66(short value) {

        InputSource packet = null;
        try {

            packet = new InputSource((byte)-66);

            Boards.writeShort(CallGuards.writer(packet), value);

            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * An array shorter than five throws ArrayIndexOutOfBoundsException inside the loop. That error
     * is reported and nothing is sent. Bytes past index 4 are never read, so sendBytes113 of a
     * seven-byte array sends only the first five.
     */
    public void sendBytes113(byte[] bytes) {

        InputSource packet = null;
        try {

            packet = new InputSource((byte)-113);

            // Always writes the first five bytes of the array.
            for (int i = 0; i <5; i++){
                CallGate.writeByte(CallGuards.writer(packet),bytes[i]);
            }
            StringDecoder.send(sessionOf(this),packet);


        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Sends (byte) -79 with ms as an int.
     */
    public void sendInt79(int ms) {

        InputSource packet = null;
        try {

            packet =  new InputSource((byte)-79);

            CallGate.writeInt(CallGuards.writer(packet),ms);
            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    /**
     * Type bytes for the methods below. The short-typed ones are narrowed with (byte) at each use;
     * every value lies within -128..127, so the narrowing keeps them unchanged.
     */
    private static final short MSG_TYPE_18 = 18;
    private static final short MSG_TYPE_37 = 37;
    private static final short MSG_TYPE_76 = 76;
    private static final short MSG_TYPE_30 = -30;
    private static final short MSG_TYPE_39 = 39;
    private static final short MSG_TYPE_33 = 33;
    private static final short MSG_USE_ABILITY = -20;
    private static final byte MSG_MAP_MOVE = -78;
    private static final byte MSG_TYPE_54 = -54;
    private static final byte MSG_TYPE_21 = 21;
    private static final short MSG_SHOP = 27;
    private static final short MSG_TYPE_50 = -50;
    private static final byte MSG_DEFEND = -67;

    /**
     * The routing target read by every send through the static accessors at the end of the class.
     * It starts as the default callback. updateState, sendShortState, sendChoice, sendPending and
     * syncTarget set it for one send and then reset it.
     */
    PacketCallback callback = CallDispatcher.defaultCallback();

    /**
     * Sends type 18 with value as an int through StringDecoder.sendMessage. This group up to
     * sendChoice routes through toTarget, reports through Boards.handleException and releases in
     * finally.
     */
    public void sendType18(int value) {
        try {
            InputSource msg = null;
            try {
                msg = new InputSource((byte) MSG_TYPE_18);
                CallGate.writeInt(CallGuards.payload(msg), value);
                StringDecoder.sendMessage(toTarget(this), msg);
            } catch (Exception e) {
                Boards.handleException(e);
            } finally {
                StringDecoder.release(msg);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as sendType18 but with type 37, built through PacketHelper.newMessage.
     */
    public void sendType37(int value) {
        try {
            InputSource msg = null;
            try {
                msg = PacketHelper.newMessage(this, (byte) MSG_TYPE_37);
                CallGate.writeInt(CallGuards.payload(msg), value);
                StringDecoder.sendMessage(toTarget(this), msg);
            } catch (Exception e) {
                Boards.handleException(e);
            } finally {
                StringDecoder.release(msg);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as sendType18 with type 76.
     */
    public void sendType76(int value) {
        try {
            InputSource msg = null;
            try {
                msg = new InputSource((byte) MSG_TYPE_76);
                CallGate.writeInt(CallGuards.payload(msg), value);
                StringDecoder.sendMessage(toTarget(this), msg);
            } catch (Exception e) {
                Boards.handleException(e);
            } finally {
                StringDecoder.release(msg);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends (byte) -30 with the constant 63 (3 * 21) written through writeIntField before value.
     * See sendIntShort for the other message with this type byte.
     */
    public void sendType30(int value) {
        try {
            InputSource msg = null;
            try {
                msg = new InputSource((byte) MSG_TYPE_30);
                CallGate.writeIntField(CallGuards.payload(msg), 3 * 21);
                CallGate.writeInt(CallGuards.payload(msg), value);
                StringDecoder.sendMessage(toTarget(this), msg);
            } catch (Exception e) {
                Boards.handleException(e);
            } finally {
                StringDecoder.release(msg);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same as sendType37 with type 39, also built through PacketHelper.newMessage.
     */
    public void sendType39(int value) {
        try {
            InputSource msg = null;
            try {
                msg = PacketHelper.newMessage(this, (byte) MSG_TYPE_39);
                CallGate.writeInt(CallGuards.payload(msg), value);
                StringDecoder.sendMessage(toTarget(this), msg);
            } catch (Exception e) {
                Boards.handleException(e);
            } finally {
                StringDecoder.release(msg);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Logs value, then sends type 33 with value written through Boards.writeValue rather than
     * writeInt.
     */
    public void sendLoggedType33(int value) {
        try {
            StringBuilder builder = new StringBuilder();
            Boards.appendString(builder, GameBridges.decodeString(key(), 573, 6, 1884));
            PacketHelper.appendInt(builder, value);
            AppHelper.log(AppUtils.asString(builder));
            InputSource msg = null;
            try {
                msg = new InputSource((byte) MSG_TYPE_33);
                Boards.writeValue(CallGuards.payload(msg), value);
                StringDecoder.sendMessage(toTarget(this), msg);
            } catch (Exception e) {
                Boards.handleException(e);
            } finally {
                StringDecoder.release(msg);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns without sending while CallDispatcher.pendingCount() is above zero. After a
     * successful send it sets Throttle.timeout to 60; when the write or send throws, the timeout
     * is left as it was.
     */
    public void sendIfIdle(int value) {
        try {
            if (CallDispatcher.pendingCount() > 0) {
                return;
            }
            InputSource msg = null;
            try {
                msg = new InputSource((byte) MSG_USE_ABILITY);
                Boards.writeValue(CallGuards.payload(msg), value);
                StringDecoder.sendMessage(toTarget(this), msg);
                Throttle.timeout = 60;
            } catch (Exception e) {
                Boards.handleException(e);
            } finally {
                StringDecoder.release(msg);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends (byte) -78 with value as an int. The packet is made before the try, and any exception
     * is dropped without a report.
     */
    public void sendType78(int value) {
        InputSource msg = new InputSource((byte) MSG_MAP_MOVE);
        try {
            CallGate.writeInt(CallGuards.payload(msg), value);
            StringDecoder.sendMessage(toTarget(this), msg);
            StringDecoder.release(msg);
        } catch (Exception e) {
            // send failures are ignored here
        }
    }

    /**
     * Logs a fixed text, then sends (byte) -54 with value as an int.
     */
    public void sendType54(int value) {
        try {
            InputSource msg = null;
            try {
                AppHelper.log(Navigator.decode(key(), 579, 11, 1857));
                msg = new InputSource((byte) MSG_TYPE_54);
                CallGate.writeInt(CallGuards.payload(msg), value);
                StringDecoder.sendMessage(toTarget(this), msg);
            } catch (Exception e) {
                Boards.handleException(e);
            } finally {
                StringDecoder.release(msg);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends type 21 with value through writeIntField. The packet is made before the try, and
     * exceptions are dropped without a report.
     */
    public void sendIntPair(int value, int other) {
        InputSource msg = new InputSource((byte) MSG_TYPE_21);
        try {
            CallGate.writeIntField(CallGuards.payload(msg), value);
            StringDecoder.sendMessage(toTarget(this), msg);
            StringDecoder.release(msg);
        } catch (Exception e) {
            // send failures are ignored here
        }
    }

    /**
     * Sends type 27 with value passed whole to Boards.writeValue.
     */
    public void sendShort27(short value) {
        try {
            InputSource msg = null;
            try {
                msg = new InputSource((byte) MSG_SHOP);
                Boards.writeValue(CallGuards.payload(msg), value);
                StringDecoder.sendMessage(toTarget(this), msg);
            } catch (Exception e) {
                Boards.handleException(e);
            } finally {
                StringDecoder.release(msg);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Logs value, then sends (byte) -50 with value as an int.
     */
    public void sendLoggedType50(int value) {
        try {
            StringBuilder builder = new StringBuilder();
            Boards.appendString(builder, AppHelper.decode(key(), 590, 12, 1750));
            PacketHelper.appendInt(builder, value);
            AppHelper.log(AppUtils.asString(builder));
            InputSource msg = null;
            try {
                msg = new InputSource((byte) MSG_TYPE_50);
                CallGate.writeInt(CallGuards.payload(msg), value);
                StringDecoder.sendMessage(toTarget(this), msg);
            } catch (Exception e) {
                Boards.handleException(e);
            } finally {
                StringDecoder.release(msg);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Calls StringDecoder.clear() before anything else, then logs value and sends (byte) -67 with
     * value as an int.
     */
    public void sendChoice(int value) {
        try {
            StringDecoder.clear();
            InputSource msg = null;
            try {
                StringBuilder builder = new StringBuilder();
                Boards.appendString(builder, StringDecoder.decode(key(), 602, 13, 746));
                PacketHelper.appendInt(builder, value);
                AppHelper.log(AppUtils.asString(builder));
                msg = new InputSource((byte) MSG_DEFEND);
                CallGate.writeInt(CallGuards.payload(msg), value);
                // route this send through the fallback source when it is usable, then restore the default
                callback = (PacketHelper.isEnabled(CallGuards.fallbackSource())
                        && !PacketHelper.isBlocked(CallGuards.fallbackSource()))
                        ? CallGuards.fallbackSource() : CallDispatcher.defaultCallback();
                StringDecoder.sendMessage(toTarget(this), msg);
                // The reset is skipped if the send throws, leaving the fallback source in place.
                callback = CallDispatcher.defaultCallback();
            } catch (Exception e) {
                Boards.handleException(e);
            } finally {
                StringDecoder.release(msg);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    /** captureTimeB()结束时记录的时间 */
    public static long timeA;
    /** captureTimeA()结束时记录的时间 */
    public static long timeB;

    /**
     * 发送单字节数据包
     * 编码为包类型222，写入1个字节
     *
     * @param value 要发送的字节值
     */
    public void sendByte(byte value) {
        // (byte) 222 wraps to -34, the byte actually passed to the constructor. Read unsigned it
        // is 222 again.
        AppHelper.log(CallDispatcher.decode(getContext(), 615, 18, 3054));
        InputSource writer = null;
        try {
            writer = new InputSource((byte) 222);
            CallGate.write(CallGuards.getPayload(writer), value);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送整型数据包
     * 编码为包类型77，写入一个整数
     *
     * @param value 要发送的整型值
     */
    public void sendInt(int value) {
        InputSource writer = null;
        try {
            writer = new InputSource((byte) 77);
            CallGate.writeInt(CallGuards.getPayload(writer), value);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送带标签的单字节数据包（日志标记）
     * 编码为包类型211，记录标签到日志，写入1个字节
     *
     * @param value 要发送的字节值
     */
    public void sendBuilt(byte value) {
        StringBuilder sb = new StringBuilder();
        Boards.append(sb, ActivityHelper.decodeWith(getContext(), 633, 19, 2618));
        ActivityHelper.appendByte(sb, value);
        AppHelper.log(AppUtils.toText(sb));
        InputSource writer = null;
        try {
            // The constructor gets -45, which is 211 read as an unsigned byte.
            writer = new InputSource((byte) -45);
            CallGate.write(CallGuards.getPayload(writer), value);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送字符串数据包
     * 编码为包类型185，写入一个字符串
     *
     * @param value 要发送的字符串
     */
    public void sendString(String value) {
        InputSource writer = null;
        try {
            writer = new InputSource((byte) -71);
            Navigator.writeString(CallGuards.getPayload(writer), value);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送双字符串数据包
     * 编码为包类型16，写入两个连续字符串
     *
     * @param first  第一个字符串
     * @param second 第二个字符串
     */
    public void sendPair(String first, String second) {
        InputSource writer = null;
        try {
            // Built through ActivityHelper.newMessage rather than the constructor. sendIntPair16
            // uses the same type byte with a byte-and-short body.
            writer = ActivityHelper.newMessage(this, (byte) 16);
            Navigator.writeString(CallGuards.getPayload(writer), first);
            Navigator.writeString(CallGuards.getPayload(writer), second);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送挂起的命令字符串
     * 编码为包类型126，将pendingName写入字符串后发送
     * 发送期间临时替换callback，发送成功后恢复为新的默认值
     */
    public void sendPending() {
        InputSource writer = null;
        // getPendingName() is read twice, once for the null check and once for the write, so the
        // value written is whatever it returns at write time.
        if (CallDispatcher.getPendingName() != null) {
            try {
                writer = new InputSource((byte) 126);
                Navigator.writeString(CallGuards.getPayload(writer), CallDispatcher.getPendingName());
                // Falls back to a new CallDispatcher.createSource() result when getCallback() is
                // not ready or is blocked.
                callback = (ActivityHelper.isReady(CallGuards.getCallback()) && !ActivityHelper.isBlocked(CallGuards.getCallback()))
                        ? CallGuards.getCallback() : CallDispatcher.createSource();
                StringDecoder.deliver(getSink(this), writer);
                // The other swapping methods reset to CallDispatcher.defaultCallback(); this one
                // resets to createSource().
                callback = CallDispatcher.createSource();
            } catch (Exception e) {
                Boards.report(e);
            } finally {
                StringDecoder.close(writer);
            }
        }
    }

    /**
     * 发送单字节值数据包
     * 编码为包类型112，写入1个字节
     *
     * @param value 要发送的字节值
     */
    public void sendByteValue(byte value) {
        InputSource writer = null;
        try {
            writer = new InputSource((byte) 112);
            CallGate.write(CallGuards.getPayload(writer), value);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送结果数据包（类型13）
     */
    public void sendResult() {
        // Sends type 13 with no body, built through ActivityHelper.newMessage.
        InputSource writer = null;
        try {
            writer = ActivityHelper.newMessage(this, (byte) 13);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送空包（包类型142）
     */
    public void sendEmpty() {
        InputSource writer = null;
        try {
            writer = new InputSource((byte) -114);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送信号包（包类型241）
     */
    public void sendSignal() {
        InputSource writer = null;
        try {
            writer = new InputSource((byte) -15);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送重置包
     * 记录日志后编码为包类型217发送
     */
    public void sendReset() {
        // The log line is written before the packet is built, so it appears even when delivery
        // fails.
        AppHelper.log(AndroidCallHelper.decodeString(getContext(), 652, 13, 1903));
        InputSource writer = null;
        try {
            writer = new InputSource((byte) -39);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 捕获时间戳A
     * 发送空包并记录当前时间到timeB
     */
    public void captureTimeA() {
        InputSource writer = null;
        try {
            writer = new InputSource((byte) -120);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            // 静默处理
        } finally {
            // The timestamp is taken in finally, so timeB updates even when delivery threw and the
            // failure was swallowed.
            timeB = CallGuards.currentTime();
            StringDecoder.close(writer);
        }
    }

    /**
     * 捕获时间戳B
     * 发送空包并记录当前时间到timeA
     */
    public void captureTimeB() {
        InputSource writer = null;
        try {
            writer = new InputSource((byte) -121);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            // 静默处理
        } finally {
            // As in captureTimeA, timeA is set whether or not the delivery succeeded.
            timeA = CallGuards.currentTime();
            StringDecoder.close(writer);
        }
    }

    /**
     * Sends an empty type 7 packet opened through ActivityHelper.openPacket. For the send, the
     * callback is Items.pendingItem() when that is usable and not locked, otherwise
     * TargetHelper.noItem(). Afterwards the field is left at noItem() rather than
     * CallDispatcher.defaultCallback().
     */
    public void syncTarget() {
        InputSource out = null;
        try {
            out = ActivityHelper.openPacket(this, (byte) 7);
            if (ActivityHelper.isUsable(Items.pendingItem())
                    && !ActivityHelper.isLocked(Items.pendingItem())) {
                callback = Items.pendingItem();
            } else {
                callback = TargetHelper.noItem();
            }
            StringDecoder.send(connectionOf(this), out);
            callback = TargetHelper.noItem();
        } catch (Exception e) {
            Boards.logError(e);
        } finally {
            StringDecoder.release(out);
        }
    }

    /**
     * Sends (byte) -16 with no body.
     */
    public void sendBlank() {
        InputSource out = null;
        try {
            out = new InputSource((byte) -16);
            StringDecoder.send(connectionOf(this), out);
        } catch (Exception e) {
            Boards.logError(e);
        } finally {
            StringDecoder.release(out);
        }
    }

    /**
     * Logs the current item's position, then sends a movement update of type (byte) -7 only when
     * the item has moved and every gate passes. deltaX compares X with the item's previous X.
     * deltaY compares Y with Boards.getLevel, so either difference counts as a move.
     */
    public void dispatchBattle() {
        // Multiplier for item kinds other than 1 in the offset formula below; kind 1 uses 2
        // instead.
        int factor = 1;
        StringBuilder sb = new StringBuilder();
        Boards.appendText(sb, PositionHelper.decode(encodedText(), 819, 9, 1271));
        ActivityHelper.appendValue(sb, PositionHelper.getX(StringDecoder.currentItem()));
        Boards.appendText(sb, TargetHelper.decode(encodedText(), 828, 1, 2822));
        ActivityHelper.appendValue(sb, PositionHelper.getY(StringDecoder.currentItem()));
        StateHelper.report(TextHelper.toText(sb));

        int deltaX = PositionHelper.getX(StringDecoder.currentItem()) - StateHelper.getPrevX(StringDecoder.currentItem());
        int deltaY = PositionHelper.getY(StringDecoder.currentItem()) - Boards.getLevel(StringDecoder.currentItem());

        // All six conditions must hold: not paused, a nonzero delta, writer not busy, item not
        // blocked, Y above zero and item not disabled. Otherwise nothing is saved or sent.
        if ((!StateHelper.isPaused()) &&
                ((deltaX != 0) || (deltaY != 0)) &&
                (!ByteWriter.isBusy()) &&
                (!ActivityHelper.isBlocked(StringDecoder.currentItem())) &&
                (PositionHelper.getY(StringDecoder.currentItem()) > 0) &&
                (!Boards.isDisabled(StringDecoder.currentItem()))) {
            try {
                InputSource out = new InputSource((byte) -7);
                {
                    // Position, slot and state are copied onto the item before any field is
                    // written, so the snapshot is kept even if the send later throws.
                    StringDecoder.currentItem().savedPosX = PositionHelper.getX(StringDecoder.currentItem());
                    StringDecoder.currentItem().savedPosY = PositionHelper.getY(StringDecoder.currentItem());
                    StringDecoder.currentItem().savedSlot = SlotHelper.getSlot(StringDecoder.currentItem());
                    StringDecoder.currentItem().savedState = StateHelper.getState(StringDecoder.currentItem());
                }
                // X and Y are divided by the scale with integer division before the grid test, so
                // with scale 24 the position (50, 30) is checked at (2, 1). A gridDistance of 0
                // makes the first body byte 1, otherwise it is 0.
                boolean xo = PositionHelper.gridDistance(PositionHelper.getX(StringDecoder.currentItem()) / ActivityHelper.getScale(),
                        PositionHelper.getY(StringDecoder.currentItem()) / ActivityHelper.getScale()) == 0;
                if (xo) {
                    ByteWriter.writeByte(Items.toBuffer(out), 1);
                    if (ActivityHelper.isReady(StringDecoder.currentItem())) {
                        if (!Boards.isEquipped(StringDecoder.currentItem())) {
                            // Integer arithmetic: with speed 250 the first term is 250 / 100 = 2,
                            // times 2 for kind 1 or times factor otherwise. So Items X = 40 gives
                            // offset 36 for kind 1 and 38 for other kinds. This only runs when the
                            // item is ready and not equipped.
                            StringDecoder.currentItem().offset = Items.getX(StringDecoder.currentItem()) - ((GameBridges.fighterSpeed(StringDecoder.currentItem()) / 100) * ((Items.getKind(StringDecoder.currentItem()) == 1) ? 2 : factor));
                        }
                        // The clamp tests Items.getX rather than the computed offset, and it also
                        // runs for equipped items, so a negative X always leaves offset at 0.
                        if (Items.getX(StringDecoder.currentItem()) < 0) StringDecoder.currentItem().offset = 0;
                        // Items.activeItem() is a separate getter from currentItem(); the object
                        // it returns is marked changed with its timer reset.
                        Items.activeItem().changed = true;
                        Items.activeItem().timer = 0;
                    }
                } else {
                    ByteWriter.writeByte(Items.toBuffer(out), 0);
                }

                // X always follows the flag byte. Y is added only when deltaY is nonzero, so a
                // purely horizontal move sends just the flag and X.
                Boards.writeInt(Items.toBuffer(out), PositionHelper.getX(StringDecoder.currentItem()));

                if (deltaY != 0) {
                    Boards.writeInt(Items.toBuffer(out), PositionHelper.getY(StringDecoder.currentItem()));
                }
                StringDecoder.send(connectionOf(this), out);
                // The sequence is set only after a successful send, to nextSequence() plus one; a
                // nextSequence() of 7 stores 8.
                BattlePlanner.sequence = ActivityHelper.nextSequence();
                BattlePlanner.sequence += 1;
                StringDecoder.release(out);
            } catch (Exception e) {
                Boards.logError(e);
            }
        }
    }

    /**
     * Sends type 29 with no body.
     */
    public void sendState() {
        InputSource out = null;
        try {
            out = new InputSource((byte) 29);
            StringDecoder.send(connectionOf(this), out);
        } catch (Exception e) {
            Boards.logError(e);
        } finally {
            StringDecoder.release(out);
        }
    }

    /**
     * Sends (byte) -107 with no body.
     */
    public void sendHeartbeat() {
        InputSource out = null;
        try {
            out = new InputSource((byte) -107);
            StringDecoder.send(connectionOf(this), out);
        } catch (Exception e) {
            Boards.logError(e);
        } finally {
            StringDecoder.release(out);
        }
    }

    /**
     * There is no try here, so an exception from the constructor or the send reaches the caller.
     */
    public void sendClose() {
        InputSource out = new InputSource((byte) -23);
        StringDecoder.send(connectionOf(this), out);
        StringDecoder.release(out);
    }

    /**
     * Builds a (byte) -29 packet holding one byte and returns it without sending; sending and
     * releasing it are left to the caller.
     */
    public InputSource buildByteMessage(byte value) {
        InputSource out = new InputSource((byte) -29);
        ByteWriter.writeByte(Items.toBuffer(out), value);
        return out;
    }

    /**
     * Does nothing when there is no current target. Otherwise it sends type 126 with the target
     * written by SlotHelper.sendTo; sendPending uses the same type byte with a string body.
     */
    public void sendCurrent() {
        if (TargetHelper.currentTarget() != null) {
            InputSource out = null;
            try {
                out = new InputSource((byte) 126);
                SlotHelper.sendTo(Items.toBuffer(out), TargetHelper.currentTarget());
                StringDecoder.send(connectionOf(this), out);
            } catch (Exception e) {
                Boards.logError(e);
            } finally {
                StringDecoder.release(out);
            }
        }
    }

    /**
     * Like buildByteMessage but with type (byte) -28, the type byte sendStringIntInt also uses;
     * the packet is returned unsent.
     */
    public InputSource buildByteMessageAlt(byte value) {
        InputSource out = new InputSource((byte) -28);
        ByteWriter.writeByte(Items.toBuffer(out), value);
        return out;
    }

    /**
     * Byte overload of sendPair: sends (byte) -40 with first then second, unrelated to the type-16
     * String form.
     */
    public void sendPair(byte first, byte second) {
        InputSource out = null;
        try {
            out = new InputSource((byte) -40);
            ByteWriter.writeByte(Items.toBuffer(out), first);
            ByteWriter.writeByte(Items.toBuffer(out), second);
            StringDecoder.send(connectionOf(this), out);
        } catch (Exception e) {
            Boards.logError(e);
        } finally {
            StringDecoder.release(out);
        }
    }
    // The pool of this class's (and Message2's) message texts is not in the tree; its offsets run
    // up to 907, so the accessors hand out a blank pool of that length.
    private static final short[] pool = new short[908];

    /**
     * Each text accessor below returns this same array, so all decode calls read one shared pool
     * and differ only in the numbers they pass.
     */
    static short[] encodedStrings() {
        return pool;
    }

    static short[] encodedText() {
        return pool;
    }

    static short[] getContext() {
        return pool;
    }

    static short[] key() {
        return pool;
    }

    static short[] stringPool() {
        return pool;
    }

    static short[] stringTable() {
        return pool;
    }

    static short[] textKey() {
        return pool;
    }

    /**
     * These routing accessors cast their argument to PacketWriter and return its callback field,
     * so any other object throws ClassCastException. They read the field at call time, so they see
     * a swap made just before a send.
     */
    static PacketCallback connectionOf(Object writer) {
        return ((PacketWriter) writer).callback;
    }

    static PacketCallback getSink(Object writer) {
        return ((PacketWriter) writer).callback;
    }

    static PacketCallback owner(Object writer) {
        return ((PacketWriter) writer).callback;
    }

    static PacketCallback ownerOf(Object writer) {
        return ((PacketWriter) writer).callback;
    }

    static PacketCallback sessionOf(Object writer) {
        return ((PacketWriter) writer).callback;
    }

    static PacketCallback toTarget(Object writer) {
        return ((PacketWriter) writer).callback;
    }

    /**
     * Errors are thrown from inside rather than returned. RuntimeExceptions come back unchanged,
     * and anything else, such as an IOException, is wrapped in a new RuntimeException for the
     * caller's throw statement.
     */
    static RuntimeException rethrow(Throwable thrown) {
        if (thrown instanceof Error) {
            throw (Error) thrown;
        }
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
    }

    /**
     * Delegates to rethrow; the first group of send methods calls it under this name.
     */
    static RuntimeException rethrow$(Throwable thrown) {
        return rethrow(thrown);
    }

    /**
     * Returns a new Packet of the given type without sending it or touching callback.
     */
    public Packet createPacket(byte type) {
        return new Packet(type);
    }

    /**
     * Delegates to captureTimeA, which sends its empty packet and records timeB; end does the same
     * with captureTimeB and timeA.
     */
    public void begin() {
        captureTimeA();
    }

    public void end() {
        captureTimeB();
    }

    /**
     * Sends the pending name, but only if one is set.
     */
    public void flush() {
        sendPending();
    }

    /**
     * Resets the routing target to the default callback; no packet is sent and nothing else is
     * changed.
     */
    public void close() {
        callback = CallDispatcher.defaultCallback();
    }

    /**
     * Sends the list as a list-type-1 message through sendList.
     */
    public void writeList(EntityList list) {
        sendList((byte) 1, list);
    }

    // The writer of the open game session (a Message2 on the default connection).
    public static PacketWriter current = new Message2();
}
