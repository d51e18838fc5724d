package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;

import app.battle.CallDispatcher;

/** Builds outbound messages, each with its own command byte, and hands them to the sender. */
public class PacketWriter {

    /**
     * Each constant is narrowed with a (byte) cast at its send site. Every value here lies within
     * -128..127, so the cast keeps it unchanged; a new value outside that range would wrap.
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
     * Only sendChoice reassigns this field, and it sets it back to the default after its send.
     */
    PacketCallback callback = CallDispatcher.defaultCallback();

    /**
     * Shared pattern: msg starts as null so the finally block can release it even when building it
     * fails. Exceptions go to Boards.handleException; anything else thrown, including from
     * release, reaches the outer catch.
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

    public void sendType30(int value) {
        try {
            InputSource msg = null;
            try {
                msg = new InputSource((byte) MSG_TYPE_30);
                // A fixed field of 63 (3 * 21) is written ahead of the caller's value, so the
                // order on the wire is 63 then value.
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

    public void sendLoggedType33(int value) {
        try {
            StringBuilder builder = new StringBuilder();
            // The log line is built and written before the message exists, so it appears even when
            // the send fails.
            Boards.appendString(builder, _u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(key(), 573, 6, 1884));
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
     * Nothing is sent while CallDispatcher reports pending work; the call returns quietly with no
     * retry.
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
                // The timeout is set only after sendMessage returns. A failed send leaves the
                // previous value in place.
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
     * Unlike the guarded senders, release runs only on the success path, and exceptions are
     * dropped without being handled or rethrown.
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
     * Only value is written to the message.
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
     * Takes a short, and writeValue is called with that short rather than an int.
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

    public void sendChoice(int value) {
        try {
            // StringDecoder is cleared before the logged string is decoded and the message is
            // built.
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
                // The callback is assigned before this send and set back to the default right
                // after it. If sendMessage throws, the reset line is skipped.
                StringDecoder.sendMessage(toTarget(this), msg);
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

}
