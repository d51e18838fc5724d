package app.game;

import core.common.base.shared.util.ByteWriter;
import app.util.StringDecoder;
import core.common.base.shared.util.StateHelper;
import core.common.base.shared.util.TextHelper;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.SlotHelper;
import com.bradetro.dragonball.Items;
import com.bradetro.dragonball.PositionHelper;

import support.TargetHelper;

/**
 * Each method builds an InputSource tagged with a one-byte command code, writes any payload, sends
 * it on this writer's connection and releases it.
 */
public class PacketWriter {

    PacketCallback callback = TargetHelper.noItem();

    public void syncTarget() {
        InputSource out = null;
        try {
            out = ActivityHelper.openPacket(this, (byte) 7);
            if (ActivityHelper.isUsable(Items.pendingItem())
                    && !ActivityHelper.isLocked(Items.pendingItem())) {
                // callback holds the pending item only while this packet is sent. It is reset to
                // noItem right after the send.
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

    public void dispatchBattle() {
        int factor = 1;
        StringBuilder sb = new StringBuilder();
        Boards.appendText(sb, PositionHelper.decode(encodedText(), 819, 9, 1271));
        ActivityHelper.appendValue(sb, PositionHelper.getX(StringDecoder.currentItem()));
        Boards.appendText(sb, TargetHelper.decode(encodedText(), 828, 1, 2822));
        ActivityHelper.appendValue(sb, PositionHelper.getY(StringDecoder.currentItem()));
        StateHelper.report(TextHelper.toText(sb));

        // Movement is detected by comparing the current X and Y against the stored values; deltaY
        // also decides whether Y is written below.
        int deltaX = PositionHelper.getX(StringDecoder.currentItem()) - StateHelper.getPrevX(StringDecoder.currentItem());
        int deltaY = PositionHelper.getY(StringDecoder.currentItem()) - Boards.getLevel(StringDecoder.currentItem());

        // Nothing is sent unless every check passes: not paused, some movement, writer not busy,
        // item not blocked, Y above zero, and not disabled.
        if ((!StateHelper.isPaused()) &&
                ((deltaX != 0) || (deltaY != 0)) &&
                (!ByteWriter.isBusy()) &&
                (!ActivityHelper.isBlocked(StringDecoder.currentItem())) &&
                (PositionHelper.getY(StringDecoder.currentItem()) > 0) &&
                (!Boards.isDisabled(StringDecoder.currentItem()))) {
            try {
                InputSource out = new InputSource((byte) -7);
                {
                    // Snapshot of position, slot and state taken before the payload is written, so
                    // the saved values match what gets sent.
                    StringDecoder.currentItem().savedPosX = PositionHelper.getX(StringDecoder.currentItem());
                    StringDecoder.currentItem().savedPosY = PositionHelper.getY(StringDecoder.currentItem());
                    StringDecoder.currentItem().savedSlot = SlotHelper.getSlot(StringDecoder.currentItem());
                    StringDecoder.currentItem().savedState = StateHelper.getState(StringDecoder.currentItem());
                }
                // True when the scaled cell is at grid distance 0. Integer division truncates, so
                // with a scale of 24, an X of 50 maps to cell 2.
                boolean xo = PositionHelper.gridDistance(PositionHelper.getX(StringDecoder.currentItem()) / ActivityHelper.getScale(),
                        PositionHelper.getY(StringDecoder.currentItem()) / ActivityHelper.getScale()) == 0;
                if (xo) {
                    ByteWriter.writeByte(Items.toBuffer(out), 1);
                    if (ActivityHelper.isReady(StringDecoder.currentItem())) {
                        if (!Boards.isEquipped(StringDecoder.currentItem())) {
                            // The subtracted amount is the value divided by 100, which truncates,
                            // then doubled for kind 1, otherwise times factor. For example, 350 /
                            // 100 = 3, so kind 1 subtracts 6.
                            StringDecoder.currentItem().offset = Items.getX(StringDecoder.currentItem()) - ((_u6e7u6e1u6e6u6e6._ۨۥ۟۟(StringDecoder.currentItem()) / 100) * ((Items.getKind(StringDecoder.currentItem()) == 1) ? 2 : factor));
                        }
                        // A negative X always forces offset to 0, overriding the value computed
                        // above.
                        if (Items.getX(StringDecoder.currentItem()) < 0) StringDecoder.currentItem().offset = 0;
                        Items.activeItem().changed = true;
                        Items.activeItem().timer = 0;
                    }
                } else {
                    ByteWriter.writeByte(Items.toBuffer(out), 0);
                }

                // Payload layout is the flag byte, then X as an int, then Y as an int only when
                // deltaY is nonzero. The reader must expect the optional Y.
                Boards.writeInt(Items.toBuffer(out), PositionHelper.getX(StringDecoder.currentItem()));

                if (deltaY != 0) {
                    Boards.writeInt(Items.toBuffer(out), PositionHelper.getY(StringDecoder.currentItem()));
                }
                StringDecoder.send(connectionOf(this), out);
                // Sequence ends one past the value returned by nextSequence.
                BattlePlanner.sequence = ActivityHelper.nextSequence();
                BattlePlanner.sequence += 1;
                StringDecoder.release(out);
            } catch (Exception e) {
                Boards.logError(e);
            }
        }
    }

    public void sendPing() {
        InputSource out = null;
        try {
            out = new InputSource((byte) 50);
            StringDecoder.send(connectionOf(this), out);
        } catch (Exception e) {
            Boards.logError(e);
        } finally {
            StringDecoder.release(out);
        }
    }

    public void sendByte(byte value) {
        // Failures here are dropped without logging.
        InputSource out = new InputSource((byte) -34);
        try {
            ByteWriter.writeByte(Items.toBuffer(out), value);
            StringDecoder.send(connectionOf(this), out);
            StringDecoder.release(out);
        } catch (Exception ignored) {
        }
    }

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
     * No try block, so exceptions from send reach the caller.
     */
    public void sendClose() {
        InputSource out = new InputSource((byte) -23);
        StringDecoder.send(connectionOf(this), out);
        StringDecoder.release(out);
    }

    /**
     * Returned unsent and unreleased; sending and releasing it is left to the caller.
     */
    public InputSource buildByteMessage(byte value) {
        InputSource out = new InputSource((byte) -29);
        ByteWriter.writeByte(Items.toBuffer(out), value);
        return out;
    }

    public void sendCurrent() {
        // Nothing is sent when there is no current target.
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

    public InputSource buildByteMessageAlt(byte value) {
        InputSource out = new InputSource((byte) -28);
        ByteWriter.writeByte(Items.toBuffer(out), value);
        return out;
    }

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

}
