package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

// Builds protocol messages and sends them over this writer's session.
public class PacketWriter {

    /**
     * Command -86. After the type byte, types 0 and 1 add an int index, type 2 adds a byte cell
     * and an int id, and type 4 adds only the cell. Any other type sends just the type byte.
     */
    public void sendAction(byte actionType, int index, byte targetCell, int targetId) {
        try {
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, Board.invokeFormat(encodedStrings(), 55, 19, 3236));
            Board.appendNumber(builder, actionType);
            AppHelper.log(AppUtils.asString(builder));
            PacketStream out = null;
            try {
                out = new PacketStream((byte) -86);
                CallGate.writeByte(CallGuards.buffer(out), actionType);

                if (actionType == 0 || actionType == 1) {
                    CallGate.writeInt(CallGuards.buffer(out), index);
                }
                if (actionType == 2) {
                    StringBuilder detailBuilder = new StringBuilder();
                    Boards.append(detailBuilder,
                            _u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(encodedStrings(), 74, 15, 1875));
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
                // The field order written above must match what the receiver reads for this
                // command and type, so reordering any write breaks the format.
                StringDecoder.send(sessionOf(this), out);
            } catch (Exception e) {
                Boards.logError(e);
            } finally {
                // Runs on success and on failure. out is still null if the PacketStream
                // constructor threw.
                StringDecoder.release(out);
            }
        } catch (Throwable thrown) {
            // Only non-Exception throwables reach here from the inner block, because Exceptions
            // there are logged and swallowed. A failure while building the log line above also
            // lands here, since it sits outside the inner try.
            throw rethrow$(thrown);
        }
    }

    /**
     * Command -100. Types 0, 1, 2, 3 and 5 start with the index written through writePacketLength.
     * Type 4 writes no index and sends the cell and id as two byte writes.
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
                    // Only the low 8 bits of extra go out, so 300 is sent as 44. The log line
                    // below still shows the full int.
                    CallGate.writeByte(CallGuards.buffer(out), (byte) extra);
                    StringBuilder detailBuilder = new StringBuilder();
                    Boards.append(detailBuilder,
                            AndroidCallHelper.invokeFormat(encodedStrings(), 120, 16, 1538));
                    Board.appendNumber(detailBuilder, extra);
                    AppHelper.log(AppUtils.asString(detailBuilder));
                }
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
                // Any exception before send, such as a failed write, means nothing is sent for
                // this call and the caller never sees the error.
                Boards.logError(e);
            } finally {
                StringDecoder.release(out);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Command 6. The index is always written. extra is appended only when it is greater than 1, so
     * 0, 1 and negative values produce a packet without it.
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
     * Command -57. The log records all three values whatever the type. Type 0 sends only first,
     * types 1 and 2 send second then third, and other types send just the type byte.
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
     * Command -110. Only type 1 carries a body: the length int, then, if data is non-null,
     * data.length as a prefix and the bytes themselves.
     */
    public void sendData(byte dataType, int length, byte[] data) {
        try {
            PacketStream out = null;
            try {
                AppHelper.log(CallGate.invokeFormat(encodedStrings(), 193, 11, 2471));
                out = new PacketStream((byte) -110);
                CallGate.writeByte(CallGuards.buffer(out), dataType);

                if (dataType == 1) {
                    // This is the caller's length, written as given. It is never checked against
                    // data.length.
                    CallGate.writeInt(CallGuards.buffer(out), length);
                    if (data != null) {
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
     * Command -81. For type 1 the count is written before the items, and one cell byte follows for
     * each item, so the list must not change while the packet is built.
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

}
