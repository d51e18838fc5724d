package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;
import java.io.IOException;

public class PacketWriter {

    /**
     * This is static, so it is shared by every writer. updateState sets it to true when it falls
     * back to the default callback, and nothing in this class sets it back to false.
     */
    public static boolean usingDefault;

    Callback callback = CallDispatcher.defaultCallback();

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

            // The user id and the trailing string are written only when userId is non-null and
            // StringDecoder.differs reports no difference from CallGate.defaultKey(). Otherwise
            // the packet ends after fullName.
            if (userId != null && !StringDecoder.differs(userId, CallGate.defaultKey())) {

                Navigator.writeString(CallGuards.streamOf(packet), userId);
                Navigator.writeString(CallGuards.streamOf(packet), Navigator.decodeString(key(), 314, 1, 1813));
            }
            // Closing happens only after a dispatch that returns normally. An IOException skips
            // both calls.
            StringDecoder.dispatch(ownerOf(this), packet);
            StringDecoder.close(packet);
        } catch (IOException e) {
            AppUtils.reportError(e);
        }
    }

    /**
     * The nine strings are written in parameter order, so the receiver must read them in this same
     * order.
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
                // This runs even when the InputSource constructor threw, so close can receive a
                // null packet.
                StringDecoder.close(packet);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void updateState(final Request list) {
        try {
            InputSource packet = null;
            try {
                final StringBuilder logBuf = new StringBuilder();
                Boards.append(logBuf, Navigator.decodeString(key(), 315, 19, 3110));
                ActivityHelper.appendValue(logBuf, AndroidCallHelper.sizeOf(list));
                AppHelper.log(AppUtils.toText(logBuf));

                packet = new InputSource((byte) -111);
                // The count goes before the keys so the receiver knows how many strings follow. An
                // empty list sends just a zero count.
                Boards.writeCount(CallGuards.streamOf(packet), AndroidCallHelper.sizeOf(list));

                if (AndroidCallHelper.sizeOf(list) > 0) {
                    for (int i = 0; i < AndroidCallHelper.sizeOf(list); i++) {
                        final StringBuilder logBuf2 = new StringBuilder();
                        Boards.append(logBuf2, ActivityHelper.decodeString(key(), 334, 12, 546));
                        Boards.append(logBuf2, CallGuards.keyOf((EntryTable) AndroidCallHelper.elementAt(list, i)));
                        AppHelper.log(AppUtils.toText(logBuf2));
                        Navigator.writeString(CallGuards.streamOf(packet),
                                CallGuards.keyOf((EntryTable) AndroidCallHelper.elementAt(list, i)));
                    }
                }

                if (!ActivityHelper.isValid(CallGuards.currentCallback())
                        || ActivityHelper.isSpecial(CallGuards.currentCallback())) {
                    // The callback is chosen before dispatch, so dispatch runs with the default
                    // when the current callback is invalid or special, and with the current
                    // callback otherwise.
                    callback = CallDispatcher.defaultCallback();
                    usingDefault = true;
                } else {
                    callback = CallGuards.currentCallback();
                }

                StringDecoder.dispatch(ownerOf(this), packet);

                // This runs only after a dispatch that returns normally. It puts the default
                // callback back so later packets do not reuse the one chosen above.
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

    public void syncLists(final Request oldList, final Request newList, final int listType) {
        InputSource obj2Stream = null;
        try {
            final StringBuilder logBuf = new StringBuilder();
            Boards.append(logBuf, AppHelper.decodeString(key(), 346, 20, 2030));
            ActivityHelper.appendValue(logBuf, AndroidCallHelper.sizeOf(newList));
            AppHelper.log(AppUtils.toText(logBuf));
            // A listType of 0 sends nothing. With both lists non-empty, only types 1 and 2 pick a
            // packet type, and any other value leaves obj2Stream null.
            if (listType != 0) {
                if (AndroidCallHelper.sizeOf(oldList) > 0 && AndroidCallHelper.sizeOf(newList) > 0) {
                    if (listType == 1) {
                        obj2Stream = new InputSource((byte) -4);
                    } else if (listType == 2) {
                        obj2Stream = new InputSource((byte) 67);
                    }
                    // Only this branch writes the old list's size. The new items that follow carry
                    // no count of their own.
                    CallGate.writeInt(CallGuards.streamOf(obj2Stream), AndroidCallHelper.sizeOf(oldList));
                    for (int i = 0; i < AndroidCallHelper.sizeOf(oldList); i++) {
                        final Character Char2 = (Character) AndroidCallHelper.elementAt(oldList, i);
                        CallGate.writeInt(CallGuards.streamOf(obj2Stream), StringDecoder.idOf(Char2));
                    }

                    for (int i = 0; i < AndroidCallHelper.sizeOf(newList); i++) {
                        final Item item = (Item) AndroidCallHelper.elementAt(newList, i);
                        if (item != null) {
                            CallGate.writeValue(CallGuards.streamOf(obj2Stream), _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۥ(item));
                        } else {
                            // A null item is written as -1 in its slot, which keeps positions
                            // aligned with newList.
                            CallGate.writeValue(CallGuards.streamOf(obj2Stream), -1);
                        }
                    }
                } else if (AndroidCallHelper.sizeOf(oldList) > 0) {
                    AppHelper.log(Navigator.decodeString(key(), 366, 17, 1159));
                    obj2Stream = new InputSource((byte) 54);

                    for (int i = 0; i < AndroidCallHelper.sizeOf(oldList); i++) {
                        final Character Char2 = (Character) AndroidCallHelper.elementAt(oldList, i);

                        // A hidden character is written as -1 followed by its id as a value. For
                        // example, ids 5 and hidden 9 produce 5, -1, 9.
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
                        CallGate.writeValue(CallGuards.streamOf(obj2Stream), _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۥ(item));
                    }
                }
                // Two empty lists leave obj2Stream null, so no packet is sent.
                if (obj2Stream != null) {
                    StringDecoder.dispatch(ownerOf(this), obj2Stream);
                }
            }
        } catch (final Exception e) {
            // Failures while building or sending the packet are ignored.
        }
    }

    /**
     * orderId is written first with writeCount, then packetId with writeInt. This is the reverse
     * of the order in which they are logged.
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
}
